/*
 * Turns a GoodFaithEstimateModel into the GoodFaithEstimateRenderData that the viewer displays.
 * generate is the entry point. It formats the posting date and works out whether the current user
 * may still acknowledge or decline. It also builds the response label and passes the weekly shift
 * metadata to map, which groups it into one entry per weekday in the order set by the
 * first-day-of-week preference. Dates take one of two paths: regular-schedule and response dates
 * use an ISO parse in the profile time zone with a selected-locale pattern, and other
 * announcements use a JSON date parse with SimpleDateFormat. Every visible string comes from the
 * injected string resolver.
 */
package co.velrevel.client.announcement.features.viewer.gfe;

import app.IDependenciesResolver;

import co.velrevel.client.R;
import co.velrevel.client.activities.profile.ProfileUtilsKt;
import co.velrevel.client.announcement.features.viewer.gfe.models.DayShift;
import co.velrevel.client.announcement.features.viewer.gfe.models.GoodFaithEstimateRenderData;
import co.velrevel.client.announcement.features.viewer.gfe.models.GoodFaithEstimateRenderDataBuilder;
import co.velrevel.client.announcement.features.viewer.gfe.models.WeekDayData;
import co.velrevel.client.announcement.models.GFEMetaItem;
import co.velrevel.client.announcement.models.GoodFaithEstimateModel;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.features.availability.utils.AvailabilityUtilsExtKt;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.Log;

import com.google.common.base.Strings;

import helpers.LegionPrefsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatterBuilder;

import utils.LegionUtils;

public class RenderDataBuilder implements IRenderDataBuilder {

    /**
     * Shown instead of a date when parsing or formatting fails.
     */
    private static final String UNDEFINED_DATE_LABEL = "-/--/----";

    private final IStringResourcesResolver stringResourcesResolver;
    private final IUserIdResolver userIdResolver;
    private final LegionPrefsManager legionPrefsManager;
    private final IDependenciesResolver dependenciesResolver;

    @Inject
    RenderDataBuilder(final IStringResourcesResolver stringResourcesResolver,
                      final IUserIdResolver userIdResolver,
                      final LegionPrefsManager legionPrefsManager,
                      final IDependenciesResolver dependenciesResolver) {
        this.stringResourcesResolver = stringResourcesResolver;
        this.userIdResolver = userIdResolver;
        this.legionPrefsManager = legionPrefsManager;
        this.dependenciesResolver = dependenciesResolver;
    }

    @Override
    public GoodFaithEstimateRenderData generate(final GoodFaithEstimateModel model) {
        final String announcementDateLabel;
        // Regular schedules show the formatted date on its own, while other announcements wrap the
        // formatted date in the posted text.
        if (model.isRegularSchedule()) {
            announcementDateLabel = getFormattedDateRegularSchedule(model.getAnnouncementDate());
        } else {
            announcementDateLabel = stringResourcesResolver.getString(
                    R.string.announcements_posted,
                    getFormattedDate(model.getAnnouncementDate())
            );
        }

        // A non-empty decline date takes priority over the acknowledge date, so when both are
        // present the response label reads as declined.
        final boolean isDeclined = model.getDeclineDate() != null && !model.getDeclineDate().isEmpty();
        final String responseDate = isDeclined ? model.getDeclineDate() : model.getAcknowledgeDate();
        // && binds tighter than ||, so this reads as a non-empty acknowledge date or declined;
        // either one counts as a response and turns both actions off.
        final boolean isResponded = model.getAcknowledgeDate() != null && !model.getAcknowledgeDate().isEmpty() || isDeclined;
        final boolean hasDeclineText = !Strings.isNullOrEmpty(model.getDeclineText());
        // Acknowledge is offered only to the worker the estimate is addressed to, and only before
        // any response. Decline also needs decline text, so an estimate without decline text can
        // be acknowledged but not declined.
        return new GoodFaithEstimateRenderDataBuilder()
                .setAnnouncementLabel(model.getAnnouncementLabel())
                .setSender(model.getSender())
                .setIsAcknowledgeActionEnabled(model.getWorkerId().equals(userIdResolver.getUserId()) && !isResponded)
                .setIsDeclineActionEnabled(model.getWorkerId().equals(userIdResolver.getUserId()) && !isResponded && hasDeclineText)
                .setAcknowledgeText(model.getAcknowledgeText())
                .setDeclineText(model.getDeclineText())
                .setSenderNameLabel(model.getSender().nickname)
                .setAnnouncementDateLabel(announcementDateLabel)
                .setAnnouncementMessage(model.getAnnouncementMessage())
                .setAcknowledgeDateViewLabel(getAcknowledgeDateViewLabel(responseDate, isDeclined))
                .setIsVSLButtonVisible(model.getIsVSLEnabled())
                .setSummaryAddressLabel(model.getSummaryAddressLabel())
                .setSummaryAverageHoursCountLabel(
                        stringResourcesResolver.getString(
                                R.string.average_hours,
                                model.getSummaryAverageHoursCount())
                )
                .setSummaryShiftsCountLabel(
                        stringResourcesResolver.getString(
                                R.string.minimum_shifts,
                                model.getSummaryShiftsCount())
                )
                .setWeekDaysData(map(model.getWeekDaysData()))
                .setIsRegularSchedule(model.isRegularSchedule())
                .build();
    }

    /**
     * Returns null when there is no response date, so no label is shown rather than an empty one.
     * Otherwise it fills the declined or acknowledged text with the local user's name and the
     * regular-schedule date. Any exception while parsing or formatting goes to the crash log and
     * the console and is replaced with UNDEFINED_DATE_LABEL instead of propagating.
     */
    private String getAcknowledgeDateViewLabel(final String date, final boolean isDeclined) {
        if (Strings.isNullOrEmpty(date)) {
            return null;
        }
        try {
            final int stringId = isDeclined
                    ? R.string.regular_schedule__declined_on
                    : R.string.regular_schedule__acknowledged_on;
            final String userName = getUserName();
            final String dateLabel = getFormattedDateRegularSchedule(date);
            return stringResourcesResolver.getString(stringId, userName, dateLabel);
        } catch (final Exception e) {
            Log.safeCrashlytics(e);
            Log.e(e);
            return UNDEFINED_DATE_LABEL;
        }
    }

    /**
     * Builds one WeekDayData for each day that createWeek returns, starting from the user's
     * first-day preference, including days with no items. Items are matched to a day by comparing
     * their numeric day of week with AvailabilityUtilsExtKt.map of that DayOfWeek, and they keep
     * their input order within the day.
     */
    private List<WeekDayData> map(final List<GFEMetaItem> items) {
        final List<WeekDayData> weekDays = new ArrayList<>();
        final List<DayOfWeek> week = AvailabilityUtilsExtKt.createWeek(
                ProfileUtilsKt.getFirstDayOfTheWeekForTMView(legionPrefsManager));
        for (final DayOfWeek currentDay : week) {
            final List<DayShift> dayShifts = new ArrayList<>();
            final List<GFEMetaItem> itemsPerDayOfTheWeek = getItemsForDayOfWeek(items, AvailabilityUtilsExtKt.map(currentDay));
            for (final GFEMetaItem item : itemsPerDayOfTheWeek) {
                // The break duration in minutes is passed as a string, converted to an hours
                // string, and then followed by the hour unit text.
                final String duration = LegionUtils.convertMinsToHrsReg("" + item.getBreakDuration());
                final String hourLabel;
                if (duration.contains("1.") || "1".equals(duration)) {
                    hourLabel = stringResourcesResolver.getString(R.string.hr);
                } else {
                    hourLabel = stringResourcesResolver.getString(R.string.hr);
                }
                // The last flag is true when the location name is empty; getLocationName must not
                // return null here, or isEmpty throws.
                dayShifts.add(new DayShift(
                        getHoursLabel(item),
                        item.getLocationName(),
                        duration + " " + hourLabel,
                        item.getLocationName().isEmpty())
                );
            }

            // A day is closed when it has no items or when its first item is marked closed; later
            // items on the same day do not affect this flag.
            final boolean isClosed = itemsPerDayOfTheWeek.isEmpty() || itemsPerDayOfTheWeek.get(0).isClosed();
            // The weekday label is upper-cased with the selected app locale, not the device
            // default, so case rules follow the chosen language.
            weekDays.add(new WeekDayData(
                    isClosed,
                    AvailabilityUtilsExtKt.getWeekDayLabel(currentDay, stringResourcesResolver)
                            .toUpperCase(stringResourcesResolver.getSelectedLocale()),
                    dayShifts));
        }
        return weekDays;
    }

    /**
     * Keeps input order. It is called once per weekday, so the whole list is scanned once for each
     * day.
     */
    private List<GFEMetaItem> getItemsForDayOfWeek(List<GFEMetaItem> items, final int currentDay) {
        final List<GFEMetaItem> result = new ArrayList<>();
        for (final GFEMetaItem item : items) {
            if (item.getDayOfWeek() == currentDay) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Closed items show the not-working text instead of a range. Otherwise the start and end
     * minutes are converted to clock times; for example, 540 and 1020 are 9 and 17 hours after
     * midnight.
     */
    private String getHoursLabel(final GFEMetaItem item) {
        if (item.isClosed()) {
            return stringResourcesResolver.getString(R.string.not_working);
        }
        return stringResourcesResolver.getString(
                R.string.gfe_announcement_viewer_time_interval,
                LegionUtils.convertMinsToTimeinHrs(item.getStartMinutes()),
                LegionUtils.convertMinsToTimeinHrs(item.getEndMinutes())
        );
    }

    /**
     * Used for announcements that are not regular schedules. A parse failure returns
     * UNDEFINED_DATE_LABEL. The pattern comes from resources, but formatting uses the device
     * default locale rather than the selected app locale.
     */
    private String getFormattedDate(final String json) {
        final Date date;
        try {
            date = LegionUtils.parseDateFromJsonString(json);
        } catch (final Exception e) {
            return UNDEFINED_DATE_LABEL;
        }

        return new SimpleDateFormat(
                stringResourcesResolver.getString(R.string.announcements_date_format),
                Locale.getDefault())
                .format(date);
    }

    /**
     * Parses an ISO date-time into the profile time zone, then formats it with the month-day-time
     * pattern in the selected locale. It has no try/catch, so parse errors reach the caller;
     * getAcknowledgeDateViewLabel catches them.
     */
    private String getFormattedDateRegularSchedule(final String date) {
        final String pattern = stringResourcesResolver.getString(R.string.month_day_time_format);
        final ZonedDateTime dateTime = TimeOffUtils.parseIsoDateTimeFormat(
                date,
                ProfileUtilsKt.getTimeZone(dependenciesResolver, dependenciesResolver.provideFastLogger().with(this))
        );

        return new DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendPattern(pattern)
                .toFormatter(stringResourcesResolver.getSelectedLocale())
                .format(dateTime);
    }

    /**
     * Joins the trimmed first and last names from preferences with one space, skipping a part that
     * LegionUtils judges null, empty or a null string. If both parts are skipped it falls back to
     * the team-member text; for example, a padded first name with no last name yields just the
     * trimmed first name.
     */
    private String getUserName() {
        final String firstName = legionPrefsManager.get("firstName");
        final String lastName = legionPrefsManager.get("lastName");
        final StringBuilder userName = new StringBuilder();
        if (!LegionUtils.nullOrEmptyOrNullString(firstName)) {
            userName.append(firstName.trim());
        }
        if (!LegionUtils.nullOrEmptyOrNullString(lastName)) {
            if (userName.length() > 0) {
                userName.append(" ");
            }
            userName.append(lastName.trim());
        }
        if (userName.length() == 0) {
            userName.append(stringResourcesResolver.getString(R.string.team_member));
        }
        return userName.toString();
    }
}
