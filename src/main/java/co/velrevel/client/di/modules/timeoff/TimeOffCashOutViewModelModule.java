/*
 * Keys TimeOffCashOutViewModel into the class-to-provider view model map and builds a factory over
 * the whole map, under the TIME_OFF_CASH_OUT name from LegionApplicationModule.
 */
package co.velrevel.client.di.modules.timeoff;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.di.modules.LegionApplicationModule;
import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.timeoff.TimeOffCashOutViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import java.util.Map;

import javax.inject.Named;
import javax.inject.Provider;

/** The time off cash out screen's view model (the TIME_OFF_CASH_OUT factory). */
@Module
public abstract class TimeOffCashOutViewModelModule {

    /**
     * Injection points need the same LegionApplicationModule.TIME_OFF_CASH_OUT qualifier. Any
     * other entries the installing component adds to the map are reachable through this factory
     * too.
     */
    @Provides
    @Named(LegionApplicationModule.TIME_OFF_CASH_OUT)
    static ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new BaseViewModelFactory(creators) { };
    }

    @Binds
    @IntoMap
    @ViewModelKey(TimeOffCashOutViewModel.class)
    abstract ViewModel bindTimeOffCashOutViewModel(TimeOffCashOutViewModel viewModel);
}
