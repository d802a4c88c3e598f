/*
 * Contributes MyPerformanceViewModel to the component's class-keyed view model map. No factory is
 * built here, so a factory reading that map must come from the installing component.
 */
package co.velrevel.client.di.modules.myperformance;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.myperformance.MyPerformanceViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/** The performance screen's view model. */
@Module
public abstract class MyPerformanceViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(MyPerformanceViewModel.class)
    abstract ViewModel bindMyPerformanceViewModel(MyPerformanceViewModel viewModel);
}
