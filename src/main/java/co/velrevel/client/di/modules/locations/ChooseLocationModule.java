/*
 * Supplies the location chooser's unqualified view model factory, which knows only
 * ChooseLocationViewModel. It also maps the chooser's use case and its list diff callback factory
 * interfaces to their implementations.
 */
package co.velrevel.client.di.modules.locations;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.locations.ILocationsDiffUtilCallbackFactory;
import co.velrevel.client.locations.LocationsDiffUtilCallbackFactory;
import co.velrevel.client.locations.business.ChooseLocationUseCase;
import co.velrevel.client.locations.business.IChooseLocationUseCase;
import co.velrevel.client.locations.viewmodels.ChooseLocationViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.Collections;

import javax.inject.Provider;

/** The location chooser's view model factory, use case and row comparer. */
@Module
public abstract class ChooseLocationModule {

    @Provides
    static ViewModelProvider.Factory provideViewModelFactory(Provider<ChooseLocationViewModel> viewModel) {
        // The explicit type arguments make the one-entry map's type match the constructor.
        // viewModel::get adapts Provider<ChooseLocationViewModel> to Provider<ViewModel>, and
        // Dagger's provider runs only when the factory asks for that entry.
        return new BaseViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                ChooseLocationViewModel.class, viewModel::get)) { };
    }

    @Binds
    abstract IChooseLocationUseCase bindChooseLocationUseCase(ChooseLocationUseCase useCase);

    @Binds
    abstract ILocationsDiffUtilCallbackFactory bindDiffCallbackFactory(LocationsDiffUtilCallbackFactory factory);
}
