/*
 * Describes one chooser row as an immutable AutoValue value, made through builder() or copied and
 * changed through toBuilder(). The String properties may be null. The int and boolean properties
 * get no default from builder(), so build() fails unless level, belowLevel, childNodes and
 * selected are all set.
 */
package co.velrevel.client.locations.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * A row of the location chooser.
 */
@AutoValue
public abstract class MyLocationItem {

    @Nullable
    public abstract String getBusinessId();

    @Nullable
    public abstract String getState();

    @Nullable
    public abstract String getCity();

    @Nullable
    public abstract String getDisplayName();

    @Nullable
    public abstract String getPhotoUrl();

    public abstract int getLevel();

    public abstract int getBelowLevel();

    @Nullable
    public abstract String getBelowDisplayName();

    /**
     * Has no default, so it must be set even when it is 0.
     */
    public abstract int getChildNodes();

    @Nullable
    public abstract String getLocationType();

    /**
     * Changing selection means toBuilder().selected(...).build(), which yields a new item;
     * AutoValue's equals compares every property, so the old and new rows are not equal.
     */
    public abstract boolean isSelected();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_MyLocationItem.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder businessId(String businessId);

        public abstract Builder state(String state);

        public abstract Builder city(String city);

        public abstract Builder displayName(String displayName);

        public abstract Builder photoUrl(String photoUrl);

        public abstract Builder level(int level);

        public abstract Builder belowLevel(int belowLevel);

        public abstract Builder belowDisplayName(String belowDisplayName);

        public abstract Builder childNodes(int childNodes);

        public abstract Builder locationType(String locationType);

        public abstract Builder selected(boolean selected);

        public abstract MyLocationItem build();
    }
}
