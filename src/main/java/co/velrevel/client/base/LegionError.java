/*
 * Immutable RuntimeException that the screens receive for every failure. Its flags and codes are
 * all set through Builder before get creates the instance. The fields are public and final, so
 * screens read them directly. The exception message is taken from the cause, so an error without a
 * cause has a null message.
 */
package co.velrevel.client.base;

import co.velrevel.client.base.implementations.error.LegionErrorRest;

/**
 * A failure as the screens see it: what kind of failure it was (network, server, session, ...),
 * the HTTP code if there was one, and for failures raised by the app itself an illegalArguments
 * code (-1 when there is none) and the cause; for a failed HTTP call, the error body the server sent.
 */
public class LegionError extends RuntimeException {

    /**
     * Marks that no illegal-arguments code was given. Every Builder constructor without the int
     * argument uses it.
     */
    public static final int NO_ILLEGAL_ARGUMENTS = -1;

    /**
     * Kept as a public field next to the cause passed to super, so screens can read it without
     * calling getCause.
     */
    public final Throwable cause;
    public final int illegalArguments;
    public final boolean isNetwork;
    public final boolean isServerError;
    public final boolean isSessionExpired;
    public final boolean isSSOSessionExpired;
    public final boolean isApplicationUpgradeRequired;
    public final boolean isRootedDeviceDetected;
    public final ErrorCode errorCode;
    public final ServerMaintenance serverMaintenance;
    public final LegionErrorRest legionErrorRest;

    private LegionError(Builder builder) {
        // The cause's message becomes the exception's message. For example, new
        // Builder(e).setNetwork(true).get() has e's message, isNetwork true and illegalArguments
        // -1.
        super(builder.cause == null ? null : builder.cause.getMessage(), builder.cause);
        this.cause = builder.cause;
        this.illegalArguments = builder.illegalArguments;
        this.isNetwork = builder.isNetwork;
        this.isServerError = builder.isServerError;
        this.isSessionExpired = builder.isSessionExpired;
        this.isSSOSessionExpired = builder.isSSOSessionExpired;
        this.isApplicationUpgradeRequired = builder.isApplicationUpgradeRequired;
        this.isRootedDeviceDetected = builder.isRootedDeviceDetected;
        this.errorCode = builder.errorCode;
        this.serverMaintenance = builder.serverMaintenance;
        this.legionErrorRest = builder.legionErrorRest;
    }

    /**
     * Lists every field except legionErrorRest.
     */
    @Override
    public String toString() {
        return "LegionError{" +
                "cause=" + cause +
                ", illegalArguments=" + illegalArguments +
                ", isNetwork=" + isNetwork +
                ", isServerError=" + isServerError +
                ", isSessionExpired=" + isSessionExpired +
                ", isSSOSessionExpired=" + isSSOSessionExpired +
                ", isApplicationUpgradeRequired=" + isApplicationUpgradeRequired +
                ", isRootedDeviceDetected=" + isRootedDeviceDetected +
                ", errorCode=" + errorCode +
                ", serverMaintenance=" + serverMaintenance +
                '}';
    }

    /**
     * The cause and illegalArguments are fixed by the chosen constructor. The boolean flags
     * default to false, and the error code, maintenance details and rest error default to null.
     */
    public static class Builder {

        private final Throwable cause;
        private final int illegalArguments;
        private boolean isNetwork;
        private boolean isServerError;
        private boolean isSessionExpired;
        private boolean isSSOSessionExpired;
        private boolean isApplicationUpgradeRequired;
        private boolean isRootedDeviceDetected;
        private ErrorCode errorCode;
        private ServerMaintenance serverMaintenance;
        private LegionErrorRest legionErrorRest;

        /**
         * All four constructors lead to the two-argument one. A missing cause is null and a
         * missing code is NO_ILLEGAL_ARGUMENTS.
         */
        public Builder() {
            this(null, NO_ILLEGAL_ARGUMENTS);
        }

        public Builder(int illegalArguments) {
            this(null, illegalArguments);
        }

        public Builder(Throwable cause) {
            this(cause, NO_ILLEGAL_ARGUMENTS);
        }

        public Builder(Throwable cause, int illegalArguments) {
            this.cause = cause;
            this.illegalArguments = illegalArguments;
        }

        /**
         * Each setter overwrites its field and returns the builder, so calls can be chained in any
         * order.
         */
        public Builder setNetwork(boolean network) {
            isNetwork = network;
            return this;
        }

        public Builder setServerError(boolean serverError) {
            isServerError = serverError;
            return this;
        }

        public Builder setSessionExpired(boolean sessionExpired) {
            isSessionExpired = sessionExpired;
            return this;
        }

        public Builder setSSOSessionExpired(boolean ssoSessionExpired) {
            isSSOSessionExpired = ssoSessionExpired;
            return this;
        }

        public Builder setApplicationUpgradeRequired(boolean applicationUpgradeRequired) {
            isApplicationUpgradeRequired = applicationUpgradeRequired;
            return this;
        }

        public Builder setRootedDeviceDetected(boolean rootedDeviceDetected) {
            isRootedDeviceDetected = rootedDeviceDetected;
            return this;
        }

        public Builder setErrorCode(ErrorCode errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setServerMaintenance(ServerMaintenance serverMaintenance) {
            this.serverMaintenance = serverMaintenance;
            return this;
        }

        public Builder setLegionErrorRest(LegionErrorRest legionErrorRest) {
            this.legionErrorRest = legionErrorRest;
            return this;
        }

        /**
         * Creates a new LegionError from the builder's current values on every call.
         */
        public LegionError get() {
            return new LegionError(this);
        }
    }
}
