package tabs.schedule.business.impl;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository;
import co.velrevel.client.repository.shift.implementation.IUltimateBusinessWeekResolver;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.ui.notes.NotesUseCase;
import co.velrevel.client.ui.notes.models.UniversalNotesModel;
import co.velrevel.client.ui.notes.models.NotesUIContext;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.IUserIdResolver;
import co.velrevel.client.utils.constants.Constants;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import models.ScheduleWorkerShift;
import models.Slot;
import models.TimeOff;
import models.TimeOffStatus;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

import tabs.schedule.business.IMyScheduleUseCase;
import tabs.schedule.model.MyScheduleWeekRendererArguments;

/**
 * The user's business week that holds a date: the shifts, the week's totals, whether the user
 * acknowledged the schedule, the role config, the notes and the time offs, cut into one slot per
 * day they touch (approved ones as paid time off, pending ones as the user's requests).
 */
public class MyScheduleUseCase implements IMyScheduleUseCase {

    private static final int DAYS_IN_WEEK = 7;

    private final LegionService legionService;
    private final IScheduleRoleConfigRepository scheduleRoleConfigRepository;
    private final IUltimateBusinessWeekResolver ultimateBusinessWeekResolver;
    private final IUserIdResolver userIdResolver;
    private final NotesUseCase notesUseCase;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IFastLogger fastLogger;

    @Inject
    MyScheduleUseCase(LegionService legionService,
                      IScheduleRoleConfigRepository scheduleRoleConfigRepository,
                      IUltimateBusinessWeekResolver ultimateBusinessWeekResolver,
                      IUserIdResolver userIdResolver,
                      NotesUseCase notesUseCase,
                      ILegionErrorGenerator legionErrorGenerator,
                      IFastLogger fastLogger) {
        this.legionService = legionService;
        this.scheduleRoleConfigRepository = scheduleRoleConfigRepository;
        this.ultimateBusinessWeekResolver = ultimateBusinessWeekResolver;
        this.userIdResolver = userIdResolver;
        this.notesUseCase = notesUseCase;
        this.legionErrorGenerator = legionErrorGenerator;
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<MyScheduleWeekRendererArguments> getData(LocalDate localDate) {
        return Single.defer(() -> {
            final LocalDate weekStart = ultimateBusinessWeekResolver.getWeekStartDayOfTheYear(localDate);
            final ZonedDateTime weekStartTime = ultimateBusinessWeekResolver.getBusinessWeekStart(localDate);
            final int year = weekStart.getYear();
            final int weekStartDayOfTheYear = weekStart.getDayOfYear();

            fastLogger.log("getData " + localDate + ": week " + year + "/" + weekStartDayOfTheYear);

            return Single.zip(
                    scheduleRoleConfigRepository.getConfig(year, weekStartDayOfTheYear),
                    legionService.getWeekScheduleSingle(year, weekStartDayOfTheYear),
                    legionService.getScheduleSummarySingle(year, weekStartDayOfTheYear),
                    legionService.isAckWeeklySchedule(weekStart.toString()),
                    getTimeOffs(weekStartTime),
                    getNotes(localDate, weekStartTime),
                    (roleConfig, shiftsRest, summaryRest, ackResponse, timeOffs, notes) -> {
                        final List<ScheduleWorkerShift> shifts = shiftsRest.getWorkerShifts() == null
                                ? Collections.emptyList()
                                : shiftsRest.getWorkerShifts();
                        return MyScheduleWeekRendererArguments.getBuilder()
                                .localDate(localDate)
                                .scheduleRoleConfigRest(roleConfig)
                                .workerShiftSummary(summaryRest.getWorkerShiftSummary())
                                .acknowledged(ackResponse.isAcknowledged())
                                .scheduleWorkerShiftList(shifts)
                                .myTimeOffRequests(toSlots(timeOffs, TimeOffStatus.PENDING, weekStartTime))
                                .paidTimeOff(toSlots(timeOffs, TimeOffStatus.APPROVED, weekStartTime))
                                .universalNotesModel(notes)
                                .build();
                    });
        }).onErrorResumeNext(e -> Single.error(legionErrorGenerator.generate(e)));
    }

    private Single<List<TimeOff>> getTimeOffs(ZonedDateTime weekStartTime) {
        final String workerId = userIdResolver.getUserId();
        if (workerId == null) {
            return Single.error(new NullPointerException("Missing parameter 'workerId'"));
        }
        return legionService.getMyTimeOffsSingle(
                        weekStartTime.format(Constants.ISO_DATE_TIME_FORMATTER),
                        weekStartTime.plusDays(DAYS_IN_WEEK).format(Constants.ISO_DATE_TIME_FORMATTER),
                        workerId,
                        userIdResolver.getHomeLocationId())
                .map(response -> response.getRecordList() == null
                        ? Collections.<TimeOff>emptyList()
                        : response.getRecordList());
    }

    /**
     * The notes of the week; without them (a failed read) the week shows without notes.
     */
    private Single<UniversalNotesModel> getNotes(LocalDate localDate, ZonedDateTime weekStartTime) {
        return notesUseCase.getUniversalNotesModel(null, null, NotesUIContext.MY_SCHEDULE, localDate,
                        R.string.schedule_notes)
                .onErrorReturn(e -> {
                    fastLogger.log("getNotes: " + e);
                    return new UniversalNotesModel(false, null, null, weekStartTime, "", Collections.emptyList());
                });
    }

    /**
     * Cuts the time offs of the given status into one slot per day of the week they cover, in
     * minutes of that day: a time off from Monday 14:00 to Wednesday 10:00 gives Monday
     * 840-1440, Tuesday 0-1440 and Wednesday 0-600.
     */
    private List<Slot> toSlots(List<TimeOff> timeOffs, TimeOffStatus status, ZonedDateTime weekStartTime) {
        final List<Slot> slots = new ArrayList<>();
        for (TimeOff timeOff : timeOffs) {
            if (timeOff.getTimeOffStatus() != status) {
                continue;
            }
            final ZonedDateTime start = Instant.ofEpochMilli(timeOff.getStartDateTimeMillis()).atZone(weekStartTime.getZone());
            final ZonedDateTime end = Instant.ofEpochMilli(timeOff.getEndDateTimeMillis()).atZone(weekStartTime.getZone());

            final List<Slot> timeOffSlots = new ArrayList<>();
            for (int day = 0; day < DAYS_IN_WEEK; ++day) {
                final ZonedDateTime dayStart = weekStartTime.plusDays(day);
                final ZonedDateTime dayEnd = dayStart.plusDays(1);
                final ZonedDateTime from = start.isAfter(dayStart) ? start : dayStart;
                final ZonedDateTime to = end.isBefore(dayEnd) ? end : dayEnd;
                if (!to.isAfter(from)) {
                    continue;
                }
                final Slot slot = new Slot();
                slot.setYear(weekStartTime.getYear());
                slot.setWeekStartDayOfTheYear(weekStartTime.getDayOfYear());
                slot.setDayOfTheWeek(day + 1);
                slot.setStartTimeMins((int) Duration.between(dayStart, from).toMinutes());
                slot.setEndTimeMins((int) Duration.between(dayStart, to).toMinutes());
                slot.setReason(timeOff.getType());
                timeOffSlots.add(slot);
            }
            for (int index = 0; index < timeOffSlots.size(); ++index) {
                timeOffSlots.get(index).setIndex(index);
                timeOffSlots.get(index).setOfTotal(timeOffSlots.size());
            }
            slots.addAll(timeOffSlots);
        }
        return slots;
    }
}
