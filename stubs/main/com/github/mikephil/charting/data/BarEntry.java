// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (not served here): a bar
// at x rising from 0 to y.
package com.github.mikephil.charting.data;

/**
 * Takes a single y only; the library also accepts a float array for stacked bars.
 */
public class BarEntry extends Entry {
  public BarEntry(float x, float y) {
    super(x, y);
  }
}
