/*
 * Gives the shift details and shift candidates fragments their own injectors. Each is a
 * subcomponent of the installing component, so it can receive that component's scoped shift
 * details bindings.
 */
package co.velrevel.client.di.modules.shift.details;

import co.velrevel.client.shift.details.fragments.ShiftCandidatesFragment;
import co.velrevel.client.shift.details.fragments.ShiftDetailsFragment;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The fragments of the shift details screen.
 */
@Module
public abstract class ShiftDetailsBindingModule {

    @ContributesAndroidInjector
    abstract ShiftDetailsFragment bindShiftDetailsFragment();

    @ContributesAndroidInjector
    abstract ShiftCandidatesFragment bindShiftCandidatesFragment();
}
