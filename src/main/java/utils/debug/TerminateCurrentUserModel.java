/*
 * An immutable AutoValue state object for the dialog. getBuilder starts a fresh one and toBuilder
 * copies an existing one, so an update sets only the changed properties and calls build. The
 * generated class supplies equals and hashCode over every property.
 */
package utils.debug;

import androidx.annotation.Nullable;

import base.SingleEvent;

import com.google.auto.value.AutoValue;

/**
 * What the terminate current user dialog shows: the admin's name, password and enterprise, the
 * progress, the button, the status line, and the result once the user is terminated.
 */
@AutoValue
public abstract class TerminateCurrentUserModel {

    public static Builder getBuilder() {
        return new AutoValue_TerminateCurrentUserModel.Builder();
    }

    @Nullable
    public abstract String adminName();

    @Nullable
    public abstract String adminPassword();

    @Nullable
    public abstract String enterpriseName();

    public abstract boolean progress();

    public abstract boolean runButtonEnabled();

    public abstract String actionButtonLabel();

    @Nullable
    public abstract String statusMessage();

    public abstract boolean statusMessageVisible();

    /**
     * A request to copy the result to the clipboard.
     */
    @Nullable
    public abstract SingleEvent<TerminationResult> copyToClipboardEvent();

    @Nullable
    public abstract TerminationResult terminationResult();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder adminName(String value);

        public abstract Builder adminPassword(String value);

        public abstract Builder enterpriseName(String value);

        public abstract Builder progress(boolean value);

        public abstract Builder runButtonEnabled(boolean value);

        public abstract Builder actionButtonLabel(String value);

        public abstract Builder statusMessage(String value);

        public abstract Builder statusMessageVisible(boolean value);

        public abstract Builder copyToClipboardEvent(SingleEvent<TerminationResult> value);

        public abstract Builder terminationResult(TerminationResult value);

        public abstract TerminateCurrentUserModel build();
    }
}
