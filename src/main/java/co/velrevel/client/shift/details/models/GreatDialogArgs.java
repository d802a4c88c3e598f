/*
 * Holds what the success dialog shows. It is built only through from, which turns the arguments'
 * action into its name string and keeps the message as given.
 */
package co.velrevel.client.shift.details.models;

/**
 * The success dialog after a schedule change: the action's name and the server's message.
 */
public class GreatDialogArgs {
    public final String action;
    public final String message;

    private GreatDialogArgs(String action, String message) {
        this.action = action;
        this.message = message;
    }

    public static GreatDialogArgs from(ShiftDetailsFeatureArguments arguments, String message) {
        return new GreatDialogArgs(arguments.action.name(), message);
    }
}
