// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (not served here): the
// entries of one series with its colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
  private final String label;
  private List<T> values;
  private int[] colors = {Color.rgb(140, 234, 255)};
  private boolean drawValues = true;
  private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

  protected DataSet(List<T> values, String label) {
    this.values = values == null ? new ArrayList<>() : values;
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  /**
   * Nothing is recomputed here: this stub's data set keeps no bounds of its own and relies on
   * ChartData.notifyDataChanged, while the library's setValues recalculates the set's bounds.
   */
  public void setValues(List<T> values) {
    this.values = values == null ? new ArrayList<>() : values;
  }

  public List<T> getValues() {
    return values;
  }

  public int getEntryCount() {
    return values.size();
  }

  public T getEntryForIndex(int index) {
    return values.get(index);
  }

  public void setColor(int color) {
    colors = new int[] {color};
  }

  public void setColors(int... colors) {
    this.colors = colors.length == 0 ? new int[] {Color.BLACK} : colors.clone();
  }

  /** The colour of the entry at {@code index}; colours repeat when there are fewer than entries. */
  public int getColor(int index) {
    return colors[index % colors.length];
  }

  public int getColor() {
    return colors[0];
  }

  public void setDrawValues(boolean enabled) {
    drawValues = enabled;
  }

  public boolean isDrawValuesEnabled() {
    return drawValues;
  }

  public void setAxisDependency(YAxis.AxisDependency dependency) {
    axisDependency = dependency;
  }

  public YAxis.AxisDependency getAxisDependency() {
    return axisDependency;
  }
}
