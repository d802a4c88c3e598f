/*
 * Binds the activity mapper, the description resolver and the accrued time-off repository to their
 * implementations, and generates Android injectors for three fragments. Each
 * @ContributesAndroidInjector method makes dagger.android create a subcomponent for that fragment
 * as a child of whichever component installs this module. That lets the fragments be injected with
 * the three bindings here plus everything their parent offers.
 */
package co.velrevel.client.di.modules.activities;

import co.velrevel.client.activity.model.ActivityMapper;
import co.velrevel.client.activity.model.IActivityMapper;
import co.velrevel.client.timeoff.features.activityview.TimeOffActivityViewFragment;
import co.velrevel.client.timeoff.features.legacy.list.AccruedTimeOffDataRepository;
import co.velrevel.client.timeoff.features.legacy.list.IAccruedTimeOffDataRepository;
import co.velrevel.client.ui.homebottomsheet.HomeBottomSheetDialogFragment;
import co.velrevel.client.ui.views.binders.ActivityDescriptionResolver;
import co.velrevel.client.ui.views.binders.IActivityDescriptionResolver;
import co.velrevel.client.ui.views.drawer.ActivityRequestDrawerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * What the activities list opens: the bottom sheet of an activity and the drawers it holds.
 */
@Module
public abstract class ActivitiesFeatureModule {

    @Binds
    abstract IActivityMapper bindActivityMapper(ActivityMapper mapper);

    @Binds
    abstract IActivityDescriptionResolver bindActivityDescriptionResolver(ActivityDescriptionResolver resolver);

    @Binds
    abstract IAccruedTimeOffDataRepository bindAccruedTimeOffDataRepository(AccruedTimeOffDataRepository repository);

    /**
     * The method is never called; it only names the fragment type. No scope or modules are listed,
     * so the generated subcomponent adds no bindings of its own.
     */
    @ContributesAndroidInjector
    abstract HomeBottomSheetDialogFragment bindHomeBottomSheetDialogFragment();

    @ContributesAndroidInjector
    abstract TimeOffActivityViewFragment bindTimeOffActivityViewFragment();

    @ContributesAndroidInjector
    abstract ActivityRequestDrawerFragment bindActivityRequestDrawerFragment();
}
