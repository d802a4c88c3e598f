// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CombinedData (not served here):
// line and bar data drawn in one chart. As in the library, its data sets are numbered line data
// first, then bar data.
package com.github.mikephil.charting.data;

/**
 * Holds only line and bar data; the library's CombinedData also takes scatter, candle and bubble
 * data.
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
  private LineData lineData;
  private BarData barData;

  public CombinedData() {
    super();
  }

  public void setData(LineData data) {
    lineData = data;
    notifyDataChanged();
  }

  public void setData(BarData data) {
    barData = data;
    notifyDataChanged();
  }

  public LineData getLineData() {
    return lineData;
  }

  public BarData getBarData() {
    return barData;
  }

  @Override
  public void notifyDataChanged() {
    dataSets.clear();
    if (lineData != null) {
      lineData.notifyDataChanged();
      dataSets.addAll(lineData.getDataSets());
    }
    if (barData != null) {
      barData.notifyDataChanged();
      dataSets.addAll(barData.getDataSets());
    }
    super.notifyDataChanged();
  }
}
