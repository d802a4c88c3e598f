/*
 * Asks the service for the business's template of type Copilot, turns the answer into whether a
 * record came back, and logs the result with the business id.
 */
package co.velrevel.client.account.repositories;

import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Whether a business has a chat copilot template configured (its configuration template of type
 * "Copilot").
 */
public class BusinessCopilotTemplateRepository {

    static final String TEMPLATE_TYPE = "Copilot";

    private final LegionService legionService;
    private final IFastLogger fastLogger;

    @Inject
    public BusinessCopilotTemplateRepository(LegionService legionService, IFastLogger fastLogger) {
        this.legionService = legionService;
        this.fastLogger = fastLogger.with(this);
    }

    public Single<Boolean> fetch(String businessId) {
        return legionService.getTemplateForBusiness(businessId, TEMPLATE_TYPE)
                .map(template -> {
                    // A response with a null record counts as absent. A failed call is not caught
                    // here and reaches the subscriber as an error.
                    final boolean present = template.getRecord() != null;
                    fastLogger.log("fetch " + businessId + ": template present " + present);
                    return present;
                });
    }
}
