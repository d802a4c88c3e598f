/*
 * Holds a range slider's settings as an immutable AutoValue value: getBuilder returns the
 * generated builder, each setter fills one property, and build creates the value with equals and
 * hashCode over all six. AutoValue's build throws when a property was never set, so callers set
 * all six. Nothing here relates the thumbs to the bounds or the step; values are kept as given.
 */
package co.velrevel.client.ui.views.range;

import com.google.auto.value.AutoValue;

/**
 * What a {@link RangeSliderContainer} shows: its bounds, step, both thumbs and whether the user
 * may move them.
 */
@AutoValue
public abstract class RangeSliderState {

    /**
     * Each call returns a new, empty builder.
     */
    public static Builder getBuilder() {
        return new AutoValue_RangeSliderState.Builder();
    }

    public abstract boolean isEnabled();

    public abstract float getValueFrom();

    public abstract float getValueTo();

    public abstract float getStepSize();

    public abstract float getLeftThumbPosition();

    public abstract float getRightThumbPosition();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder enabled(boolean enabled);

        public abstract Builder valueFrom(float valueFrom);

        public abstract Builder valueTo(float valueTo);

        public abstract Builder stepSize(float stepSize);

        public abstract Builder leftThumbPosition(float leftThumbPosition);

        public abstract Builder rightThumbPosition(float rightThumbPosition);

        public abstract RangeSliderState build();
    }
}
