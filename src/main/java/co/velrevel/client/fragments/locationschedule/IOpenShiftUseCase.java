/*
 * Declares the open-shift publish and delete operations as Singles keyed by shift id, each taking
 * an optional custom publish text.
 */
package co.velrevel.client.fragments.locationschedule;

import io.reactivex.Single;

/**
 * Publishes a shift as an open shift, or deletes it; each gives the schedule's new version.
 */
public interface IOpenShiftUseCase {

    Single<String> publishAll(String shiftId, String customPublishText);

    Single<String> delete(String shiftId, String customPublishText);

    /** A change the publish rules refused, with the message to show. */
    class PublishException extends Exception {
        /**
         * Holds the same text as getMessage, so callers can read it without going through
         * Throwable.
         */
        private final String errorMessage;

        public PublishException(String errorMessage) {
            super(errorMessage);
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
