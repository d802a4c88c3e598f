package tabs.schedule.business.impl;

import co.velrevel.client.base.features.BusinessDayDetailsFeature;
import co.velrevel.client.base.features.IFeature;

import javax.inject.Inject;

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
}
