/*
 * Built through its Builder, which writes straight into one instance and hands it out from build.
 * FragmentRegularMessageDialogHolder reads the cancellable flag, message and OK label to build the
 * dialog.
 */
package co.velrevel.client.ui.dialogs;

/**
 * A plain message popup: its message, whether it can be cancelled, its image and the OK label.
 */
public class RegularMessagePopupArguments {

    private boolean cancellable;
    private int imageResId;
    private String message;
    private boolean imageVisible;
    private boolean titleVisible;
    private int okButtonLabel;

    /**
     * Each call gives a fresh Builder, and so a fresh instance.
     */
    public static Builder getBuilder() {
        return new Builder();
    }

    /** The message shown for a worker who no longer works here. */
    public static RegularMessagePopupArguments terminatedWorker(co.velrevel.client.base.interfaces.IStringResourcesResolver resolver) {
        // Cancellable, with the default OK label since none is set.
        return getBuilder().cancellable(true).message(resolver.getString(co.velrevel.client.R.string.tm_no_longer_here)).build();
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public String getMessage() {
        return message;
    }

    public int getOkButtonLabel() {
        return okButtonLabel;
    }

    /**
     * Setters return the builder for chaining; unset fields keep Java defaults: false, 0 or null.
     */
    public static class Builder {
        private final RegularMessagePopupArguments arguments = new RegularMessagePopupArguments();

        public Builder cancellable(boolean value) { arguments.cancellable = value; return this; }

        public Builder imageResId(int value) { arguments.imageResId = value; return this; }

        public Builder message(String value) { arguments.message = value; return this; }

        public Builder imageVisible(boolean value) { arguments.imageVisible = value; return this; }

        public Builder titleVisible(boolean value) { arguments.titleVisible = value; return this; }

        public Builder okButtonLabel(int value) { arguments.okButtonLabel = value; return this; }

        /**
         * Returns the builder's own instance, not a copy, so a setter called afterwards changes it
         * too and repeated builds return the same object.
         */
        public RegularMessagePopupArguments build() {
            return arguments;
        }
    }
}
