/*
 * Immutable value naming one in-app broadcast by its type string; two broadcasts of the same type
 * are equal.
 */
package tabs.schedule.model;

import com.google.auto.value.AutoValue;

/**
 * A notification broadcast within the app, by its type (e.g. "shift_offer").
 */
@AutoValue
public abstract class LocalBroadcast {
    public static LocalBroadcast create(String type) {
        return new AutoValue_LocalBroadcast(type);
    }

    public abstract String type();
}
