/*
 * Built through Builder: set a title, add label-and-minutes items in order, then build. The built
 * list is a read-only view over the builder's own list, so items added to the same builder after
 * build also show up in the earlier result.
 */
package co.velrevel.client.timeoff.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Accrued time off balances under a title: each a label and its minutes. */
public class AccruedTimeOffData {
    private final String title;
    private final List<Item> items;

    private AccruedTimeOffData(String title, List<Item> items) {
        this.title = title;
        this.items = Collections.unmodifiableList(items);
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        public final String label;
        /**
         * A boxed Double, so it is null whenever the caller passes null.
         */
        public final Double minutes;

        Item(String label, Double minutes) {
            this.label = label;
            this.minutes = minutes;
        }
    }

    public static class Builder {
        private String title;
        private final List<Item> items = new ArrayList<>();

        public Builder addTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addItem(String label, Double minutes) {
            items.add(new Item(label, minutes));
            return this;
        }

        public AccruedTimeOffData build() {
            return new AccruedTimeOffData(title, items);
        }
    }
}
