package co.velrevel.client.di.modules.timeoff;

import co.velrevel.client.timeoff.features.legacy.list.TimeOffListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/** The fragments the time off screen shows. */
@Module
public abstract class TimeOffFragmentBindingModule {

    @ContributesAndroidInjector
    abstract TimeOffListFragment bindTimeOffListFragment();
}
