/*
 * Wires the timesheet screen: the fragment's injector, a TIMESHEET-named view model factory built
 * from the multibound map of view model providers, TimesheetViewModel's entry in that map, and the
 * implementations of the day widget data provider and the rate app logic.
 */
package co.velrevel.client.di.modules.timesheet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.base.implementations.RateAppBusinessLogic;
import co.velrevel.client.base.interfaces.IRateAppBusinessLogic;
import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.timesheet.TimesheetFragment;
import co.velrevel.client.timesheet.TimesheetViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

import java.util.Map;

import javax.inject.Named;
import javax.inject.Provider;

import tabs.home.manager.view.widgets.timesheet.ITimesheetDayWidgetDataProvider;
import tabs.home.manager.view.widgets.timesheet.TimesheetDayWidgetDataProvider;

/**
 * The timesheet screen: its fragment, its view model (the TIMESHEET factory) and the day's page.
 */
@Module
public abstract class TimesheetModule {

    @Provides
    @Named("TIMESHEET")
    static ViewModelProvider.Factory provideViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        return new BaseViewModelFactory(creators) { };
    }

    /**
     * Puts TimesheetViewModel into the class-keyed map the named factory receives; the map holds
     * providers, so the view model is built only when the factory asks for that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TimesheetViewModel.class)
    abstract ViewModel bindTimesheetViewModel(TimesheetViewModel viewModel);

    @Binds
    abstract ITimesheetDayWidgetDataProvider bindTimesheetDayWidgetDataProvider(TimesheetDayWidgetDataProvider provider);

    @Binds
    abstract IRateAppBusinessLogic bindRateAppBusinessLogic(RateAppBusinessLogic logic);

    @ContributesAndroidInjector
    abstract TimesheetFragment bindTimesheetFragment();
}
