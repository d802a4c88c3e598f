/*
 * Immutable AutoValue state of the forecast widget. It replaces WidgetData's fixed false flags and
 * null error event with stored properties, so this widget can show progress, network issues and
 * backend issues. It adds visibility flags for parts of the chart, several text labels, the day's
 * prediction and a one-time animation request. Updates go through toBuilder(), which keeps every
 * value that is not set again.
 */
package tabs.home.manager.view.widgets.forecast;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.models.demandPrediction.DemandPredictionForDay;

import com.google.auto.value.AutoValue;

import tabs.home.manager.view.widgets.NativeWidgetData;
import tabs.home.manager.view.widgets.WidgetType;

/**
 * The forecast widget as shown: the day's demand chart, its labels and which parts are visible.
 */
@AutoValue
public abstract class ForecastWidgetData extends NativeWidgetData {

    /**
     * A fresh builder gives the placeholder shown while the forecast loads: initial, in progress,
     * with the chart's markers visible once a chart is there.
     */
    public static Builder builder() {
        // Every primitive property is set here because AutoValue's build() throws when one is
        // missing. The String, prediction and event properties are @Nullable and may stay unset as
        // null. forecastVisible is true while chartVisible is false, so the forecast area shows
        // before its chart does.
        return new AutoValue_ForecastWidgetData.Builder()
                .initial(true)
                .progressViewVisible(true)
                .networkIssueViewVisible(false)
                .backendIssueViewVisible(false)
                .forecastVisible(true)
                .chartVisible(false)
                .arrowHeadVisibility(true)
                .timeIndicatorVisibility(true)
                .timeIndicatorLabelVisibility(true);
    }

    /**
     * This method is not abstract, so AutoValue makes no property of it and the builder has no
     * setter for it.
     */
    @Override
    public WidgetType getWidgetType() {
        return WidgetType.DemandPrediction;
    }

    /**
     * Redeclared as abstract so AutoValue turns the inherited method into a stored property with a
     * builder setter.
     */
    @Override
    public abstract boolean isInitial();

    @Nullable
    @Override
    public abstract SingleEvent<LegionError> getLegionErrorSingleEvent();

    /**
     * Redeclaring WidgetData's concrete defaults as abstract replaces their fixed false with
     * values held in each instance.
     */
    @Override
    public abstract boolean isProgressViewVisible();

    @Override
    public abstract boolean isNetworkIssueViewVisible();

    @Override
    public abstract boolean isBackendIssueViewVisible();

    public abstract boolean isForecastVisible();

    public abstract boolean isChartVisible();

    /**
     * AutoValue strips the get and is prefixes only because every property getter here has one,
     * which is why the builder setter is named arrowHeadVisibility. Adding an abstract getter
     * without a prefix would make the builder's setter names stop matching.
     */
    public abstract boolean getArrowHeadVisibility();

    public abstract boolean getTimeIndicatorVisibility();

    public abstract boolean getTimeIndicatorLabelVisibility();

    @Nullable
    public abstract String getGuidanceLabel();

    @Nullable
    public abstract String getSalesGuidanceLabel();

    @Nullable
    public abstract String getItemsCountLabel();

    @Nullable
    public abstract String getGuidanceHoursLabel();

    @Nullable
    public abstract String getScheduleHoursLabel();

    @Nullable
    public abstract DemandPredictionForDay getDemandPredictionForDay();

    /**
     * A SingleEvent, so that the chart animation can be asked for once rather than on every bind
     * of the same data.
     */
    @Nullable
    public abstract SingleEvent<Boolean> getAnimationRequiredEvent();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder initial(boolean value);

        public abstract Builder legionErrorSingleEvent(SingleEvent<LegionError> value);

        public abstract Builder progressViewVisible(boolean value);

        public abstract Builder networkIssueViewVisible(boolean value);

        public abstract Builder backendIssueViewVisible(boolean value);

        public abstract Builder forecastVisible(boolean value);

        public abstract Builder chartVisible(boolean value);

        public abstract Builder arrowHeadVisibility(boolean value);

        public abstract Builder timeIndicatorVisibility(boolean value);

        public abstract Builder timeIndicatorLabelVisibility(boolean value);

        public abstract Builder guidanceLabel(String value);

        public abstract Builder salesGuidanceLabel(String value);

        public abstract Builder itemsCountLabel(String value);

        public abstract Builder guidanceHoursLabel(String value);

        public abstract Builder scheduleHoursLabel(String value);

        public abstract Builder demandPredictionForDay(DemandPredictionForDay value);

        public abstract Builder animationRequiredEvent(SingleEvent<Boolean> value);

        public abstract ForecastWidgetData build();
    }
}
