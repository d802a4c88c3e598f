/*
 * Holds only the service given to its constructor. It has no methods, so nothing reads or sends
 * data through it.
 */
package co.velrevel.client.repository;

import co.velrevel.client.services.LegionService;

/**
 * The onboarding data of a new worker, read from and sent to the Legion service. No screen in the
 * build reads it yet.
 */
public class OnboardingRepository {

    private final LegionService legionService;

    public OnboardingRepository(LegionService legionService) {
        this.legionService = legionService;
    }
}
