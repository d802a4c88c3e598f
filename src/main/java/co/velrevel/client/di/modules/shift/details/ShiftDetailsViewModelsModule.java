/*
 * Makes ShiftDetailsViewModelFactory the unqualified ViewModelProvider.Factory and keys the root,
 * details and candidates view models into the map it is built with.
 */
package co.velrevel.client.di.modules.shift.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.shift.details.viewmodel.ShiftCandidatesViewModel;
import co.velrevel.client.shift.details.viewmodel.ShiftDetailsRootViewModel;
import co.velrevel.client.shift.details.viewmodel.ShiftDetailsViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * The view models of the shift details screen, created by ShiftDetailsViewModelFactory.
 */
@Module
public abstract class ShiftDetailsViewModelsModule {

    /**
     * Unscoped, so each injection builds a new factory, though over the same set of map entries.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ShiftDetailsViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(ShiftDetailsRootViewModel.class)
    abstract ViewModel bindShiftDetailsRootViewModel(ShiftDetailsRootViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ShiftDetailsViewModel.class)
    abstract ViewModel bindShiftDetailsViewModel(ShiftDetailsViewModel viewModel);

    /**
     * Adding a view model to this screen takes one more entry like these; without one, the
     * factory's map has no provider for that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShiftCandidatesViewModel.class)
    abstract ViewModel bindShiftCandidatesViewModel(ShiftCandidatesViewModel viewModel);
}
