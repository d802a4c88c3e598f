/*
 * Renders a ForecastWidgetData into the widget's views and an MPAndroidChart combined chart.
 * bind() first chooses between the hidden, loading/error and content states, then sets the labels
 * and hands the prediction to setChartData. The chart draws full-height bars coloured with a
 * per-row alpha under two white-filled lines. The prediction line's fill covers everything above
 * each row's summed prediction, so only the area under the curve keeps the bar colour. The first
 * bind creates the data sets, and later binds replace their values in place.
 */
package tabs.home.manager.view.widgets.forecast;

import android.graphics.Color;
import android.view.View;

import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.ITypefaceResolver;
import co.velrevel.client.databinding.ItemForecastBinding;
import co.velrevel.client.models.demandPrediction.DemandPredictionForDay;
import co.velrevel.client.models.demandPrediction.PointSet;
import co.velrevel.client.models.demandPrediction.Row;
import co.velrevel.client.usecases.IFastLogger;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetViewHolder;

import utils.LegionUtils;

public class ForecastWidgetViewHolder extends WidgetViewHolder {

    private final ItemForecastBinding itemForecastBinding;
    private final IColorResolver colorResolver;
    private final ITypefaceResolver typefaceResolver;
    private final IFastLogger fastLogger;

    public ForecastWidgetViewHolder(final ItemForecastBinding itemForecastBinding,
                                    final IColorResolver colorResolver,
                                    final ITypefaceResolver typefaceResolver,
                                    final IFastLogger fastLogger) {
        super(itemForecastBinding.getRoot());
        this.itemForecastBinding = itemForecastBinding;
        this.colorResolver = colorResolver;
        this.typefaceResolver = typefaceResolver;
        this.fastLogger = fastLogger;
    }

    @Override
    public void bind(final WidgetData widgetData) {
        fastLogger.log(this, "bind " + widgetData);
        final ForecastWidgetData data = (ForecastWidgetData)widgetData;
        // The null check runs after the cast, so it only catches null data; a different WidgetData
        // type fails in the cast itself.
        if (data == null) return;

        // When the forecast is switched off, the whole container is hidden and no other view is
        // updated.
        if (!data.isForecastVisible()) {
            itemForecastBinding.forecastViewContainer.setVisibility(View.GONE);
            return;
        }

        itemForecastBinding.dashboardWidgetLoadingView.setVisibility(data.isProgressViewVisible()
                ? View.VISIBLE
                : View.GONE);
        itemForecastBinding.dashboardWidgetBackendIssueView.root.setVisibility(data.isBackendIssueViewVisible()
                ? View.VISIBLE
                : View.GONE);
        itemForecastBinding.dashboardWidgetConnectionIssueView.root.setVisibility(data.isNetworkIssueViewVisible()
                ? View.VISIBLE
                : View.GONE);

        // While loading or showing an error, the content is hidden and the container is made
        // visible alongside whichever status view was flagged.
        if (data.isProgressViewVisible()
                || data.isBackendIssueViewVisible()
                || data.isNetworkIssueViewVisible()) {
            itemForecastBinding.forecastContentView.setVisibility(View.GONE);
            itemForecastBinding.forecastViewContainer.setVisibility(View.VISIBLE);
            return;
        }

        // Reached only when the progress flag is false, so this repeats the GONE already set
        // above.
        itemForecastBinding.dashboardWidgetLoadingView.setVisibility(View.GONE);
        itemForecastBinding.forecastContentView.setVisibility(View.VISIBLE);
        itemForecastBinding.forecastViewContainer.setVisibility(View.VISIBLE);

        // BAR CHART
        itemForecastBinding.barChart.setBackgroundColor(Color.WHITE);
        // Chart styling is reapplied on every bind. The white line fills are drawn over the bars
        // in the same white as these backgrounds.
        itemForecastBinding.barChart.setGridBackgroundColor(Color.WHITE);
        itemForecastBinding.barChart.setDrawGridBackground(true);
        itemForecastBinding.barChart.setDrawBorders(false);
        itemForecastBinding.barChart.getDescription().setEnabled(false);
        itemForecastBinding.barChart.setPinchZoom(false);
        itemForecastBinding.barChart.setDoubleTapToZoomEnabled(false);
        itemForecastBinding.barChart.getLegend().setEnabled(false);

        // INVISIBLE rather than GONE keeps the chart's space in the layout, and exactly one of the
        // chart and the no-chart message is shown.
        itemForecastBinding.barChart.setVisibility(data.isChartVisible()
                ? View.VISIBLE
                : View.INVISIBLE);
        itemForecastBinding.noChartMessage.setVisibility(!data.isChartVisible()
                ? View.VISIBLE
                : View.INVISIBLE);
        itemForecastBinding.tvItemsCount.setText(data.getItemsCountLabel());
        itemForecastBinding.arrowHead.setVisibility(data.getArrowHeadVisibility()
                ? View.VISIBLE
                : View.GONE);
        itemForecastBinding.timeIndicator.setVisibility(data.getTimeIndicatorVisibility()
                ? View.VISIBLE
                : View.GONE);
        itemForecastBinding.timeIndicatorLabel.setVisibility(data.getTimeIndicatorLabelVisibility()
                ? View.VISIBLE
                : View.GONE);

        itemForecastBinding.tvSalesGuidance.setText(data.getSalesGuidanceLabel());
        itemForecastBinding.tvGuidanceHours.setText(data.getGuidanceHoursLabel());
        itemForecastBinding.tvScheduledHours.setText(data.getScheduleHoursLabel());

        setChartData(data.getDemandPredictionForDay(), data.getAnimationRequiredEvent());
    }

    /**
     * With no chart model, this returns without touching the chart, so whatever was drawn before
     * stays.
     */
    private void setChartData(final DemandPredictionForDay demandPredictionForDay, final SingleEvent<Boolean> animationRequiredEvent) {
        if (demandPredictionForDay == null || demandPredictionForDay.getChart() == null)
            return;

        final List<Row> rows = demandPredictionForDay.getChart().getRows();
        final int count = rows.size();
        // getMaxRow runs before the empty check and returns 0 when there are no rows.
        final int maxRow = getMaxRow(rows);

        // With no rows, the chart is cleared so earlier bars do not remain.
        if (count == 0) {
            itemForecastBinding.barChart.clear();
            return;
        }

        // X-AXIS
        final XAxis bottomAxis = itemForecastBinding.barChart.getXAxis();
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis spans -0.5 to count + 0.5; with 4 rows, bars centred on 0 to 3 sit inside a
        // range of -0.5 to 4.5.
        bottomAxis.setAxisMinimum(-0.5f);
        bottomAxis.setAxisMaximum(count + 0.5f);
        bottomAxis.setDrawLabels(true);
        // LINE COLOR
        bottomAxis.setAxisLineColor(colorResolver.getColor(R.color.very_lite_gray));
        bottomAxis.setTypeface(typefaceResolver.get(R.font.mallory_book));

        // The formatter's float axis value is cast to int, so 1.7 labels as row 1, and positions
        // outside the rows get an empty label from getXValues.
        bottomAxis.setValueFormatter((value, axis) ->
                getXValues(demandPredictionForDay, (int)value));

        // RIGHT Y-AXIS
        final YAxis rightAxis = itemForecastBinding.barChart.getAxisRight();
        rightAxis.setEnabled(false);

        // LEFT Y-AXIS
        final YAxis leftAxis = itemForecastBinding.barChart.getAxisLeft();
        leftAxis.setEnabled(false);
        // The left axis is hidden, but its range of 0 to the highest rounded row total sets the
        // scale for every data set. Both fill formatters also read its maximum.
        leftAxis.setAxisMaximum(maxRow);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);

        // THIS IS THE BACKGROUND OF THE ENTIRE CHART
        final ArrayList<BarEntry> barEntriesLightGrey = new ArrayList<>();
        // Every bar reaches maxRow, so the bars fill the whole plot height and differ only in
        // colour.
        for (int i = 0; i < count; i++)
            barEntriesLightGrey.add(new BarEntry(i, maxRow));

        // WHITE LINE BG, MAXRECOMMENDATION
        final ArrayList<Entry> values = new ArrayList<>(); // remember we need top border/entry also

        // Each row's point is the sum of its point set predictions, with null entries and null
        // predictions counted as 0. Example: predictions 1.5 and 2 in row 2 give a point at (1.5,
        // 3.5).
        for (int i = 0; i < count; i++) {
            float y = 0;
            for (int j = 0; j < rows.get(i).getPointSet()
                    .size(); j++) {
                final PointSet pointSet = rows.get(i).getPointSet().get(j);
                y += pointSet != null && pointSet.getPrediction() != null
                        ? pointSet.getPrediction()
                        : 0;
            }
            // -0.5f is to shift to left side
            values.add(new Entry(i - 0.5f, y));
        }

        // closing point of the last row at the right edge of the axis
        if (!rows.get(count - 1).getPointSet().isEmpty()
                && rows.get(count - 1).getPointSet().get(0) != null) {
            // This block runs only when the last row's first point set is non-null. It repeats the
            // last row's total at count + 0.5 (3.5 for 3 rows), so the curve reaches the right
            // edge of the axis.
            float y = 0;
            for (int j = 0; j < rows.get(count - 1).getPointSet()
                    .size(); j++) {
                final PointSet pointSet = rows.get(count - 1).getPointSet().get(j);
                y += pointSet != null && pointSet.getPrediction() != null
                        ? pointSet.getPrediction()
                        : 0;
            }
            values.add(new Entry(count + 0.5f, y));
        }

        // MAXIMUM LINE // +1 (one extra point)
        final ArrayList<Entry> valuesMax = new ArrayList<>();
        // Gives count + 1 points at maxRow, from x = -0.5 to count - 0.5, forming a flat white
        // line along the top of the plot.
        for (int i = 0; i < count + 1; i++)
            valuesMax.add(new Entry(i - 0.5f, maxRow));


        // Reuse depends on the data-set order line, max, bar that CombinedData produced on the
        // first build. The values and the bar colours are swapped.
        if (itemForecastBinding.barChart.getData() != null &&
                itemForecastBinding.barChart.getData().getDataSetCount() > 0) {
            LineDataSet predictionLineSet = (LineDataSet) itemForecastBinding.barChart.getData().getDataSetByIndex(0);
            LineDataSet maxSet = (LineDataSet) itemForecastBinding.barChart.getData().getDataSetByIndex(1);
            BarDataSet barSet = (BarDataSet) itemForecastBinding.barChart.getData().getDataSetByIndex(2);

            barSet.setValues(barEntriesLightGrey);
            predictionLineSet.setValues(values);
            maxSet.setValues(valuesMax);
            // Colours are rebuilt on reuse too, so each bind shows its own heat indexes. Alpha is
            // the heat index times 51: a heat index of 3 gives 153, and 0 gives a fully
            // transparent bar.
            final int[] reuseColors = new int[count];
            for (int i = 0; i < count; i++)
                reuseColors[i] = Color.argb(rows.get(i).getHeatIndex().intValue() * 51, 239, 132, 63);
            barSet.setColors(reuseColors);
        } else {
            // CHART BACKGROUND BARS
            final BarDataSet barDataSetM = new BarDataSet(barEntriesLightGrey, "DataSet 1");
            barDataSetM.setAxisDependency(YAxis.AxisDependency.LEFT);
            // This single colour is replaced by the per-row colours set further down.
            barDataSetM.setColor(Color.rgb(239, 132, 63));

            barDataSetM.setDrawValues(false);

            // WHITE LINE BACKGROUND
            final LineDataSet predictionLineSet = new LineDataSet(values, "DataSet 2");
            predictionLineSet.setDrawValues(false);
            predictionLineSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            predictionLineSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            predictionLineSet.setColor(Color.WHITE);
            predictionLineSet.setDrawCircles(false);
            predictionLineSet.setDrawFilled(true);
            // A fill alpha of 255 makes the white fill opaque, so it fully hides the bars above
            // the prediction curve.
            predictionLineSet.setFillAlpha(255);
            predictionLineSet.setFillColor(Color.WHITE);
            // fill up to the top of the left axis
            predictionLineSet.setFillFormatter((dataSet, dataProvider) ->
                    itemForecastBinding.barChart.getAxisLeft().getAxisMaximum());

            // MAXIMUM LINE
            final LineDataSet maxSet = new LineDataSet(valuesMax, "DataSet 3");
            maxSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            maxSet.setColor(Color.WHITE);
            maxSet.setDrawCircles(false);
            maxSet.setDrawFilled(true);
            maxSet.setFillColor(Color.WHITE);
            maxSet.setDrawCircleHole(false);
            maxSet.setDrawValues(false);
            maxSet.setFillAlpha(255);

            // The max line's values are maxRow, the same as the left axis maximum it fills to.
            maxSet.setFillFormatter((dataSet, dataProvider) ->
                    itemForecastBinding.barChart.getAxisLeft().getAxisMaximum());

            final CombinedData combinedData = new CombinedData();

            final LineData lineData = new LineData(predictionLineSet, maxSet);
            lineData.setDrawValues(false);

            final int[] arrColors = new int[count];
            for (int i = 0; i < rows.size(); i++) {
                final int demandIntensityAlpha = rows.get(i).getHeatIndex().intValue() * 51;
                arrColors[i] = Color.argb(demandIntensityAlpha, 239, 132, 63);
            }
            barDataSetM.setColors(arrColors);

            final BarData xBarData = new BarData(barDataSetM);
            // A bar width of 0.95 leaves a gap of 0.05 between neighbouring bars.
            xBarData.setBarWidth(0.95f);
            // The reuse branch above casts the data sets by index and depends on the layout set up
            // here.
            combinedData.setData(xBarData);
            combinedData.setData(lineData);

            itemForecastBinding.barChart.setData(combinedData);
        }

        // The reuse branch swaps values inside existing sets, so both the data and the chart are
        // told of the change before invalidate redraws.
        itemForecastBinding.barChart.getData().notifyDataChanged();
        itemForecastBinding.barChart.notifyDataSetChanged();
        itemForecastBinding.barChart.invalidate();

        // The chart animates for 1.5 seconds on both axes only when the event carries a value. The
        // provider's loaded-data path and refresh() each attach one.
        if (animationRequiredEvent != null
                && animationRequiredEvent.getValue() != null) {
            itemForecastBinding.barChart.animateXY(1500, 1500);
        }
    }


    // get highest Y value from array with rows
    private int getMaxRow(final List<Row> rows) {
        // Totals are rounded per row before comparing: rows totalling 2.4 and 5.6 round to 2 and
        // 6, giving 6. With no rows, or with every total below 0.5, the result stays 0.
        int max = 0;

        for (int i = 0; i < rows.size(); i++) {

            float y = 0;

            for (int j = 0; j < rows.get(i).getPointSet()
                    .size(); j++) {
                final PointSet pointSet = rows.get(i).getPointSet().get(j);
                y += pointSet != null && pointSet.getPrediction() != null
                        ? pointSet.getPrediction()
                        : 0;
            }

            final int yRounded = Math.round(y);

            if (yRounded > max)
                max = yRounded;
        }

        return max;
    }

    /**
     * The row is read by index, and its time is taken as minutes and converted by
     * LegionUtils.convertMinsToTimeinHrs. Three leading spaces are added to the label text.
     */
    private String getXValues(final DemandPredictionForDay demandPredictionForDay, int index) {
        // out of range index gets no label
        if (index < 0 || index > demandPredictionForDay.getChart().getRows().size() - 1)
            return "";

        int mins = demandPredictionForDay.getChart().getRows().get(index).getTime().intValue();
        return "   " + LegionUtils.convertMinsToTimeinHrs(Long.valueOf(mins));
    }
}
