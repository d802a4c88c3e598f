/*
 * Supplies the diff callback the location list's adapter is built with, so the comparison rules
 * can be injected.
 */
package co.velrevel.client.locations;

import androidx.recyclerview.widget.DiffUtil;

import co.velrevel.client.locations.models.MyLocationItem;

/**
 * Compares the location chooser's rows: the same location, the same contents.
 */
public interface ILocationsDiffUtilCallbackFactory {

    DiffUtil.ItemCallback<MyLocationItem> create();
}
