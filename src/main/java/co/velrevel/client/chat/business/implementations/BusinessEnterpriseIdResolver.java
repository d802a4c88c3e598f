/*
 * Reads the workerBusinessEnterpriseId preference on every call rather than keeping a copy, so a
 * newly stored value is returned at once.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.business.conversation.IBusinessEnterpriseIdResolver;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * The enterprise of the user's business, as stored at sign-in.
 */
public class BusinessEnterpriseIdResolver implements IBusinessEnterpriseIdResolver {

    private final LegionPrefsManager legionPrefsManager;

    @Inject
    BusinessEnterpriseIdResolver(LegionPrefsManager legionPrefsManager) {
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public String getBusinessEnterpriseId() {
        // Whatever LegionPrefsManager gives for this key, absent or not, is returned unchanged.
        return legionPrefsManager.get("workerBusinessEnterpriseId");
    }
}
