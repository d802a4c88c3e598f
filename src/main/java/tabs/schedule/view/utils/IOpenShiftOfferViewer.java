/*
 * Callers hand over only the offer's id string; rendering is up to the implementer.
 */
package tabs.schedule.view.utils;

/**
 * Opens the viewer of an open shift offer by its id.
 */
public interface IOpenShiftOfferViewer {

    void onOpenShiftOfferViewRequested(String offerId);
}
