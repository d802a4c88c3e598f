package co.velrevel.client.shift.offer.claim.business.impl;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.offer.claim.business.IClaimOfferUseCase;
import co.velrevel.client.shift.offer.claim.business.OfferClaimResult;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;

import io.reactivex.Single;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Claims an open shift offer (PUT workers/me/shiftOffers/{offerId}/claim) or a swap offer (PUT
 * workers/me/shiftSwapOffers/{offerId}/claim). A claim the server refuses (400, with the reason in
 * its error body) becomes a LegionError with illegal-arguments code 1000 whose cause is a
 * ClaimSwapShiftOfferException carrying that reason.
 */
public class ClaimOfferUseCase implements IClaimOfferUseCase {
    private final LegionService legionService;
    private final ILegionErrorGenerator legionErrorGenerator;

    @Inject
    ClaimOfferUseCase(LegionService legionService, ILegionErrorGenerator legionErrorGenerator) {
        this.legionService = legionService;
        this.legionErrorGenerator = legionErrorGenerator;
    }

    @Override
    public Single<OfferClaimResult> claim(OfferClaimArguments args) {
        return (args.getIsOpenShift()
                ? legionService.updateOpenShiftOffer(args.getOfferId(), "claim")
                : legionService.claimSwapShiftOffer(args.getOfferId()))
                .map(response -> new OfferClaimResult(args))
                .onErrorResumeNext(throwable -> Single.error(toClaimError(throwable)));
    }

    private Throwable toClaimError(Throwable throwable) {
        if (!(throwable instanceof HttpException) || ((HttpException) throwable).code() != 400) {
            return throwable;
        }
        LegionError legionError = legionErrorGenerator.generate(throwable);
        String reason = legionError.legionErrorRest == null ? null : legionError.legionErrorRest.getErrorMessage();
        return new LegionError.Builder(new ClaimSwapShiftOfferException(reason), 1000).get();
    }
}
