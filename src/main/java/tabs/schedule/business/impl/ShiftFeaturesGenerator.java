/*
 * Builds the navigation features for the schedule pages: a business-day details feature for a
 * date, and a swap selector feature for a shift together with its week's role config. It holds no
 * state and needs no dependencies.
 */
package tabs.schedule.business.impl;

import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.base.features.BusinessDayDetailsFeature;
import co.velrevel.client.base.features.IFeature;

import javax.inject.Inject;

import models.ScheduleWorkerShift;

import org.threeten.bp.LocalDate;

import tabs.schedule.business.IShiftFeaturesGenerator;
import tabs.utils.SelectWorkerShiftForSwapFeature;

public class ShiftFeaturesGenerator implements IShiftFeaturesGenerator {

    @Inject
    ShiftFeaturesGenerator() {
    }

    @Override
    public IFeature navigateThisDay(LocalDate localDate) {
        return new BusinessDayDetailsFeature(localDate);
    }

    /** The swap shift selector, for a colleague's shift of the team schedule. */
    @Override
    public IFeature navigateUserShiftSelectorForSwap(ScheduleWorkerShift workerShift, ScheduleRoleConfigRest scheduleRoleConfigRest) {
        // The boolean and number arguments are fixed here, so every swap from this path opens the
        // selector the same way.
        return new SelectWorkerShiftForSwapFeature(workerShift, scheduleRoleConfigRest, false, false, true, 0);
    }
}
