/*
 * Holds the shift details screen's navigation and refresh signals as LiveData shared by its pages;
 * the pages call the on… methods and observe the getters. Navigation, preview and phone calls are
 * wrapped in SingleEvent. The refresh signal is a plain string, and null means a reload with no
 * shift details. Every method uses setValue, so all of them must be called on the main thread.
 */
package co.velrevel.client.shift.details.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

import base.BaseViewModel;
import base.SingleEvent;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import helpers.LegionPrefsManager;
import models.ScheduleWorkerShift;

/**
 * The shift details screen's own view model, shared by its pages: it tells the screen where to go
 * (preview in schedule, candidates, a phone call) and when to close, with the schedule changed or
 * not.
 */
public class ShiftDetailsRootViewModel extends BaseViewModel {

    /** Where the screen goes next. */
    public enum Destination { Candidates, OpenShiftCandidates, Close, CloseChanged }

    /**
     * Carries the copilot's shift details, or null after the notes change.
     */
    private final MutableLiveData<String> refreshScheduleEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<Destination>> destinationEvent = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<ScheduleWorkerShift>> previewInScheduleEvent = new MutableLiveData<>();
    private final MutableLiveData<SingleEvent<String>> phoneCallEvent = new MutableLiveData<>();

    @Inject
    ShiftDetailsRootViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager prefsManager) {
        super(stringResourcesResolver, prefsManager);
    }

    /**
     * The getters expose read-only LiveData, so only this view model posts values.
     */
    public LiveData<String> getRefreshScheduleEventLiveData() {
        return refreshScheduleEventLiveData;
    }

    public LiveData<SingleEvent<Destination>> getDestinationEvent() {
        return destinationEvent;
    }

    public LiveData<SingleEvent<ScheduleWorkerShift>> getPreviewInScheduleEvent() {
        return previewInScheduleEvent;
    }

    public LiveData<SingleEvent<String>> getPhoneCallEvent() {
        return phoneCallEvent;
    }

    /** The copilot changed a shift: the screen reloads it. */
    public void onShiftChangedByCopilot(String shiftDetails) {
        refreshScheduleEventLiveData.setValue(shiftDetails);
    }

    public void fallbackForChatCopilot() {
        // Closes as changed, the same destination a successful schedule change gives.
        destinationEvent.setValue(SingleEvent.unit(Destination.CloseChanged));
    }

    public void onIllegalState() {
        // Closes without telling the opener that the schedule changed.
        destinationEvent.setValue(SingleEvent.unit(Destination.Close));
    }

    public void onNotesUpdated() {
        refreshScheduleEventLiveData.setValue(null);
    }

    /** A schedule change succeeded: the screen closes and its opener refreshes. */
    public void onGreatDialogShown(String action) {
        destinationEvent.setValue(SingleEvent.unit(Destination.CloseChanged));
    }

    public void onShowCandidatesRequested() {
        destinationEvent.setValue(SingleEvent.unit(Destination.Candidates));
    }

    public void onOpenShiftShowCandidatesRequested() {
        destinationEvent.setValue(SingleEvent.unit(Destination.OpenShiftCandidates));
    }

    public void onPreviewInScheduleClicked(ScheduleWorkerShift shift) {
        // A null shift is dropped, and the last preview event stays in place.
        if (shift != null) previewInScheduleEvent.setValue(SingleEvent.unit(shift));
    }

    public void onOpenPhoneCall(String phoneNumber) {
        // A null number is ignored. Any other string, even an empty one, becomes a call event.
        if (phoneNumber != null) phoneCallEvent.setValue(SingleEvent.unit(phoneNumber));
    }
}
