/*
 * An approval item listing changed preferences, each an Item with a name and its old and new
 * values as strings.
 */
package co.velrevel.client.models;

import java.io.Serializable;
import java.util.List;

/**
 * A request of the worker to change schedule preferences: each preference changed, with its old
 * and new value.
 */
public class WorkPreferenceUpdateRequest extends Approvable {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    /**
     * A static nested Serializable class, so items serialize with the parent; values stay strings
     * whatever the preference's real type.
     */
    public static class Item implements Serializable {
        private String name;
        private String oldValue;
        private String newValue;

        public String getName() {
            return name;
        }

        public String getOldValue() {
            return oldValue;
        }

        public String getNewValue() {
            return newValue;
        }
    }
}
