package co.velrevel.client.shift.details.business.implementation;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.fragments.locationschedule.OpenShiftUseCase;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.details.business.IShiftDetailsUseCase;
import co.velrevel.client.shift.details.models.BadgeData;
import co.velrevel.client.shift.details.models.ShiftDetailsFeatureArguments;
import io.reactivex.Single;

/**
 * The shift details calls: publishing and deleting through OpenShiftUseCase; the backend serves no
 * badges, so the worker has none.
 */
public class ShiftDetailsUseCase extends OpenShiftUseCase implements IShiftDetailsUseCase {

    @Inject
    ShiftDetailsUseCase(LegionService legionService, ILegionErrorGenerator legionErrorGenerator,
                        IStringResourcesResolver stringResourcesResolver) {
        super(legionService, legionErrorGenerator, stringResourcesResolver);
    }

    @Override
    public Single<List<BadgeData>> getBadges(ShiftDetailsFeatureArguments arguments) {
        return Single.just(Collections.emptyList());
    }
}
