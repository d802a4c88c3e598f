package tabs.schedule.business.impl;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest;
import co.velrevel.client.base.features.BusinessDayDetailsFeature;
import co.velrevel.client.base.features.IFeature;

import javax.inject.Inject;

import models.ScheduleWorkerShift;

import org.threeten.bp.LocalDate;

import tabs.schedule.business.IShiftFeaturesGenerator;

public class ShiftFeaturesGenerator implements IShiftFeaturesGenerator {

    @Inject
    ShiftFeaturesGenerator() {
    }

    @Override
    public IFeature navigateThisDay(LocalDate localDate) {
        return new BusinessDayDetailsFeature(localDate);
    }

    /** The swap shift selector, named by class name until it is in the build. */
    @Override
    public IFeature navigateUserShiftSelectorForSwap(ScheduleWorkerShift workerShift, ScheduleRoleConfigRest scheduleRoleConfigRest) {
        return new IActivityFeature() {
            @Override
            public Intent getIntent(Context context) {
                return new Intent().setClassName(context, "co.velrevel.client.activities.supporting.swap.your.SelectYourShiftToSwapActivity")
                        .putExtra("workerShift", workerShift)
                        .putExtra("scheduleRoleConfigRest", scheduleRoleConfigRest);
            }

            @Override
            public int getRequestCode() {
                return 0;
            }

            @Override
            public boolean isImplemented() {
                return true;
            }
        };
    }
}
