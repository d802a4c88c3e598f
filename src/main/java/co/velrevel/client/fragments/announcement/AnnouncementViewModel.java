/*
 * Holds the announcement screen's state as an AnnouncementFragmentData. The constructor builds the
 * first state from the user's permissions. After that, copy makes new states that change only the
 * progress and list-visibility flags. onRefreshRequested loads the first page on the io scheduler
 * and delivers it on the ui scheduler, filling the list LiveData and the state. Taps publish
 * one-time features for the fragment to navigate to. Only one load runs at a time, and clearing
 * the view model cancels it.
 */
package co.velrevel.client.fragments.announcement;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureType;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureArguments;
import co.velrevel.client.di.modules.starter.AnnouncementViewerArguments;
import co.velrevel.client.models.Announcement;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import helpers.LegionPrefsManager;
import helpers.permissions.IPermissionResolver;
import helpers.permissions.Permission;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's announcements: the screen's state (AnnouncementFragmentData), the list, and the
 * feature a tap opens (the announcement's viewer, or writing one).
 */
public class AnnouncementViewModel extends BaseViewModel {

    /**
     * Passed with offset 0 as the only page requested; no later pages are ever asked for.
     */
    private static final int PAGE_SIZE = 50;

    private final LegionService legionService;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IConversationFeatureFactory featureFactory;
    private final MutableLiveData<AnnouncementFragmentData> dataLiveData = new MutableLiveData<>();
    /**
     * Starts with an empty list, so the adapter gets a non-null list before the first load.
     */
    private final MutableLiveData<List<Announcement>> announcementsLiveData = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<SingleEvent<IFeature>> featureLiveData = new MutableLiveData<>();
    /**
     * The load in flight, replaced on every refresh.
     */
    private Disposable disposable;

    @Inject
    AnnouncementViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager,
                          LegionService legionService, ISchedulersProvider schedulersProvider,
                          ILegionErrorGenerator legionErrorGenerator, IPermissionResolver permissionResolver,
                          IConversationFeatureFactory featureFactory) {
        super(stringResourcesResolver, legionPrefsManager);
        this.legionService = legionService;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        this.featureFactory = featureFactory;
        // The arguments are positional and must follow AnnouncementFragmentData's constructor
        // order. The view and send permissions are read only here, not on refresh. This value is
        // never null, and copy relies on that.
        dataLiveData.setValue(new AnnouncementFragmentData(false, false,
                permissionResolver.isAllowed(Permission.ViewAnnouncements),
                permissionResolver.isAllowed(Permission.SendAnnouncements), false, false, R.color.blue_disabled,
                false, R.color.blue_disabled, R.string.read_all, false, false, R.string.announcements_empty_state,
                false, false, false, false));
    }

    public LiveData<AnnouncementFragmentData> getDataLiveData() {
        return dataLiveData;
    }

    public LiveData<List<Announcement>> getAnnouncementsLiveData() {
        return announcementsLiveData;
    }

    public LiveData<SingleEvent<IFeature>> getFeatureLiveData() {
        return featureLiveData;
    }

    /** Reads the announcements again (on resume and on a pull). */
    public void onRefreshRequested() {
        // Turning progress on while keeping list visibility hides the empty label during the load,
        // because copy shows it only when the list is hidden and nothing is loading.
        dataLiveData.setValue(copy(true, dataLiveData.getValue().isListVisible()));
        // Disposing the earlier load keeps a late response from overwriting a newer one, for
        // example when a resume and a pull happen together.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = legionService.getAnnouncementsSingle(0, PAGE_SIZE)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(response -> {
                    // A null record list counts as empty.
                    final List<Announcement> records = response.getRecords() != null ? response.getRecords() : new ArrayList<>();
                    announcementsLiveData.setValue(records);
                    // With 0 records, the list hides and the empty label shows. With 3 records,
                    // the list shows and the label hides.
                    dataLiveData.setValue(copy(false, !records.isEmpty()));
                }, throwable -> {
                    // On failure the spinner stops and the list keeps its earlier visibility. If
                    // the list was hidden, the empty label now shows.
                    dataLiveData.setValue(copy(false, dataLiveData.getValue().isListVisible()));
                    handleLegionError(legionErrorGenerator.generate(throwable));
                }));
    }

    public void onAnnouncementClicked(Announcement announcement) {
        // The viewer is opened from the announcement's id and type only.
        featureLiveData.setValue(SingleEvent.unit(featureFactory.openAnnouncementViewer(
                new AnnouncementViewerArguments(announcement.getObjectId(), announcement.getType()))));
    }

    public void onCreateClicked() {
        // Opens the writer in Create mode with no existing announcement.
        featureLiveData.setValue(SingleEvent.unit(featureFactory.openAnnouncement(
                new MessageAnnouncementFeatureArguments(MessageAnnouncementFeatureType.Create, null))));
    }

    /**
     * Rebuilds every field from the current state, changing only progress, list visibility and the
     * derived empty-label flag. The one fixed argument, true, sets a flag that starts false in the
     * constructor.
     */
    private AnnouncementFragmentData copy(boolean progress, boolean listVisible) {
        final AnnouncementFragmentData data = dataLiveData.getValue();
        return data.copy(progress, data.isEditMode(), data.isMessagingEnabled(),
                data.isCreateAnnouncementPermissionGranted(), data.isDeleteAnnouncementButtonEnabled(),
                data.isDeleteButtonVisible(), data.getDeleteAnnouncementButtonTextColor(),
                data.isReadAnnouncementButtonEnabled(), data.getReadAnnouncementButtonTextColor(),
                data.getReadAnnouncementButtonLabel(), listVisible, !listVisible && !progress,
                data.getEmptyListLabel(), data.isEditorVisible(), true, data.isMainEditButtonVisible(),
                data.isReadButtonVisible());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling here stops a pending load from calling back after the view model is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
