/*
 * Wraps the backend token call. It reduces the response to its token string and passes every error
 * through the error generator before subscribers see it.
 */
package co.velrevel.client.pay.usecase;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.models.rest.LegionPayTokenResponse;
import co.velrevel.client.services.LegionService;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Asks the backend for the partner's token; a failure becomes the LegionError it stands for.
 */
public class LegionPayTokenUseCase implements ILegionPayTokenUseCase {
    private final LegionService legionService;
    private final ILegionErrorGenerator legionErrorGenerator;

    @Inject
    LegionPayTokenUseCase(LegionService legionService, ILegionErrorGenerator legionErrorGenerator) {
        this.legionService = legionService;
        this.legionErrorGenerator = legionErrorGenerator;
    }

    @Override
    public Single<String> getToken(String appId) {
        return legionService.getLegionPayToken(appId)
                .map(LegionPayTokenResponse::getToken)
                .onErrorResumeNext(e -> Single.error(legionErrorGenerator.generate(e)));
    }
}
