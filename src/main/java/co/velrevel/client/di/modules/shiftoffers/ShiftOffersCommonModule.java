/*
 * Binds the shift offers list's repositories, mapper, broadcast receiver, claim cancel arguments
 * generator and factory provider. It also keys RecommendedShiftOffersFilterViewModel into the
 * class-keyed view model map. ShiftOffersFeatureViewModelModule includes this module, so
 * installing that one brings all of these in. Dagger deduplicates a module included twice, but
 * binding any of these interfaces again in another module is a duplicate binding.
 */
package co.velrevel.client.di.modules.shiftoffers;

import androidx.lifecycle.ViewModel;

import co.velrevel.client.di.modules.ViewModelKey;
import co.velrevel.client.repository.shift.IShiftOfferRepository;
import co.velrevel.client.repository.shift.implementation.ShiftOfferRepository;
import co.velrevel.client.shift.offer.cancelclaim.business.IOfferClaimCancelArgumentsGenerator;
import co.velrevel.client.shift.offer.cancelclaim.business.impl.OfferClaimCancelArgumentsGenerator;
import co.velrevel.client.shift.offer.claim.business.IOfferClaimArgumentsGenerator;
import co.velrevel.client.shift.offer.claim.business.impl.OfferClaimArgumentsGenerator;
import co.velrevel.client.shift.offer.decline.business.IOfferDeclineArgumentsGenerator;
import co.velrevel.client.shift.offer.decline.business.impl.OfferDeclineArgumentsGenerator;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import tabs.schedule.business.ILocalBroadcastReceiver;
import tabs.schedule.business.IShiftOffersFactoryProvider;
import tabs.schedule.business.IShiftOffersMapper;
import tabs.schedule.business.IShiftOffersRepository;
import tabs.schedule.business.impl.LocalBroadcastReceiver;
import tabs.schedule.business.impl.ShiftOffersFactoryProvider;
import tabs.schedule.business.impl.ShiftOffersMapper;
import tabs.schedule.business.impl.ShiftOffersRepository;
import tabs.schedule.view.filter.recommended.RecommendedShiftOffersFilterViewModel;

/**
 * What the shift offers pages need, on the home screen and on the offers screen.
 */
@Module
public abstract class ShiftOffersCommonModule {

    /**
     * IShiftOffersRepository here and IShiftOfferRepository below are distinct bindings, and
     * neither satisfies a request for the other.
     */
    @Binds
    abstract IShiftOffersRepository bindShiftOffersRepository(ShiftOffersRepository repository);

    @Binds
    abstract IShiftOffersMapper bindShiftOffersMapper(ShiftOffersMapper mapper);

    @Binds
    abstract ILocalBroadcastReceiver bindLocalBroadcastReceiver(LocalBroadcastReceiver receiver);

    @Binds
    abstract IOfferClaimCancelArgumentsGenerator bindOfferClaimCancelArgumentsGenerator(
            OfferClaimCancelArgumentsGenerator generator);

    @Binds
    abstract IShiftOfferRepository bindShiftOfferRepository(ShiftOfferRepository repository);


    @Binds
    abstract IShiftOffersFactoryProvider bindShiftOffersFactoryProvider(ShiftOffersFactoryProvider provider);

    /**
     * Injected as a map of ViewModel values, this view model is created when the map is built;
     * injected as a map of Provider values, it is created only on demand.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RecommendedShiftOffersFilterViewModel.class)
    abstract ViewModel bindRecommendedShiftOffersFilterViewModel(RecommendedShiftOffersFilterViewModel viewModel);
}
