// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (not served here).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
  private float barWidth = 0.85f;

  public BarData(BarDataSet... dataSets) {
    super(dataSets);
  }

  /** Width of each bar in x-axis units. */
  public void setBarWidth(float width) {
    barWidth = width;
  }

  public float getBarWidth() {
    return barWidth;
  }
}
