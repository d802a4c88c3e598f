// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served here).
package com.github.mikephil.charting.components;

/**
 * Has no space settings: the stub chart uses the exact data range, while the library's YAxis pads
 * it by 10% top and bottom by default.
 */
public class YAxis extends AxisBase {
  public enum AxisDependency { LEFT, RIGHT }

  private boolean drawZeroLine;

  public void setDrawZeroLine(boolean enabled) {
    drawZeroLine = enabled;
  }

  public boolean isDrawZeroLineEnabled() {
    return drawZeroLine;
  }
}
