package com.sendbird.syncmanager;

import java.util.Arrays;

/** Stand-in for SyncManager's hash helper (SyncManager is not served), which MessageFilter calls. */
final class HashUtils {

    static int generateHashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
