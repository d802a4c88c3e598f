// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (not served here): the
// data sets of a chart and the bounds of their entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {
  protected final List<T> dataSets;
  private float xMin;
  private float xMax;
  private float yMin;
  private float yMax;

  @SafeVarargs
  public ChartData(T... dataSets) {
    this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    notifyDataChanged();
  }

  public List<T> getDataSets() {
    return dataSets;
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public T getDataSetByIndex(int index) {
    return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
  }

  public void setDrawValues(boolean enabled) {
    for (T set : dataSets) {
      set.setDrawValues(enabled);
    }
  }

  /** Recomputes the bounds after entries changed. */
  public void notifyDataChanged() {
    // Bounds are kept only over all sets together, unlike MPAndroidChart, which also keeps
    // separate y bounds for the left and right axes.
    xMin = Float.MAX_VALUE;
    xMax = -Float.MAX_VALUE;
    yMin = Float.MAX_VALUE;
    yMax = -Float.MAX_VALUE;
    for (T set : dataSets) {
      for (Entry e : set.getValues()) {
        xMin = Math.min(xMin, e.getX());
        xMax = Math.max(xMax, e.getX());
        yMin = Math.min(yMin, e.getY());
        yMax = Math.max(yMax, e.getY());
      }
    }
  }

  public float getXMin() {
    return xMin;
  }

  public float getXMax() {
    return xMax;
  }

  public float getYMin() {
    return yMin;
  }

  public float getYMax() {
    return yMax;
  }
}
