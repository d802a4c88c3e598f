/*
 * Binds the offers mode resolver and the interfaces of the claim and decline flows, each flow
 * split into an arguments generator and a use case. None of these is scoped here, so each
 * injection gets whatever the implementation's own binding yields. A component that installs this
 * module must not bind any of these interfaces elsewhere, or Dagger reports a duplicate binding.
 */
package co.velrevel.client.di.modules.shiftoffers;

import co.velrevel.client.shift.offer.claim.business.IClaimOfferUseCase;
import co.velrevel.client.shift.offer.claim.business.IOfferClaimArgumentsGenerator;
import co.velrevel.client.shift.offer.claim.business.impl.ClaimOfferUseCase;
import co.velrevel.client.shift.offer.claim.business.impl.OfferClaimArgumentsGenerator;

import co.velrevel.client.shift.offer.decline.business.IOfferDeclineArgumentsGenerator;
import co.velrevel.client.shift.offer.decline.business.IOfferDeclineUseCase;
import co.velrevel.client.shift.offer.decline.business.impl.OfferDeclineArgumentsGenerator;
import co.velrevel.client.shift.offer.decline.business.impl.OfferDeclineUseCase;

import dagger.Binds;
import dagger.Module;

import tabs.schedule.viewmodel.business.IShiftOffersModeResolver;
import tabs.schedule.viewmodel.business.impl.ShiftOffersModeResolver;

/**
 * What the shift offer details screens need besides the app-wide bindings: the offers mode,
 * claiming and declining an offer.
 */
@Module
public abstract class ShiftOfferDetailsModule {

    @Binds
    abstract IShiftOffersModeResolver bindShiftOffersModeResolver(ShiftOffersModeResolver resolver);

    @Binds
    abstract IOfferClaimArgumentsGenerator bindOfferClaimArgumentsGenerator(OfferClaimArgumentsGenerator generator);

    @Binds
    abstract IClaimOfferUseCase bindClaimOfferUseCase(ClaimOfferUseCase useCase);

    @Binds
    abstract IOfferDeclineArgumentsGenerator bindOfferDeclineArgumentsGenerator(OfferDeclineArgumentsGenerator generator);

    /**
     * Declining pairs OfferDeclineUseCase with the generator bound above; the claim cancellation
     * generator is bound in ShiftOffersCommonModule instead.
     */
    @Binds
    abstract IOfferDeclineUseCase bindOfferDeclineUseCase(OfferDeclineUseCase useCase);
}
