/*
 * Turns the day's demand prediction from the service into a ForecastWidgetData for the forecast
 * widget. provide() fetches the prediction and, on success, onDemandPredictionForDayReceived fills
 * in the labels and visibility flags. Failures of the request or the response become data that
 * shows a network or backend issue view. Guidance and scheduled minutes are summed into two
 * AtomicInteger counters that consumeVersions and consumeChildren both add to. refresh() copies
 * existing data and only asks for a new chart animation.
 */
package tabs.home.manager.view.widgets.forecast;

import android.text.TextUtils;

import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.demandPrediction.DailyScheduleVersions;
import co.velrevel.client.models.demandPrediction.DemandPredictionForDay;
import co.velrevel.client.models.demandPrediction.Version;
import co.velrevel.client.models.rest.DemandPredictionResponseRest;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;

import utils.LegionUtils;

public class ForecastWidgetDataProvider implements IForecastWidgetDataProvider {

    private final LegionService legionService;
    private final IStringResourcesResolver stringResourcesResolver;
    private final LegionPrefsManager legionPrefsManager;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IFastLogger fastLogger;

    @Inject
    ForecastWidgetDataProvider(final LegionService legionService,
                               final IStringResourcesResolver stringResourcesResolver,
                               final LegionPrefsManager legionPrefsManager,
                               final ILegionErrorGenerator legionErrorGenerator,
                               final IFastLogger fastLogger) {
        this.legionService = legionService;
        this.stringResourcesResolver = stringResourcesResolver;
        this.legionPrefsManager = legionPrefsManager;
        this.legionErrorGenerator = legionErrorGenerator;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<WidgetData> provide() {
        // An unsuccessful response or a missing prediction becomes an error Single. That sends
        // both cases into onErrorResumeNext, where they are handled like transport failures.
        return legionService.getDemandPredictionForDaySingle()
                .flatMap((DemandPredictionResponseRest response) -> {
                    fastLogger.log(this, "provide: PROCESSING RESPONSE...");
                    final DemandPredictionForDay demandPredictionForDay = response.getDemandPredictionForDay();
                    if (response.isSuccessful()
                            && demandPredictionForDay != null) {
                        return Single.just(onDemandPredictionForDayReceived(demandPredictionForDay));
                    }
                    fastLogger.log(this, "provide: NO DEMAND PREDICTION RECEIVED");
                    return Single.error(new LegionError.Builder().setServerError(true).get());
                })
                .onErrorResumeNext(throwable -> {
                    throwable.printStackTrace();
                    final LegionError legionError = legionErrorGenerator.generate(throwable);
                    final ForecastWidgetData.Builder dataBuilder = ForecastWidgetData.builder()
                            .initial(false)
                            .progressViewVisible(false)
                            .legionErrorSingleEvent(SingleEvent.unit(legionError));
                    // isNetwork picks which single issue view is flagged: network issues get the
                    // connection view, and everything else gets the backend view.
                    if (legionError.isNetwork) {
                        dataBuilder.networkIssueViewVisible(true);
                    } else {
                        dataBuilder.backendIssueViewVisible(true);
                    }
                    return Single.just(dataBuilder.build());
                });
    }

    @Override
    public Single<WidgetData> refresh(final WidgetData data) {
        fastLogger.log(this, "refresh " + data);
        return Single.defer(() -> Single.just(((ForecastWidgetData)data)
                .toBuilder()
                .animationRequiredEvent(SingleEvent.unit())
                .build()));
    }

    /**
     * The chart starts flagged visible and is only hidden below when the day summary reports no
     * items. Without a day summary, no items label is set and the chart stays visible.
     */
    private WidgetData onDemandPredictionForDayReceived(final DemandPredictionForDay demandPredictionForDay) {
        fastLogger.log(this, "onDemandPredictionForDayReceived: BUILDING WidgetData");
        final ForecastWidgetData.Builder dataBuilder = ForecastWidgetData.builder()
                .initial(false)
                .progressViewVisible(false)
                .guidanceLabel(getGuidanceLabel())
                .salesGuidanceLabel(getSalesGuidanceLabel())
                .forecastVisible(legionPrefsManager.getBooleanTrueDefault("forecastingEnabled"))
                .chartVisible(true)
                .demandPredictionForDay(demandPredictionForDay)
                .animationRequiredEvent(SingleEvent.unit());

        if (demandPredictionForDay.getDaySummary() != null) {
            int itemsCount = demandPredictionForDay.getDaySummary()
                    .getTotalUnits();
            // fall back to the edited units when no units are set
            if (itemsCount < 1 && demandPredictionForDay.getDaySummary().getTotalEditedUnits() > 0) {
                // For example, 0 total units with 12 edited units gives 12, while 5 total units
                // keeps 5 whatever the edited total is.
                itemsCount = demandPredictionForDay.getDaySummary().getTotalEditedUnits().intValue();
            }

            String itemsCountLabel;

            // With a localized tracking label, the count is written before the capitalized label
            // text. Without one, the count is passed into the hrs string resource instead.
            if (!TextUtils.isEmpty(demandPredictionForDay.getLocalizedTrackingLabel())) {
                itemsCountLabel = itemsCount + " " + LegionUtils.capitalize(demandPredictionForDay.getLocalizedTrackingLabel());
            } else {
                itemsCountLabel = LegionUtils.capitalize(stringResourcesResolver.getString(R.string.hrs, itemsCount));
            }

            dataBuilder.itemsCountLabel(itemsCountLabel);

            // A count below 1 leaves nothing to plot, so the chart, arrow head, time indicator and
            // its label are all flagged hidden.
            if (itemsCount < 1) {
                dataBuilder.chartVisible(false)
                        .arrowHeadVisibility(false)
                        .timeIndicatorVisibility(false)
                        .timeIndicatorLabelVisibility(false);
            } else {
                dataBuilder.chartVisible(true);
            }
        }

        final AtomicInteger weeklyGuidanceCount = new AtomicInteger(0);
        final AtomicInteger weeklyScheduledCount = new AtomicInteger(0);

        final DailyScheduleVersions dailyScheduleVersions = demandPredictionForDay.getDailyScheduleVersions();
        if (dailyScheduleVersions != null) {
            // consumeVersions returns false only when the top-level version list is null. Only
            // then are the children's version lists summed, so top-level and child versions are
            // never both counted.
            if (!consumeVersions(dailyScheduleVersions.getVersions(), weeklyGuidanceCount, weeklyScheduledCount)) {
                consumeChildren(dailyScheduleVersions.getChildren(), weeklyGuidanceCount, weeklyScheduledCount);
            }
            // The separators are fixed to '.' and ',' whatever the device locale, so the hour
            // labels always use a dot for decimals.
            final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(',');
            // Minutes become hours with at most two decimals: 450 minutes gives "7.5", 100 minutes
            // gives 1.666… formatted as "1.67", and 0 gives "0".
            final DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
            final String guidanceHoursLabel = stringResourcesResolver
                    .getString(R.string.hours_format, decimalFormat.format(weeklyGuidanceCount.get() / 60F));
            final String scheduledHoursLabel = stringResourcesResolver
                    .getString(R.string.hours_format, decimalFormat.format(weeklyScheduledCount.get() / 60F));
            dataBuilder.guidanceHoursLabel(guidanceHoursLabel)
                    .scheduleHoursLabel(scheduledHoursLabel);
        }

        final ForecastWidgetData widgetData = dataBuilder.build();
        fastLogger.log(this, "onDemandPredictionForDayReceived: RESULT IS " + widgetData);
        return widgetData;
    }

    /**
     * A non-empty GUIDANCE_LABEL preference wins; otherwise the stored schedule version type is
     * used. "guidance" and "budget" match in any case and map to localized strings. Any other
     * value is returned exactly as stored, and a null value gives an empty label.
     */
    private String getGuidanceLabel() {
        String scheduleVersionType = legionPrefsManager.get("GUIDANCE_LABEL");
        if (scheduleVersionType == null
                || scheduleVersionType.isEmpty()) {
            scheduleVersionType = legionPrefsManager.get("scheduleVersionType");
        }
        if (scheduleVersionType == null) return "";

        //noinspection ConstantConditions
        switch (scheduleVersionType.toLowerCase(Locale.US)) {
            case "guidance":
                return stringResourcesResolver.getString(R.string.guidance);
            case "budget":
                return stringResourcesResolver.getString(R.string.budget);
            default:
                return scheduleVersionType;
        }
    }

    /**
     * Unlike getGuidanceLabel, there is no fallback to the schedule version type. A null or empty
     * GUIDANCE_LABEL gives the sales guidance string, and a custom label is passed into the
     * sales_whatever format.
     */
    private String getSalesGuidanceLabel() {
        String scheduleVersionType = legionPrefsManager.get("GUIDANCE_LABEL");
        if (scheduleVersionType != null && !scheduleVersionType.isEmpty()) {
            //noinspection ConstantConditions
            switch (scheduleVersionType.toLowerCase(Locale.US)) {
                case "guidance":
                    return stringResourcesResolver.getString(R.string.sales_guidance);
                case "budget":
                    return stringResourcesResolver.getString(R.string.sales_budget);
                default:
                    return stringResourcesResolver.getString(R.string.sales_whatever, scheduleVersionType);
            }
        } else
            return stringResourcesResolver.getString(R.string.sales_guidance);

    }

    /**
     * A null list or a null child is skipped. Each child's versions add into the same counters,
     * and the boolean returned for each child is ignored.
     */
    private void consumeChildren(final List<DailyScheduleVersions.Children> childrenList,
                                 final AtomicInteger guidanceCount,
                                 final AtomicInteger scheduledCount) {
        if (childrenList == null) return;
        fastLogger.log("consumeChildren called with " + childrenList.size() + " children.");
        for (DailyScheduleVersions.Children child : childrenList) {
            if (child == null) continue;
            consumeVersions(child.getVersions(), guidanceCount, scheduledCount);
        }
    }

    /**
     * A version whose type equals the stored schedule version type adds its minutes to guidance,
     * and one of type "Schedule" adds to scheduled. The first check wins, so if the stored type is
     * itself "Schedule", those minutes go to guidance. Null versions, null types and other types
     * add nothing. Any non-null list, even an empty one, returns true.
     */
    private boolean consumeVersions(final List<Version> versionList,
                                    final AtomicInteger guidanceCount,
                                    final AtomicInteger scheduledCount) {

        if (versionList == null) return false;
        fastLogger.log("consumeVersions called with " + versionList.size() + " versions.");
        final String managerScheduleVersion = legionPrefsManager.get("scheduleVersionType");
        for (Version version : versionList) {
            if (version == null) continue;
            final String versionType = version.getVersionType();
            if (versionType == null) continue;
            if (versionType.equals(managerScheduleVersion)) {
                guidanceCount.addAndGet(version.getTotalMinutesScheduled());
            } else if (versionType.equals("Schedule")) {
                scheduledCount.addAndGet(version.getTotalMinutesScheduled());
            } else {
                fastLogger.log("Unidentified versionType: " + versionType);
            }
        }
        return true;
    }
}
