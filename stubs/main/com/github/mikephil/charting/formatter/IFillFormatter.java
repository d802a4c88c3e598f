// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IFillFormatter (not served
// here): the y value a filled line data set is filled to.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.LineDataSet;

public interface IFillFormatter {
  /**
   * MPAndroidChart takes an ILineDataSet and a LineDataProvider here.
   */
  float getFillLinePosition(LineDataSet dataSet, CombinedChart dataProvider);
}
