/*
 * Builds the shift details feature factory once per FeatureShiftDetailsScope component from the
 * hosting activity's intent arguments. It also maps the screen's use cases, repositories and
 * permission resolver interfaces to their implementations. Every view model that injects
 * IShiftDetailsFeatureFactory in that component receives the one cached instance, so they all see
 * the same arguments.
 */
package co.velrevel.client.di.modules.shift.details;

import co.velrevel.client.activities.ShiftDetailsActivity;
import co.velrevel.client.fragments.locationschedule.IShiftActionPermissionResolver;
import co.velrevel.client.fragments.locationschedule.ShiftActionPermissionResolver;
import co.velrevel.client.shift.details.business.IGlobalSchedulePreferencesRepository;
import co.velrevel.client.shift.details.business.IShiftCandidatesRemoteRepository;
import co.velrevel.client.shift.details.business.IShiftCandidatesRepository;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureFactory;
import co.velrevel.client.shift.details.business.IShiftDetailsUseCase;
import co.velrevel.client.shift.details.business.IShiftTeammatesRepository;
import co.velrevel.client.shift.details.business.implementation.GlobalSchedulePreferencesRepository;
import co.velrevel.client.shift.details.business.implementation.ShiftCandidatesRemoteRepository;
import co.velrevel.client.shift.details.business.implementation.ShiftCandidatesRepository;
import co.velrevel.client.shift.details.business.implementation.ShiftDetailsFeatureFactory;
import co.velrevel.client.shift.details.business.implementation.ShiftDetailsUseCase;
import co.velrevel.client.shift.details.business.implementation.ShiftTeammatesRepository;
import dagger.Binds;
import tabs.schedule.business.IClaimOpenShiftUseCase;
import tabs.schedule.business.impl.ClaimOpenShiftUseCase;
import dagger.Module;
import dagger.Provides;

/**
 * The shift details screen's arguments (from its intent, shared by its view models) and the calls
 * it and its candidates page make.
 */
@Module
public abstract class ShiftDetailsFeatureModule {

    @Provides
    @FeatureShiftDetailsScope
    static IShiftDetailsFeatureFactory provideFeatureFactory(ShiftDetailsActivity activity) {
        // The intent is read on the first request only, so a later change to the activity's intent
        // does not reach the cached factory.
        return new ShiftDetailsFeatureFactory(ShiftDetailsActivity.getArguments(activity.getIntent()));
    }

    @Binds
    abstract IShiftDetailsUseCase bindShiftDetailsUseCase(ShiftDetailsUseCase useCase);

    @Binds
    abstract IShiftTeammatesRepository bindShiftTeammatesRepository(ShiftTeammatesRepository repository);

    @Binds
    abstract IClaimOpenShiftUseCase bindClaimOpenShiftUseCase(ClaimOpenShiftUseCase useCase);

    @Binds
    abstract IShiftActionPermissionResolver bindShiftActionPermissionResolver(ShiftActionPermissionResolver resolver);

    @Binds
    abstract IShiftCandidatesRemoteRepository bindShiftCandidatesRemoteRepository(ShiftCandidatesRemoteRepository repository);

    @Binds
    abstract IShiftCandidatesRepository bindShiftCandidatesRepository(ShiftCandidatesRepository repository);

    @Binds
    abstract IGlobalSchedulePreferencesRepository bindGlobalSchedulePreferencesRepository(GlobalSchedulePreferencesRepository repository);
}
