package co.velrevel.client.rateapp;

import com.google.auto.value.AutoValue;

/**
 * A moment after which the user may be asked to rate the app: its kind and the action it came
 * from.
 */
@AutoValue
public abstract class HappyMoment {

    /**
     * AutoValue generates the immutable subclass, so two moments with the same type and source are
     * equal. Both values must be non-null, or creation throws a NullPointerException.
     */
    public static HappyMoment create(HappyMomentType type, String source) {
        return new AutoValue_HappyMoment(type, source);
    }

    public abstract HappyMomentType getType();

    public abstract String getSource();
}
