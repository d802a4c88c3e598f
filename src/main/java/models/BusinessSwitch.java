/*
 * Named on/off flag of a business, set only by deserialization; a missing enabled value reads as
 * false.
 */
package models;

import java.io.Serializable;

/**
 * A feature toggle of the business, by name.
 */
public class BusinessSwitch implements Serializable {
    private String name;
    private boolean enabled;

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
