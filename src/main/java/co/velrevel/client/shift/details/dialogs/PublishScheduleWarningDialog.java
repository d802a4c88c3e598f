package co.velrevel.client.shift.details.dialogs;

/**
 * The warning shown when a schedule change is refused by the publish rules.
 */
public class PublishScheduleWarningDialog {

    public static class Arguments {
        private final String message;

        public Arguments(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
