/*
 * Holds the screen's state as one SchedulePreferencesModel in live data, replaced whole on every
 * change. onResumed calls load, which fetches the preferences and publishes them. onSaveClicked
 * sends an update, then reuses load with a one-shot event telling the view to clear the comment.
 * Both requests share the io-to-ui threading and one failure path.
 */
package co.velrevel.client.fragments.preference.work;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.local.schedule.SchedulePreferences;
import co.velrevel.client.models.rest.preferences.schedule.SchedulePreferencesResponse;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.schedulepreferences.UpdateSchedulePreferencesRest;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IUserIdResolver;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

/**
 * The worker's work preferences at a business (hours and shifts a week, shift length, volunteering
 * for more work), read from the backend when the screen shows and saved with a comment; after a
 * save they are read again and the comment is cleared.
 */
public class NewWorkPreferenceViewModel extends BaseViewModel {

    private final WorkPreferenceArguments arguments;
    private final LegionService legionService;
    private final IUserIdResolver userIdResolver;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final MutableLiveData<SchedulePreferencesModel> schedulePreferencesModelLiveData =
            new MutableLiveData<>(model(null, true, null));
    private Disposable disposable;
    /**
     * The pending update, kept apart from the fetch so that a reload never cancels a save.
     */
    private Disposable saveDisposable;

    @AssistedInject
    NewWorkPreferenceViewModel(@Assisted WorkPreferenceArguments arguments,
                               IStringResourcesResolver stringResourcesResolver,
                               LegionPrefsManager legionPrefsManager,
                               LegionService legionService,
                               IUserIdResolver userIdResolver,
                               ISchedulersProvider schedulersProvider,
                               ILegionErrorGenerator legionErrorGenerator) {
        super(stringResourcesResolver, legionPrefsManager);
        this.arguments = arguments;
        this.legionService = legionService;
        this.userIdResolver = userIdResolver;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
    }

    public LiveData<SchedulePreferencesModel> getSchedulePreferencesModelLiveData() {
        return schedulePreferencesModelLiveData;
    }

    /**
     * Fetches again on every resume, so changes made elsewhere show when the user returns; no
     * comment-clear event is sent.
     */
    public void onResumed() {
        load(null);
    }

    /** Sends the thumbs of the three sliders (hours, shift length, shifts a week), the switch and the comment. */
    public void onSaveClicked(int[] hours, int[] shiftLength, int[] shifts, boolean volunteerMoreHours, String comment) {
        SchedulePreferencesModel current = schedulePreferencesModelLiveData.getValue();
        // Saving before the preferences have loaded does nothing.
        if (current == null || current.getSchedulePreferences() == null) return;
        UpdateSchedulePreferencesRest body = new UpdateSchedulePreferencesRest();
        body.businessId = arguments.getBusinessId();
        body.workerId = userIdResolver.getUserId();
        // Index 0 of each array is sent as the minimum and index 1 as the maximum. For hours {20,
        // 40}, the minimum is 20 and the weekly hours 40.
        body.numHoursPerWeekMin = hours[0];
        body.numHoursPerWeek = hours[1];
        body.shiftMinLength = shiftLength[0];
        body.shiftMaxLength = shiftLength[1];
        body.numShiftsPerWeekMin = shifts[0];
        body.numShiftsPerWeek = shifts[1];
        // When the option is hidden, null goes out instead of the switch's state.
        body.volunteerMoreHours = current.isVSLOptionShown() ? volunteerMoreHours : null;
        body.comment = comment;
        // Shows progress and disables the form while keeping the current preferences on screen.
        schedulePreferencesModelLiveData.setValue(model(current.getSchedulePreferences(), true, null));
        // A pending fetch could finish after this point and overwrite the progress state, so it is
        // cancelled along with any earlier save.
        Extensions.disposeIt(disposable);
        Extensions.disposeIt(saveDisposable);
        saveDisposable = legionService.updateSchedulePreferences(body)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(__ -> load(SingleEvent.unit(Unit.INSTANCE)), this::onFailure);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Extensions.disposeIt(disposable);
        Extensions.disposeIt(saveDisposable);
    }

    private void load(SingleEvent<Unit> clearCommentSectionEvent) {
        Extensions.disposeIt(disposable);
        disposable = legionService.getSchedulePreferences(userIdResolver.getUserId(), arguments.getBusinessId())
                .map(SchedulePreferencesResponse::toSchedulePreferences)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(preferences -> schedulePreferencesModelLiveData.setValue(
                        model(preferences, false, clearCommentSectionEvent)), this::onFailure);
    }

    private void onFailure(Throwable throwable) {
        SchedulePreferencesModel current = schedulePreferencesModelLiveData.getValue();
        // Keeps whatever preferences were shown, or none, and ends the progress state. The event
        // is dropped, so a failed save never clears the comment.
        schedulePreferencesModelLiveData.setValue(model(current == null ? null : current.getSchedulePreferences(), false, null));
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    private static SchedulePreferencesModel model(SchedulePreferences preferences, boolean inProgress,
                                                  SingleEvent<Unit> clearCommentSectionEvent) {
        // Every flag requires loaded preferences, so null preferences make them all false. One
        // flag records that the backend sent any volunteer value, and another that the value is
        // true. The form is editable only when the preferences are mutable and no request is
        // running.
        boolean isLoaded = preferences != null;
        return new SchedulePreferencesModel(preferences, inProgress,
                isLoaded && preferences.getVolunteerMoreHours() != null,
                isLoaded && Boolean.TRUE.equals(preferences.getVolunteerMoreHours()),
                isLoaded && preferences.getScheduleAgreementPolicy() != null,
                isLoaded && preferences.isMutable() && !inProgress,
                clearCommentSectionEvent, isLoaded, isLoaded);
    }

    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<NewWorkPreferenceViewModel, WorkPreferenceArguments> {
    }
}
