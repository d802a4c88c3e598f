/*
 * Immutable AutoValue state of the manager home header: a date label, a progress flag, and three
 * one-shot events for hiding the keyboard, showing an error and opening a feature. Changes go
 * through toBuilder(), which copies every value that is not set again.
 */
package tabs.home.manager.model;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.features.IFeature;

import com.google.auto.value.AutoValue;

/**
 * The manager home's header state: the date label, whether the widgets are loading, and the
 * one-time events of the screen (hide the keyboard, show an error, open a feature).
 */
@AutoValue
public abstract class HomeTabManagerModel {

    public static Builder builder() {
        return new AutoValue_HomeTabManagerModel.Builder()
                .progress(false);
    }

    @Nullable
    public abstract String getDateLabel();

    public abstract boolean isProgress();

    @Nullable
    public abstract SingleEvent<Boolean> getDismissSoftKeyboardEvent();

    @Nullable
    public abstract SingleEvent<LegionError> getLegionErrorSingleEvent();

    @Nullable
    public abstract SingleEvent<IFeature> getFeatureEvent();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder dateLabel(String value);

        public abstract Builder progress(boolean value);

        public abstract Builder dismissSoftKeyboardEvent(SingleEvent<Boolean> value);

        public abstract Builder legionErrorSingleEvent(SingleEvent<LegionError> value);

        public abstract Builder featureEvent(SingleEvent<IFeature> value);

        public abstract HomeTabManagerModel build();
    }
}
