/*
 * An approval item that adds only the effective moment, kept as an unparsed string.
 */
package co.velrevel.client.models;

/**
 * A termination, inactivation or reactivation taking effect at effectiveDateTime.
 */
public class ApprovableTermination extends Approvable {
    private String effectiveDateTime;

    public String getEffectiveDateTime() {
        return effectiveDateTime;
    }
}
