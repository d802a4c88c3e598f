/*
 * Rewrites each outgoing request at most once. It reads the enterprise id from the settings on
 * every call and builds a copy only when an id exists and the header is still absent.
 */
package co.velrevel.client.services;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

import okhttp3.Request;

/**
 * Adds the enterprise of the signed-in worker (settings key "workerBusinessEnterpriseId") as the
 * "enterpriseId" header; before sign-in the call goes out unmarked.
 */
public class BeehiveRoutingHelper implements IBeehiveRoutingHelper {

    static final String ENTERPRISE_HEADER = "enterpriseId";

    private final LegionPrefsManager legionPrefsManager;

    @Inject
    public BeehiveRoutingHelper(LegionPrefsManager legionPrefsManager) {
        this.legionPrefsManager = legionPrefsManager;
    }

    @Override
    public Request route(Request request) {
        final String enterpriseId = legionPrefsManager.get("workerBusinessEnterpriseId");
        // A header that is already set is left as is, so routing the same request twice adds
        // nothing.
        if (enterpriseId == null || request.header(ENTERPRISE_HEADER) != null) {
            return request;
        }
        return request.newBuilder().header(ENTERPRISE_HEADER, enterpriseId).build();
    }
}
