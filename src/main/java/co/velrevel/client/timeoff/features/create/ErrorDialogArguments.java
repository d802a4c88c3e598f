/*
 * Carries the title and message shown by the error dialog, both fixed at construction.
 */
package co.velrevel.client.timeoff.features.create;

/** The title and message of the time off creation error dialog. */
public class ErrorDialogArguments {
    public final String title;
    public final String message;

    public ErrorDialogArguments(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
