/*
 * Fetches the business configuration from the backend and stores only its change premium threshold
 * in preferences, under a fixed key.
 */
package co.velrevel.client.shift.details.business.implementation;

import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.details.business.IBusinessConfigRepository;

import helpers.LegionPrefsManager;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Keeps the business configuration's threshold of days for a change premium in the settings
 * ("thresholdDaysForChangePremium"), where the schedule and shift screens read it.
 */
public class BusinessConfigRepository implements IBusinessConfigRepository {

    /**
     * Has package access, so other classes in this package can read the stored value under the
     * same key.
     */
    static final String THRESHOLD_DAYS_FOR_CHANGE_PREMIUM = "thresholdDaysForChangePremium";

    private final LegionService legionService;
    private final LegionPrefsManager legionPrefsManager;

    @Inject
    BusinessConfigRepository(LegionService legionService, LegionPrefsManager legionPrefsManager) {
        this.legionService = legionService;
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public Single<Boolean> fetchBusinessConfig() {
        return legionService.getBusinessConfig()
                .map(config -> {
                    final Integer thresholdDays = config.getThresholdDaysForChangePremium();
                    // A missing threshold leaves any previously saved value in place rather than
                    // clearing it.
                    if (thresholdDays != null) {
                        legionPrefsManager.saveInt(THRESHOLD_DAYS_FOR_CHANGE_PREMIUM, thresholdDays);
                    }
                    // Emits true on every successful call, whether or not a threshold was saved. A
                    // failed call reaches the subscriber as an error and writes nothing.
                    return true;
                });
    }
}
