/*
 * Builds the data for the team member's upcoming-shifts home widget. It fetches scheduled time
 * offs, time off requests and user shifts for one shared moment in parallel. It merges and sorts
 * them, then turns each into a row with header, grouping and time-range labels. provide is the
 * entry point and provideImpl does the fetching and mapping; any failure in that chain becomes
 * widget data that shows an error view instead of failing the Single. Every time off label uses
 * the same two date formatters, built once from string resources and the selected locale.
 */
package tabs.home.teammember.view.widgets.scheduled;

import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.usecases.IFastLogger;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoField;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEvent;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventRenderData;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledEventType;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledShift;
import tabs.home.teammember.view.widgets.scheduled.models.ScheduledTimeOff;
import tabs.home.teammember.view.widgets.scheduled.models.UpcomingShiftsWidgetData;
import tabs.home.teammember.view.widgets.scheduled.repositories.IScheduledTimeOffRepository;
import tabs.home.teammember.view.widgets.scheduled.repositories.IScheduledTimeOffRequestRepository;
import tabs.home.teammember.view.widgets.scheduled.repositories.IScheduledUserShiftRepository;

import utils.LegionUtils;

public class UpcomingShiftsDataProvider
    implements IUpcomingShiftsDataProvider {

  private final IScheduledTimeOffRepository scheduledTimeOffRepository;
  private final IScheduledTimeOffRequestRepository scheduledTimeOffRequestRepository;
  private final IScheduledUserShiftRepository scheduledUserShiftRepository;
  private final ILegionErrorGenerator legionErrorGenerator;
  private final IStringResourcesResolver stringResourcesResolver;
  private final IColorResolver colorResolver;

  /**
   * Both formatters are built once per instance from a resource pattern and the locale selected at
   * construction, so a later locale change is not reflected until a new provider is created.
   */
  private final DateTimeFormatter monthAndDayFormatter;
  private final DateTimeFormatter monthAndDayAndTimeFormatter;

  private final IFastLogger fastLogger;

  @Inject UpcomingShiftsDataProvider(IScheduledTimeOffRepository scheduledTimeOffRepository,
                                     IScheduledTimeOffRequestRepository scheduledTimeOffRequestRepository,
                                     IScheduledUserShiftRepository scheduledUserShiftRepository,
                                     ILegionErrorGenerator legionErrorGenerator,
                                     IStringResourcesResolver stringResourcesResolver,
                                     IColorResolver colorResolver,
                                     IFastLogger fastLogger) {
    this.scheduledTimeOffRepository = scheduledTimeOffRepository;
    this.scheduledTimeOffRequestRepository = scheduledTimeOffRequestRepository;
    this.scheduledUserShiftRepository = scheduledUserShiftRepository;
    this.legionErrorGenerator = legionErrorGenerator;
    this.stringResourcesResolver = stringResourcesResolver;
    this.colorResolver = colorResolver;

    this.monthAndDayFormatter =
        DateTimeFormatter.ofPattern(stringResourcesResolver.getString(R.string.month_date_format),
                                    stringResourcesResolver.getSelectedLocale());

    this.monthAndDayAndTimeFormatter =
        DateTimeFormatter.ofPattern(stringResourcesResolver.getString(R.string.month_day_time_format),
                                    stringResourcesResolver.getSelectedLocale());

    // Keeps the logger returned by with(this) rather than the injected one, so all logging below
    // goes through it.
    this.fastLogger = fastLogger.with(this);
  }


  /**
   * Never emits an error. Whatever provideImpl signals, including a failure of any of the three
   * fetches, becomes normal WidgetData. That data has the progress view hidden, the error
   * delivered once through a SingleEvent, and either the network or the backend issue view shown,
   * chosen by the generated error's isNetwork flag.
   */
  @Override public Single<WidgetData> provide() {
    return provideImpl().onErrorResumeNext(throwable -> {
      LegionError legionError = legionErrorGenerator.generate(throwable);

      UpcomingShiftsWidgetData.Builder builder =
          UpcomingShiftsWidgetData.builder()
                                  .initial(false)
                                  .progressViewVisible(false)
                                  .legionErrorSingleEvent(SingleEvent.unit(legionError));

      if (legionError.isNetwork) {
        builder.networkIssueViewVisible(true);
      } else {
        builder.backendIssueViewVisible(true);
      }

      return Single.just(builder.build());
    });
  }

  private Single<WidgetData> provideImpl() {
    // The clock is read once, so all three fetches and the header timing in prepareRenderData
    // measure against the same instant.
    ZonedDateTime currentTime = ZonedDateTime.now();

    // Single.zip waits for all three sources and runs the combiner once; if any source errors, the
    // whole zip errors and provide maps it to an error view, so a partial list is never shown.
    return Single.zip(scheduledTimeOffRepository.fetch(currentTime),
                      scheduledTimeOffRequestRepository.fetch(currentTime),
                      scheduledUserShiftRepository.fetch(currentTime),
                      (timeOffList, timeOffRequestList, shiftList) -> {
                        fastLogger.log("provide: here is " + timeOffList.size() + " scheduled time offs");
                        fastLogger.log("provide: here is " + shiftList.size() + " scheduled shifts");

                        List<ScheduledEvent> scheduledEventList =
                            mapScheduledEvents(timeOffList, timeOffRequestList, shiftList);

                        boolean metaMessageViewVisible;
                        String metaMessageViewLabel;
                        boolean recyclerViewVisible;

                        // An empty merged list shows the not-available message and hides the list;
                        // otherwise the message label is blank and hidden.
                        if (scheduledEventList.isEmpty()) {
                          metaMessageViewVisible = true;
                          metaMessageViewLabel = stringResourcesResolver.getString(R.string.schedule_not_available);
                          recyclerViewVisible = false;
                        } else {
                          metaMessageViewVisible = false;
                          metaMessageViewLabel = "";
                          recyclerViewVisible = true;
                        }

                        return UpcomingShiftsWidgetData.builder()
                                                       .initial(false)
                                                       .progressViewVisible(false)
                                                       .metaMessageViewLabel(metaMessageViewLabel)
                                                       .metaMessageViewVisible(metaMessageViewVisible)
                                                       .scheduledEventRenderDataList(prepareRenderData(scheduledEventList, currentTime))
                                                       .recyclerViewVisible(recyclerViewVisible)
                                                       .build();
                      });
  }

  /**
   * Concatenates the three lists without removing duplicates and sorts them in ScheduledEvent's
   * natural order, which decides which event gets the top header.
   */
  private List<ScheduledEvent> mapScheduledEvents(List<ScheduledTimeOff> timeOffList,
                                                  List<ScheduledTimeOff> timeOffRequestList,
                                                  List<ScheduledShift> shiftList) {

    List<ScheduledEvent> scheduledEventList = new ArrayList<>();

    scheduledEventList.addAll(timeOffList);
    scheduledEventList.addAll(timeOffRequestList);
    scheduledEventList.addAll(shiftList);

    Collections.sort(scheduledEventList);

    return scheduledEventList;
  }

  /**
   * Rows are positioned by how many rows were already added, not by the loop index, so a skipped
   * event takes no header slot. The first row gets the highlighted header, the second the grey
   * upcoming header, and every later row a hidden, transparent, empty header.
   */
  private List<ScheduledEventRenderData> prepareRenderData(List<ScheduledEvent> scheduledEventList,
                                                           ZonedDateTime currentDate) {
    List<ScheduledEventRenderData> scheduledEventRenderDataList = new ArrayList<>(scheduledEventList.size());

    for (int i = 0; i < scheduledEventList.size(); i++) {

      ScheduledEvent scheduledEvent = scheduledEventList.get(i);

      int headerTextColor;
      // True for the first two rows only (size 0 or 1); the delimiter is shown only on the second
      // row.
      boolean headerVisible = scheduledEventRenderDataList.size() <= 1;
      boolean delimiterVisible = scheduledEventRenderDataList.size() == 1;

      String listHeaderLabel;

      if (scheduledEventRenderDataList.isEmpty()) {
        headerTextColor = colorResolver.getColor(R.color.cerulean);

        // For a shift, the first header depends on how soon it starts; a time off in first place
        // gets the current label instead.
        if (scheduledEvent.getScheduledEventType() == ScheduledEventType.Shift) {
          listHeaderLabel = getListHeaderLabel(currentDate, scheduledEvent.getStartDate());
        } else if (scheduledEvent.getScheduledEventType() == ScheduledEventType.TimeOff) {
          listHeaderLabel = stringResourcesResolver.getString(R.string.current);
        } else {
          // An event of neither type is dropped before anything is added, so the next event is
          // tried for the first slot.
          continue;
        }
      } else if (scheduledEventRenderDataList.size() == 1) {
        headerTextColor = colorResolver.getColor(R.color.very_lite_gray);
        listHeaderLabel = stringResourcesResolver.getString(R.string.home_upcoming);
      } else {
        headerTextColor = colorResolver.getColor(R.color.transparent);
        listHeaderLabel = "";
      }

      String scheduledEventTimeLabel;

      if (scheduledEvent.getScheduledEventType() == ScheduledEventType.Shift) {
        scheduledEventTimeLabel = getShiftTimeIntervalLabel(scheduledEvent);
      } else if (scheduledEvent.getScheduledEventType() == ScheduledEventType.TimeOff) {
        scheduledEventTimeLabel = getTimeOffTimeIntervalLabel(scheduledEvent);
      } else {
        // Same rule for later rows: an event with no time label is not rendered.
        continue;
      }

      // Compares against the last rendered row. For Shift, Shift, TimeOff the rows get
      // firstInGroup true, false, true.
      boolean firstInGroup = scheduledEventRenderDataList.isEmpty() ||
          scheduledEventRenderDataList.get(scheduledEventRenderDataList.size() - 1).getScheduledEvent().getScheduledEventType() != scheduledEvent.getScheduledEventType();

      boolean lastInGroup = true;

      // Looks ahead in the source list, skipping events of other types. For Shift, Shift, TimeOff,
      // lastInGroup comes out false, true, true, and the final event always ends its group because
      // the lookahead returns null.
      ScheduledEvent nextScheduledEvent = getNextScheduledEvent(scheduledEventList, i);

      if (nextScheduledEvent != null &&
          nextScheduledEvent.getScheduledEventType() == scheduledEvent.getScheduledEventType()) {
        lastInGroup = false;
      }

      scheduledEventRenderDataList.add(
          ScheduledEventRenderData.getBuilder()
                                  .scheduledEvent(scheduledEvent)
                                  .first(scheduledEventRenderDataList.isEmpty())
                                  .firstInGroup(firstInGroup)
                                  .lastInGroup(lastInGroup)
                                  .headerVisible(headerVisible)
                                  .delimiterVisible(delimiterVisible)
                                  .headerTextColor(headerTextColor)
                                  .headerLabel(listHeaderLabel)
                                  .startEndLabel(scheduledEventTimeLabel)
                                  .build()
      );
    }

    return scheduledEventRenderDataList;
  }

  // Returns the next event after index that is a shift or a time off, or null if there is none.
  private ScheduledEvent getNextScheduledEvent(List<ScheduledEvent> scheduledEventList, int index) {
    // Also covers an empty list, where size - 1 is -1; each recursive step moves index forward, so
    // the recursion stops at the last element.
    if (index >= scheduledEventList.size() - 1) {
      return null;
    }

    index++;

    ScheduledEvent nextScheduledEvent = scheduledEventList.get(index);

    if (nextScheduledEvent.getScheduledEventType() == ScheduledEventType.Shift ||
        nextScheduledEvent.getScheduledEventType() == ScheduledEventType.TimeOff) {
      return nextScheduledEvent;
    } else {
      return getNextScheduledEvent(scheduledEventList, index);
    }
  }

  private String getListHeaderLabel(ZonedDateTime currentTime, ZonedDateTime startDate) {
    // Works in whole minutes, and TimeUnit truncates toward zero. A start 30 seconds ago gives 0
    // minutes and still reads as starting soon; only a start at least a full minute in the past
    // counts as current.
    long timeDiff = startDate.toInstant().toEpochMilli() - currentTime.toInstant().toEpochMilli();

    long timeDiffInMins = TimeUnit.MILLISECONDS.toMinutes(timeDiff);

    if (timeDiffInMins < 0) {
      return stringResourcesResolver.getString(R.string.current_shift);
    }

    // The two-hour window is inclusive: a start 120 minutes and 59 seconds ahead truncates to 120
    // and is starting soon, while one 121 minutes ahead is the next shift.
    if (timeDiffInMins <= TimeUnit.HOURS.toMinutes(2)) {
      return stringResourcesResolver.getString(R.string.starting_soon);
    }

    return stringResourcesResolver.getString(R.string.next_shift);
  }

  private String getShiftTimeIntervalLabel(ScheduledEvent scheduledEvent) {
    ZonedDateTime startDate = scheduledEvent.getStartDate();
    ZonedDateTime endDate = scheduledEvent.getEndDate();

    // Uses only the minute of the day in each value's own zone, e.g. 09:30 is 570 and 17:00 is
    // 1020. The dates are dropped, so a shift that crosses midnight shows an end earlier than its
    // start.
    long startMinutes = startDate.getLong(ChronoField.MINUTE_OF_DAY);
    long endMinutes = endDate.getLong(ChronoField.MINUTE_OF_DAY);

    return LegionUtils.convertMinsToTimeinHrs(startMinutes) + " - " + LegionUtils.convertMinsToTimeinHrs(endMinutes);
  }

  private String getTimeOffTimeIntervalLabel(ScheduledEvent scheduledEvent) {
    // Precondition: the event must be a ScheduledTimeOff instance, or the cast throws
    // ClassCastException. prepareRenderData calls this only for the TimeOff type, which
    // ScheduledTimeOff always reports.
    ScheduledTimeOff scheduledTimeOff = (ScheduledTimeOff) scheduledEvent;

    boolean startsAllDay = scheduledTimeOff.isStartDateAllDay();
    boolean endsAllDay = scheduledTimeOff.isEndDateAllDay();

    ZonedDateTime startDate = scheduledEvent.getStartDate();
    ZonedDateTime endDate = scheduledEvent.getEndDate();

    // Each end is formatted on its own: an all-day end shows just the date, a timed end shows date
    // and time, and the chosen template (range, start of, end of) joins the two.
    if (startsAllDay && endsAllDay) {
      // An all-day time off within one calendar date collapses to a single date instead of a
      // range.
      if (isTheSameDay(startDate, endDate)) {
        return startDate.format(monthAndDayFormatter);
      } else {
        return String.format(stringResourcesResolver.getString(R.string.from_start_to_end),
                             startDate.format(monthAndDayFormatter),
                             endDate.format(monthAndDayFormatter));
      }
    } else if (startsAllDay) {
      return String.format(stringResourcesResolver.getString(R.string.start_of),
                           startDate.format(monthAndDayFormatter),
                           endDate.format(monthAndDayAndTimeFormatter));
    } else if (endsAllDay) {
      return String.format(stringResourcesResolver.getString(R.string.end_of),
                           startDate.format(monthAndDayAndTimeFormatter),
                           endDate.format(monthAndDayFormatter));
    } else {
      return String.format(stringResourcesResolver.getString(R.string.from_start_to_end),
                           startDate.format(monthAndDayAndTimeFormatter),
                           endDate.format(monthAndDayAndTimeFormatter));
    }
  }

  private boolean isTheSameDay(ZonedDateTime startDate, ZonedDateTime endDate) {
    // Compares calendar dates in each value's own zone, not instants, so values in different zones
    // are compared by their local dates.
    return startDate.toLocalDate().equals(endDate.toLocalDate());
  }

}
