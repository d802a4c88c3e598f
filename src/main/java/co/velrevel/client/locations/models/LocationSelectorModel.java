/*
 * Holds the location chooser's state as an immutable AutoValue value. Callers change it by copying
 * through toBuilder(), setting only the fields that moved, and calling build() again. builder()
 * presets every non-nullable field, so a fresh model builds with only those defaults. The selected
 * and home locations stay null until they are set.
 */
package co.velrevel.client.locations.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

/**
 * The location chooser's state: the home and selected locations, the list and what it shows.
 */
@AutoValue
public abstract class LocationSelectorModel {

    @Nullable
    public abstract MyLocationItem getSelectedLocation();

    @Nullable
    public abstract MyLocationItem getHomeLocation();

    public abstract List<MyLocationItem> getLocationsList();

    public abstract MyLocationArguments.Action getAction();

    public abstract boolean isInProgress();

    public abstract boolean isListVisible();

    public abstract boolean isCachingProgress();

    public abstract Builder toBuilder();

    public static Builder builder() {
        // Defaults: an empty list, the GetRecent action and all three flags false, so build()
        // succeeds with nothing else set.
        return new AutoValue_LocationSelectorModel.Builder()
                .locationsList(Collections.emptyList())
                .action(MyLocationArguments.Action.GetRecent)
                .inProgress(false)
                .listVisible(false)
                .cachingProgress(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder selectedLocation(MyLocationItem selectedLocation);

        public abstract Builder homeLocation(MyLocationItem homeLocation);

        public abstract Builder locationsList(List<MyLocationItem> locationsList);

        public abstract Builder action(MyLocationArguments.Action action);

        public abstract Builder inProgress(boolean inProgress);

        public abstract Builder listVisible(boolean listVisible);

        public abstract Builder cachingProgress(boolean cachingProgress);

        public abstract LocationSelectorModel build();
    }
}
