/*
 * Builds the location chooser's diff callback. Rows match by business id and count as unchanged
 * when the items are equal.
 */
package co.velrevel.client.locations;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import co.velrevel.client.locations.models.MyLocationItem;

import javax.inject.Inject;

import utils.LegionUtils;

public class LocationsDiffUtilCallbackFactory implements ILocationsDiffUtilCallbackFactory {

    @Inject
    LocationsDiffUtilCallbackFactory() {
    }

    @Override
    public DiffUtil.ItemCallback<MyLocationItem> create() {
        return new DiffUtil.ItemCallback<MyLocationItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MyLocationItem oldItem, @NonNull MyLocationItem newItem) {
                // Items with the same business id are the same row even if other fields changed,
                // so that row is rebound in place rather than replaced.
                return LegionUtils.equals(oldItem.getBusinessId(), newItem.getBusinessId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull MyLocationItem oldItem, @NonNull MyLocationItem newItem) {
                // Relies on MyLocationItem.equals; a difference there rebinds the row.
                return oldItem.equals(newItem);
            }
        };
    }
}
