/*
 * Builds a body that always carries exactly one subscription: the constructor wraps the given Item
 * in a one-element list.
 */
package co.velrevel.client.models.rest;

import java.util.Collections;
import java.util.List;

/**
 * Body of POST workers/locationSubscriptions: the worker's subscriptions to set, each a location
 * followed (enable) or not, with the preferred shift length in hours and week days (Monday first).
 */
public class LocationListRequestRest {
    private final List<Item> locationSubscriptionList;

    public LocationListRequestRest(Item item) {
        // Collections.singletonList gives an immutable list of size one; adding to or removing
        // from it throws UnsupportedOperationException.
        this.locationSubscriptionList = Collections.singletonList(item);
    }

    public static class Item {
        private final String businessId;
        private final String workerId;
        private final boolean enable;
        private final int minShiftLength;
        private final int maxShiftLength;
        /**
         * Seven flags are expected, index 0 for Monday through 6 for Sunday; the length is not
         * checked, and the array is stored without copying.
         */
        private final boolean[] weekPreferenceMondayFirst;

        public Item(String businessId, String workerId, boolean enable, int minShiftLength, int maxShiftLength,
                    boolean[] weekPreferenceMondayFirst) {
            this.businessId = businessId;
            this.workerId = workerId;
            this.enable = enable;
            this.minShiftLength = minShiftLength;
            this.maxShiftLength = maxShiftLength;
            this.weekPreferenceMondayFirst = weekPreferenceMondayFirst;
        }
    }
}
