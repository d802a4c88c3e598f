/*
 * Binds the time tick listener and declares the class-keyed view model instance map. Through the
 * include, it also pulls in all of ShiftOffersCommonModule's bindings.
 */
package co.velrevel.client.di.modules.shiftoffers;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.usecases.ITimeTickListener;
import co.velrevel.client.usecases.impl.TimeTickListener;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.Multibinds;

import java.util.Map;

import tabs.schedule.viewmodel.business.IShiftOffersModeResolver;
import tabs.schedule.viewmodel.business.impl.ShiftOffersModeResolver;

/**
 * What the shift offers screen's view models are built from: the schedule's date and offers flow
 * (ScheduleMainViewModel) and the offers page's.
 */
@Module(includes = ShiftOffersCommonModule.class)
public abstract class ShiftOffersFeatureViewModelModule {

    /**
     * Unscoped, so each ITimeTickListener injection receives whatever TimeTickListener's own
     * binding yields: a new listener unless that class is scoped.
     */
    @Binds
    abstract ITimeTickListener bindTimeTickListener(TimeTickListener listener);

    /** The view models the filter sheets may ask for by class. */
    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> bindViewModels();
}
