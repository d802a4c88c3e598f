package tabs.schedule.business;

import co.velrevel.client.base.features.IFeature;

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;

import models.ScheduleWorkerShift;

import org.threeten.bp.LocalDate;

/**
 * The screens the schedule pages open from their shifts and days.
 */
public interface IShiftFeaturesGenerator {

    /**
     * The business day of the date: everyone working that day at the user's location.
     */
    IFeature navigateThisDay(LocalDate localDate);

    /**
     * The user's own shifts to pick one to swap with the given shift.
     */
    IFeature navigateUserShiftSelectorForSwap(ScheduleWorkerShift workerShift, ScheduleRoleConfigRest scheduleRoleConfigRest);
}
