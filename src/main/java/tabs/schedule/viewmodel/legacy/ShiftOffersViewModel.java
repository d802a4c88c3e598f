package tabs.schedule.viewmodel.legacy;

import adapters.ShiftOffersAdapterCallback;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.models.rest.ShiftOfferRest;
import co.velrevel.client.pay.model.LIPMessagingType;
import co.velrevel.client.repository.shift.INewShiftOfferCountContract;
import co.velrevel.client.repository.shift.IShiftOfferRepository;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.shift.offer.cancelclaim.business.IOfferClaimCancelArgumentsGenerator;
import co.velrevel.client.shift.offer.cancelclaim.models.OfferClaimCancelArguments;
import co.velrevel.client.shift.offer.claim.business.IOfferClaimArgumentsGenerator;
import co.velrevel.client.shift.offer.claim.business.OfferClaimResult;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;
import co.velrevel.client.shift.offer.decline.business.IOfferDeclineArgumentsGenerator;
import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments;
import co.velrevel.client.ui.dialogs.SimpleGreatDialogArguments;
import co.velrevel.client.usecases.ICalendarWeekMapper;
import co.velrevel.client.usecases.IFastLogger;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;
import helpers.pendo.PendoEventNames;
import helpers.pendo.PendoTracker;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Named;

import models.ShiftOffer;

import org.threeten.bp.LocalDate;

import tabs.schedule.business.ILocalBroadcastReceiver;
import tabs.schedule.business.IShiftOffersMapper;
import tabs.schedule.business.IShiftOffersRepository;
import tabs.schedule.model.LocalBroadcast;
import tabs.schedule.model.ScheduleMainModel;
import tabs.schedule.model.ShiftOfferStatus;
import tabs.schedule.model.ShiftOfferStatusChangeDialogArguments;
import tabs.schedule.model.ShiftOfferType;
import tabs.schedule.model.ShiftOffersModel;
import tabs.schedule.model.ShiftOffersQuery;
import tabs.schedule.model.ShiftOffersWrappedQuery;
import tabs.schedule.model.features.OpenShiftOfferViewerFeature;
import tabs.schedule.model.features.SwapShiftOfferViewerFeature;
import tabs.schedule.view.filter.legacy.LegacyShiftOffersFilterModel;
import tabs.schedule.view.multirole.common.MultiRoleShiftOffer;
import tabs.schedule.viewmodel.arguments.ShiftOffersArguments;

import utils.CalendarWeek;
import utils.CalendarWeekDay;
import utils.LegionUtils;

/**
 * ViewModel behind the legacy Shift Offers list. It turns filter, date and list events into
 * repository queries. It publishes two LiveData streams: a screen model that carries one-shot
 * events, and the list of offers. Every setValue call happens on the UI scheduler or on the
 * caller's thread.
 */
public class ShiftOffersViewModel extends BaseViewModel implements ShiftOffersAdapterCallback {

    private final ShiftOffersArguments shiftOffersArguments;
    private final boolean isForceRefreshRequiredOnDateChange;
    private final boolean isForceRefreshRequiredOnFilterChange;
    private final IStringResourcesResolver stringResourcesResolver;
    private final IShiftOffersRepository shiftOffersRepository;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final ICalendarWeekMapper calendarWeekMapper;
    private final IOfferClaimArgumentsGenerator offerClaimArgumentsGenerator;
    private final IOfferDeclineArgumentsGenerator offerDeclineArgumentsGenerator;
    private final IShiftOfferRepository shiftOfferRepository;
    private final ILocalBroadcastReceiver localBroadcastReceiver;
    private final INewShiftOfferCountContract.ICountRepository newShiftOfferCountRepository;
    private final IOfferClaimCancelArgumentsGenerator offerClaimCancelArgumentsGenerator;
    private final IShiftOffersMapper shiftOffersMapper;
    private final IFastLogger fastLogger;
    private final MutableLiveData<ShiftOffersModel> shiftOffersModelMutableLiveData;
    private final MutableLiveData<List<MultiRoleShiftOffer>> shiftOffersListMutableLiveData;
    PendoTracker pendoTracker;
    /**
     * Set on the first completed load. It ensures the offer id from the arguments is matched, and
     * its details opened, at most once per ViewModel.
     */
    private boolean isShiftOffersArgumentsHandled;
    /**
     * Only one list load runs at a time. Any new load disposes this one first, so a stale result
     * can never overwrite a newer query.
     */
    private Disposable refreshListDisposable;
    private Disposable updateOfferStatusDisposable;

    @AssistedInject
    ShiftOffersViewModel(
            @Assisted ShiftOffersArguments shiftOffersArguments,
            @Named("IS_SHIFT_OFFERS_LIST_FORCE_REFRESH_REQUIRED_ON_DATE_CHANGE") boolean isForceRefreshRequiredOnDateChange,
            @Named("IS_SHIFT_OFFERS_LIST_FORCE_REFRESH_REQUIRED_ON_FILTER_CHANGE") boolean isForceRefreshRequiredOnFilterChange,
            IStringResourcesResolver stringResourcesResolver,
            IShiftOffersRepository shiftOffersRepository,
            ISchedulersProvider schedulersProvider,
            ILegionErrorGenerator legionErrorGenerator,
            LegionPrefsManager legionPrefsManager,
            ICalendarWeekMapper calendarWeekMapper,
            IOfferClaimArgumentsGenerator offerClaimArgumentsGenerator,
            IOfferDeclineArgumentsGenerator offerDeclineArgumentsGenerator,
            IShiftOfferRepository shiftOfferRepository,
            ILocalBroadcastReceiver localBroadcastReceiver,
            INewShiftOfferCountContract.ICountRepository newShiftOfferCountRepository,
            IOfferClaimCancelArgumentsGenerator offerClaimCancelArgumentsGenerator,
            IShiftOffersMapper shiftOffersMapper,
            IFastLogger fastLogger,
            PendoTracker pendoTracker) {
        super(stringResourcesResolver, legionPrefsManager);
        this.shiftOffersArguments = shiftOffersArguments;
        this.isForceRefreshRequiredOnDateChange = isForceRefreshRequiredOnDateChange;
        this.isForceRefreshRequiredOnFilterChange = isForceRefreshRequiredOnFilterChange;
        this.stringResourcesResolver = stringResourcesResolver;
        this.shiftOffersRepository = shiftOffersRepository;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        this.calendarWeekMapper = calendarWeekMapper;
        this.offerClaimArgumentsGenerator = offerClaimArgumentsGenerator;
        this.offerDeclineArgumentsGenerator = offerDeclineArgumentsGenerator;
        this.shiftOfferRepository = shiftOfferRepository;
        this.localBroadcastReceiver = localBroadcastReceiver;
        this.newShiftOfferCountRepository = newShiftOfferCountRepository;
        this.offerClaimCancelArgumentsGenerator = offerClaimCancelArgumentsGenerator;
        this.shiftOffersMapper = shiftOffersMapper;
        // The tagged logger returned by with(this) is the one kept; the injected instance is not
        // stored.
        this.fastLogger = fastLogger.with(this);
        shiftOffersModelMutableLiveData = new MutableLiveData<>(getDefaultModel());
        shiftOffersListMutableLiveData = new MutableLiveData<>(Collections.emptyList());
        // Balanced by unsubscribe() in onCleared. Keep the two calls paired, or the receiver
        // outlives this ViewModel.
        localBroadcastReceiver.subscribe();
        this.fastLogger.log("Constructor " + shiftOffersArguments);
        this.pendoTracker = pendoTracker;
    }

    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<ShiftOffersViewModel, ShiftOffersArguments> {
        ShiftOffersViewModel create(ShiftOffersArguments shiftOffersArguments);
    }

    @Override
    protected void onCleared() {
        fastLogger.log("onCleared");
        super.onCleared();
        // Pending requests are disposed so their callbacks never touch LiveData after the
        // ViewModel is cleared.
        Extensions.disposeIt(refreshListDisposable);
        Extensions.disposeIt(updateOfferStatusDisposable);
        localBroadcastReceiver.unsubscribe();
    }

    @Override
    public void onDeclinesMultiRoleShiftOffer(MultiRoleShiftOffer multiRoleShiftOffer) {
        // Only the single-offer decline path is supported here. Reaching this callback means the
        // adapter is wired for multi-role declines, so it fails loudly.
        throw new RuntimeException("Must not get called!");
    }


    /* public interface */

    public LiveData<ShiftOffersModel> getShiftOffersModelLiveData() {
        return shiftOffersModelMutableLiveData;
    }

    public LiveData<List<MultiRoleShiftOffer>> getShiftOffersListLiveData() {
        return shiftOffersListMutableLiveData;
    }

    public LiveData<LocalBroadcast> getLocalBroadcastLiveData() {
        return localBroadcastReceiver.localBroadcastSource();
    }

    /*
     * Command that initiates filtering of Shift Offers by @param shiftOffersFilterModel
     *
     * The very first non-null filter model always forces the query; afterwards
     * the query is forced only if refresh on filter change is required.
     */
    public void onShiftOffersFilterModelChanged(LegacyShiftOffersFilterModel shiftOffersFilterModel) {
        fastLogger.log("onShiftOffersFilterModelChanged " + shiftOffersFilterModel);

        // A null filter model means no filter has been chosen yet, so there is nothing to query.
        if (shiftOffersFilterModel == null)
            return;
        ShiftOffersModel currentModel = getCurrentModel();
        /*
         * Note that on the very first Filtering operation against the screen
         * the filter model is in reset (null) state.
         *
         * As soon as the model is defined, we call the very same API endpoint,
         * regardless if filter model has or hasn't changed.
         *
         * If this is not a case scenario we are calling the API based on the REFRESH Mode
         */
        /* Was Filter model open? Or was it being open for the first time?*/
        LegacyShiftOffersFilterModel currentFilterModel = currentModel.shiftOffersFilterModel();
        boolean isFirstFilteringCall;
        if (currentFilterModel == null) {
            fastLogger.log("onShiftOffersFilterModelChanged: FILTERS ARE DEFINED NOW " + shiftOffersFilterModel);
            // The new filter is stored before querying. Because the old filter is still null, the
            // old query resolves to null and cannot equal the new one.
            currentModel = currentModel.toBuilder().shiftOffersFilterModel(shiftOffersFilterModel).build();
            shiftOffersModelMutableLiveData.setValue(currentModel);
            isFirstFilteringCall = true;
        } else {
            // After the first filter, a query identical to the previous one is skipped unless the
            // injected flag forces a refresh.
            isFirstFilteringCall = isForceRefreshRequiredOnFilterChange;
        }

        /* Get date selected by user on Schedule*/
        LocalDate localDate = currentModel.localDate();
        // The date arrives separately through onScheduleMainModelChange. Until it does, filter
        // changes are recorded but not queried.
        if (localDate == null) {
            fastLogger.log("onShiftOffersFilterModelChanged: inconsistent state, LocalDate is not defined.");
            shiftOffersModelMutableLiveData.setValue(currentModel.toBuilder().shiftOffersFilterModel(shiftOffersFilterModel).build());
            return;
        }
        /*
         * Trigger filtering and display of the Shift Offers List using selected filter
         */
        makeShiftOffersQuery(currentFilterModel, shiftOffersFilterModel, localDate, isFirstFilteringCall);
    }

    // Same rules
    public void onScheduleMainModelChange(ScheduleMainModel scheduleMainModel) {

        if (scheduleMainModel == null) {
            return;
        }
        /*
         * Shift Offers List ignores LocalDate changes when the currently selected Date belongs
         * to the same logical week as the previously selected Date, as the list contains
         * the offers for the whole week.
         * Recommended offers mode is ignored entirely.
         */
        if (scheduleMainModel.getShiftOffersMode() != null && !scheduleMainModel.getShiftOffersMode().isRecommendedOffersMode()) {
            // Tab index 2 is compared literally; the banner event is tracked before any date
            // checks run.
            if (scheduleMainModel.getSelectedTab() == 2) {
                pendoTracker.trackEventForBanner(LIPMessagingType.OFFER_BANNER, PendoEventNames.BANNER_DISPLAYED);
            }

            /* Extract date selected by user on Schedule*/
            LocalDate localDate = scheduleMainModel.getSelectedDate();

            if (localDate == null) {
                fastLogger.log("onScheduleMainModelChange: no date, inconsistent state.");
                return;
            }


            ShiftOffersModel currentModel = getCurrentModel();

            /*
             * Note that on the very first Filtering operation against the screen
             * the local date is in reset (null) state.
             *
             * As soon as the date is defined, we call the very same API endpoint.
             *
             * If this is not a case scenario we are calling the API based on the REFRESH Mode
             */
            /* Was LocalDate model open? Or was it being open for the first time?*/
            LocalDate currentLocalDate = currentModel.localDate();
            boolean isFirstFilteringCall;
            if (currentLocalDate == null) {
                fastLogger.log("onScheduleMainModelChange: LOCAL DATE IS DEFINED NOW " + localDate);
                // The first date is written into the model here, but currentLocalDate stays null.
                // isSameWeek therefore returns -1 and the query goes ahead.
                currentModel = currentModel.toBuilder().localDate(localDate).build();
                shiftOffersModelMutableLiveData.setValue(currentModel);
                isFirstFilteringCall = true;
            } else {
                isFirstFilteringCall = isForceRefreshRequiredOnDateChange;
            }

            /*
             * Filtering is not required if the date has been changed within the same logical week
             */
            int dayIndexInWeek = isSameWeek(localDate, currentLocalDate);
            if (dayIndexInWeek >= 0)/* same week */ {
                fastLogger.log("onScheduleMainModelChange: DATE CHANGED -> SAME WEEK" + localDate);
                return;
            }

            /*
             * Extract most recently selected shift offers filter model as it is used for filtering
             */
            LegacyShiftOffersFilterModel currentFilterModel = currentModel.shiftOffersFilterModel();
            // The date change is stored, but nothing loads until the first filter model arrives.
            if (currentFilterModel == null) {
                fastLogger.log("onScheduleMainModelChange: inconsistent state, ShiftOffersFilterModel is not defined.");
                shiftOffersModelMutableLiveData.setValue(currentModel.toBuilder().localDate(localDate).build());
                return;
            }
            /*
             * Trigger filtering and display of the Shift Offers List using most recently selected Filter
             */
            makeShiftOffersQuery(currentFilterModel, currentLocalDate, localDate, isFirstFilteringCall);
        }
    }

    /*
     * Raised when the user requests the filter
     */
    public void onFilterRequested() {
        fastLogger.log("onFilterRequested");
        shiftOffersModelMutableLiveData.setValue(getCurrentModel().toBuilder().filterRequestEvent(SingleEvent.unit()).build());
    }

    /*
     * Reloads the Shift Offers List with the current filter and date
     */
    public void onRefreshRequested() {
        fastLogger.log("onRefreshRequested");

        ShiftOffersModel currentModel = getCurrentModel();

        // Refresh is refused while a load is running or before any filter exists. This also keeps
        // the pull-to-refresh, broadcast and dialog callbacks from stacking up loads.
        if (currentModel.progress() || currentModel.shiftOffersFilterModel() == null) {
            fastLogger.log("onRefreshRequested: IN PROGRESS or shiftOffersFilterModel is null. SKIPPING");
            return;
        }

        ShiftOffersQuery shiftOffersQuery = createShiftOffersQuery(currentModel.shiftOffersFilterModel(), currentModel.localDate());

        if (shiftOffersQuery == null) {
            fastLogger.log("onRefreshRequested: No query. SKIPPING");
            return;
        }

        // A manual refresh always bypasses the redundant-query check.
        ShiftOffersWrappedQuery shiftOffersWrappedQuery = ShiftOffersWrappedQuery.create(shiftOffersQuery, true);

        // The new-offer count repository is notified before the reload starts.
        newShiftOfferCountRepository.onChanged();

        performCallToRepository(shiftOffersWrappedQuery, currentModel.shiftOffersFilterModel());
    }


    /*
     * Event received from Shift Offers List, raised when user taps on the item in order to view it's details
     * In response to such event either Detailed Shift Offers View or Swap Shift Offer Viewer must be displayed.
     */
    @Override
    public void onShiftOfferClicked(int adapterPosition) {
        fastLogger.log("onShiftOfferClicked " + adapterPosition);
        ShiftOffer shiftOffer = getShiftOffer(adapterPosition);
        if (shiftOffer == null)
            return;
        onClickShift(shiftOffer, adapterPosition);
    }

    /*
     * Event received from Shift Offers List, raised when the blue swipe button is clicked
     * In response to such event either Shift Offer Decline or Cancel Claim confirmation screen
     * Must be displayed depending on the Shift Offer Status
     */

    @Override
    public void onBlueSwipeButtonClicked(int adapterPosition) {
        fastLogger.log("onBlueSwipeButtonClicked " + adapterPosition);
        String offerStatus = getOfferStatusLowerCase(adapterPosition);
        // Statuses are compared lowercased with Locale.ROOT, so a locale-specific case mapping
        // cannot break the match. An out-of-range position gives "" and does nothing.
        if ("Proposed".toLowerCase(Locale.ROOT).equals(offerStatus)) {
            onDeclinesShiftOffer(getShiftOffer(adapterPosition));
        } else if ("Claimed".toLowerCase(Locale.ROOT).equals(offerStatus)) {
            onCancelShift(getShiftOffer(adapterPosition));
        }
    }

    /*
     * Event received from Shift Offers List, raised when the orange swipe button is clicked
     * In response to such event the Shift Offer Claim confirmation screen
     * Must be displayed depending on the Shift Offer Status
     */
    @Override
    public void onOrangeSwipeButtonClicked(int adapterPosition) {
        fastLogger.log("onOrangeSwipeButtonClicked " + adapterPosition);
        String offerStatus = getOfferStatusLowerCase(adapterPosition);
        // Both Proposed and Declined offers can be claimed from the orange button.
        if ("Proposed".toLowerCase(Locale.ROOT).equals(offerStatus)) {
            onClaimShiftOffer(getShiftOffer(adapterPosition));
        } else if ("Declined".toLowerCase(Locale.ROOT).equals(offerStatus)) {
            onClaimShiftOffer(getShiftOffer(adapterPosition));
        }
    }


    @Override
    public void onClickShift(ShiftOffer shiftOffer, int indexToPassOn) {

        fastLogger.log("onClickShift " + shiftOffer + " " + indexToPassOn);

        if (shiftOffer == null) {
            return;
        }

        String offerType = shiftOffer.getOfferType();
        Object feature;
        // Offer types are matched exactly and case-sensitively. Any unknown type is logged and
        // ignored, so no viewer opens.
        if ("Open".equals(offerType)) {
            feature = new OpenShiftOfferViewerFeature(shiftOffer, false);
        } else if ("ShiftSwap".equals(offerType)) {
            feature = new SwapShiftOfferViewerFeature(shiftOffer, false);
        } else if ("Cover".equals(offerType)) {
            /*
             * Cover offers are viewed using the Open Shift Offer Viewer.
             */
            feature = new OpenShiftOfferViewerFeature(shiftOffer, false);
        } else {
            fastLogger.log("onClickShift: unsupported offer type " + shiftOffer.getOfferType());
            return;
        }

        ShiftOffersModel currentModel = getCurrentModel();
        shiftOffersModelMutableLiveData.setValue(currentModel.toBuilder().featureSingleEvent(SingleEvent.unit(feature)).build());
    }

    @Override
    public void onDeclinesShiftOffer(ShiftOffer shiftOffer) {
        // Declining only emits a confirmation event; the actual decline is reported back through
        // onOfferDeclined.
        fastLogger.log("onDeclinesShift " + shiftOffer);

        if (shiftOffer == null) {
            return;
        }

        OfferDeclineArguments offerDeclineArguments = offerDeclineArgumentsGenerator.generate(shiftOffer);

        if (offerDeclineArguments == null) {
            fastLogger.log("onDeclinesShiftOffer: cannot create offerDeclineArguments with " + shiftOffer);
            return;
        }

        shiftOffersModelMutableLiveData.setValue(
                getCurrentModel()
                        .toBuilder()
                        .offerDeclineArgumentsEvent(SingleEvent.unit(offerDeclineArguments))
                        .build()
        );
    }

    @Override
    public void onClaimShiftOffer(ShiftOffer shiftOffer) {
        fastLogger.log("onClaimShift " + shiftOffer);
        if (shiftOffer == null)
            return;

        OfferClaimArguments offerClaimArguments = offerClaimArgumentsGenerator.generate(shiftOffer);

        if (offerClaimArguments == null) {
            fastLogger.log("onClaimShift: cannot create OfferClaimArguments with " + shiftOffer);
            return;
        }

        shiftOffersModelMutableLiveData.setValue(
                getCurrentModel()
                        .toBuilder()
                        .offerClaimArgumentsEvent(SingleEvent.unit(offerClaimArguments))
                        .build()
        );
    }

    @Override
    public void onCancelShift(ShiftOffer shiftOffer) {
        fastLogger.log("onCancelShift (cancel claim)" + shiftOffer);

        // Unlike decline and claim, there is no null guard here. A null offer, or null arguments,
        // is passed straight to the generator and the event.
        OfferClaimCancelArguments offerClaimCancelArguments = offerClaimCancelArgumentsGenerator.generate(shiftOffer);

        shiftOffersModelMutableLiveData.setValue(
                getCurrentModel()
                        .toBuilder()
                        .offerClaimCancelArgumentsEvent(SingleEvent.unit(offerClaimCancelArguments))
                        .build()
        );
    }

    /*
     * This callback is seemingly used to receive item click notifications.
     * We are not using it as we have our own version of item click handler..
     */

    public void onItemClick(int indexToPassOn) {
        fastLogger.log("onItemClick (ignored) " + indexToPassOn);
    }

    /*
     * This method is seemingly used to handle the case where some child view (e.g. swap shift offer viewer)
     * requires list refresh on return
     */

    public void onChildScreenReturned(int requestCode, boolean isListNeedsUpdate) {
        fastLogger.log("onChildScreenReturned " + requestCode + " " + isListNeedsUpdate);
        if (isListNeedsUpdate)
            onRefreshRequested();
    }

    /*
     * Subscriber for the Shift Offer Claim Event.
     * Shift Offer List refreshing is expected in this case regardless the Tab.
     */

    public void onClaimShiftOfferSuccess(OfferClaimResult offerClaimResult) {
        fastLogger.log("onClaimShiftOfferSuccess " + offerClaimResult);
        /*
         * We are refreshing list to reflect the fact that offer has been claimed.
         */

        ShiftOffersModel currentModel = getCurrentModel();

        ShiftOffersQuery shiftOffersQuery = createShiftOffersQuery(currentModel.shiftOffersFilterModel(), currentModel.localDate());

        if (shiftOffersQuery == null) {
            fastLogger.log("onClaimShiftOfferSuccess: No query. SKIPPING");
            return;
        }

        // This path sets its own progress flag instead of calling performCallToRepository. The
        // list is not cleared first, and the filter label and empty-view state stay unchanged.
        Extensions.disposeIt(refreshListDisposable);
        shiftOffersModelMutableLiveData.setValue(currentModel.toBuilder().progress(true).build());
        refreshListDisposable = shiftOffersRepository
                .get(ShiftOffersWrappedQuery.create(shiftOffersQuery, true))
                .flatMap(shiftOffersMapper::map)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        shiftOffers -> {
                            onFilteringComplete(shiftOffersQuery, shiftOffers);
                            // The status fetch starts only after the refreshed list has been
                            // published, so the status dialog appears over the updated list.
                            updateOfferStatus(offerClaimResult.getOfferClaimArguments());
                        },
                        this::onFilteringFailed)
                );
    }

    /**
     * Subscriber for SHIFT OFFERS DECLINED event. List refresh is expected in any mode by default.
     *
     * @param offerDeclineArguments dummy arguments object specifying shift offer declined
     */

    public void onOfferDeclined(OfferDeclineArguments offerDeclineArguments) {
        fastLogger.log("onOfferDeclined " + offerDeclineArguments);
        /*
         * We want to display success screen
         */
        SimpleGreatDialogArguments simpleGreatDialogArguments = SimpleGreatDialogArguments
                .create(stringResourcesResolver.getString(R.string.alright_offer_declined));

        shiftOffersModelMutableLiveData.setValue(getCurrentModel()
                .toBuilder()
                .simpleGreatDialogArgumentsEvent(SingleEvent.unit(simpleGreatDialogArguments))
                .build()
        );

        // Refresh is skipped if a load is already in progress; see onRefreshRequested.
        onRefreshRequested();
    }

    /*
     * Subscriber for Local Broadcasts.
     *
     * Shift Offer and Shift Swap Offer broadcasts trigger a list refresh;
     * any other broadcast type is ignored.
     */

    public void onLocalBroadcastReceived(LocalBroadcast localBroadcast) {
        fastLogger.log("onLocalBroadcastReceived " + localBroadcast);

        if (localBroadcast == null)
            return;

        switch (localBroadcast.type()) {

            case "shift_offer":
            case "shift_swap_offer":
                /*
                 * Both broadcasts are handled the same way: they drive refresh operations.
                 */
                onRefreshRequested();
                break;

            default:
                fastLogger.log("onLocalBroadcastReceived: Unsupported " + localBroadcast);
        }
    }

    /**
     * Subscriber for SHIFT OFFERS CLAIM CANCELLED event.
     * List refresh is expected.
     *
     * @param offerClaimCancelArguments arguments of the cancelled offer claim
     */
    public void onShiftOfferClaimCancelled(OfferClaimCancelArguments offerClaimCancelArguments) {
        fastLogger.log("onShiftOfferClaimCancelled " + offerClaimCancelArguments);
        SimpleGreatDialogArguments simpleGreatDialogArguments = SimpleGreatDialogArguments
                .create(null, stringResourcesResolver.getString(R.string.your_claim_has_been_cancelled));

        shiftOffersModelMutableLiveData.setValue(getCurrentModel()
                .toBuilder()
                .simpleGreatDialogArgumentsEvent(SingleEvent.unit(simpleGreatDialogArguments))
                .build()
        );

        onRefreshRequested();
    }



    /*
     * TODO: There is no handling of this error
     */

    public void onClaimShiftOfferFail() {
        fastLogger.log("onClaimShiftOfferFail");
        onRefreshRequested();
    }

    /*
     * Fetch attempt against Shift Offers Repository
     */

    private void performCallToRepository(
            ShiftOffersWrappedQuery shiftOffersWrappedQuery,
            LegacyShiftOffersFilterModel shiftOffersFilterModel
    ) {
        fastLogger.log("performCallToRepository " + shiftOffersWrappedQuery);

        Extensions.disposeIt(refreshListDisposable);

        // The list is cleared before loading, so positions from the old list cannot be used by
        // swipe or click handlers while the load runs.
        shiftOffersListMutableLiveData.setValue(Collections.emptyList());

        /* Fetch Current Model to merge it with its updated version */
        ShiftOffersModel currentModel = getCurrentModel();
        ShiftOffersQuery shiftOffersQuery = shiftOffersWrappedQuery.getShiftOffersQuery();
        /* Update Model with most important stuff like selected Date, Selected Shift Offer Type etc. */
        shiftOffersModelMutableLiveData.setValue(currentModel
                .toBuilder()
                .filterLabel(getFilterLabel(shiftOffersQuery, 0))
                .progress(true)/*do NOT update swipe refresh progress here*/
                .debugViewLabel("LOADING: " + shiftOffersQuery.getShiftOfferType() + " " + shiftOffersQuery.getShiftOfferStatus())
                .emptyListIcon(0)
                .emptyListMessage(R.string.loading)
                .emptyListViewVisible(true)
                .localDate(shiftOffersWrappedQuery.getShiftOffersQuery().getLocalDate())
                .shiftOffersFilterModel(shiftOffersFilterModel)
                .build());


        /*
         * Fetch Shift Offers.
         * Construct Shift Offer List from Fetch Result
         */
        refreshListDisposable = shiftOffersRepository
                .get(shiftOffersWrappedQuery)
                .flatMap(shiftOffersMapper::map)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        shiftOffers -> onFilteringComplete(shiftOffersQuery, shiftOffers),
                        this::onFilteringFailed
                ));
    }

    private void onFilteringComplete(ShiftOffersQuery shiftOffersQuery, List<MultiRoleShiftOffer> shiftOffers) {
        fastLogger.log("onFilteringComplete " + shiftOffersQuery + " " + shiftOffers.size());

        /* Most recent and current model */
        ShiftOffersModel currentModel = getCurrentModel();
        int msg;
        int ico;
        // Every status not listed, including Rejected and PayNow, falls back to the rejected
        // empty-state text and icon.
        switch (shiftOffersQuery.getShiftOfferStatus()) {
            case Unclaimed:
                msg = R.string.no_unclaimend_offers;
                ico = R.drawable.ic_shift_offers_none;
                break;
            case Pending:
                msg = R.string.no_pending_shift_offers;
                ico = R.drawable.ic_pending_shift_offers_none;
                break;
            case Approved:
                msg = R.string.no_approved_shift_offers;
                ico = R.drawable.ic_approved_shift_offers_none;
                break;
            default:
                msg = R.string.no_rejected_shift_offers;
                ico = R.drawable.ic_rejected_shift_offers_none;
        }

        /* Update most recent model with given value */
        shiftOffersModelMutableLiveData.setValue(currentModel
                .toBuilder()
                .progress(false)
                .filterLabel(getFilterLabel(shiftOffersQuery, shiftOffers.size()))
                .debugViewLabel("LIST LOAD SUCCESS: " + shiftOffersQuery.getShiftOfferType() + " " + shiftOffersQuery.getShiftOfferStatus())
                .emptyListIcon(ico)
                .emptyListMessage(msg)
                .emptyListViewVisible(shiftOffers.isEmpty())
                .build()
        );

        shiftOffersListMutableLiveData.setValue(shiftOffers);


        /*
         * Shift Offers Arguments are handled only once, on the first completed load
         */
        if (isShiftOffersArgumentsHandled) {
            return;
        }
        isShiftOffersArgumentsHandled = true;
        // The flag is set before the null check, so a load without an offer id still uses up the
        // one-time handling.
        if (shiftOffersArguments.offerId() == null)
            return;
        /*
         * As Shift Offers Arguments define Offer Id,
         * try matching it against list of shift offers
         * and if match succeeds attempt to show Shift Offer Details View
         */
        for (MultiRoleShiftOffer shiftOffer : shiftOffers) {

            ShiftOffer rest = shiftOffer.getOfferMeta().getShiftOfferRestObject();

            if (shiftOffersArguments.offerId().equals(rest.getOfferId())) {

                // Position -1 marks that this offer was opened from the arguments rather than from
                // a list tap.
                onClickShift(rest, -1);

                break;
            }
        }
    }

    private void onFilteringFailed(Throwable throwable) {
        fastLogger.log(this, "onFilteringFailed", throwable);
        shiftOffersModelMutableLiveData.setValue(getCurrentModel()
                .toBuilder()
                .progress(false)
                .debugViewLabel("LIST LOAD FAIL: " + throwable)
                .build()
        );

        // The list and empty-state fields keep their loading values; only progress is cleared
        // before the error is handled.
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    private ShiftOffersModel getDefaultModel() {
        return ShiftOffersModel.getBuilder()
                .filterLabel(stringResourcesResolver.getString(R.string.all_shift_offers))
                .progress(false)
                .swipeToRefreshProgress(false)
                .debugViewLabel("EMPTY LIST: " + stringResourcesResolver.getString(R.string.all_shift_offers) + " Unclaimed")
                .emptyListIcon(0)
                .emptyListMessage(R.string.loading)
                .emptyListViewVisible(true)
                .build();
    }

    /**
     * LiveData is initialised with the default model, so the fallback only matters if null is ever
     * set explicitly.
     */
    private ShiftOffersModel getCurrentModel() {
        ShiftOffersModel currentModel = shiftOffersModelMutableLiveData.getValue();
        if (currentModel == null)
            currentModel = getDefaultModel();
        return currentModel;
    }

    /*
     * TODO: Move to mapper.
     * TODO: These labels are not enough to uniquely identify offers of the cast such as All Offers / Pending
     */

    private String getFilterLabel(ShiftOffersQuery shiftOffersQuery, int shiftOffersListSize) {
        fastLogger.log("getFilterLabel " + shiftOffersQuery + " " + shiftOffersListSize);
        @StringRes
        int resId;
        switch (shiftOffersQuery.getShiftOfferType()) {
            case All:
                resId = R.string.all_shift_offers;
                break;
            case OpenShifts:
                resId = R.string.open_shifts;
                break;
            case CoverAndSwaps:
                resId = R.string.covers_and_swaps;
                break;
            default:
                // ShiftOfferType values other than these three are rejected with an exception.
                throw new IllegalArgumentException();
        }
        String preFilterLabel = LegionUtils.capitalizeSentence(
                stringResourcesResolver.getString(resId),
                stringResourcesResolver.getSelectedLocale()
        );
        // A count is appended only when there are two or more offers. For example, 5 offers gives
        // "All shift offers (5)", while 1 offer gives the bare label.
        return shiftOffersListSize > 1
                ? preFilterLabel + " (" + shiftOffersListSize + ")"
                : preFilterLabel;
    }


    /* Utility Methods */

    @Nullable
    private ShiftOffersQuery createShiftOffersQuery(LegacyShiftOffersFilterModel shiftOffersFilterModel, LocalDate localDate) {
        // Returns null until both the filter and the date are known. Callers treat null as
        // "nothing to load".
        if (shiftOffersFilterModel == null || localDate == null)
            return null;

        ShiftOfferType shiftOfferType = extractShiftOfferType(shiftOffersFilterModel);
        ShiftOfferStatus shiftOfferStatus = extractShiftOfferStatus(shiftOffersFilterModel);
        return ShiftOffersQuery.create(shiftOfferType, shiftOfferStatus, localDate);
    }

    /**
     * Returns -1 when there is no previous date or the weeks differ. Otherwise it returns the
     * position of the selected date inside the shared week.
     */
    private int isSameWeek(LocalDate selectedDate, LocalDate currentDate) {
        if (currentDate == null) {
            return -1;
        }
        CalendarWeek selectedLogicalWeek = calendarWeekMapper.mapWithDeviceTimeZone(selectedDate);
        CalendarWeek currentLogicalWeek = calendarWeekMapper.mapWithDeviceTimeZone(currentDate);
        CalendarWeekDay[] selectedLogicalWeekDays = selectedLogicalWeek.getLogicalWeek();
        CalendarWeekDay[] currentLogicalWeekDays = currentLogicalWeek.getLogicalWeek();
        // Two dates count as the same logical week when the first entries of their logical weeks
        // are equal.
        CalendarWeekDay selectedWeekDaySunday = selectedLogicalWeekDays[0];
        CalendarWeekDay currentWeekDaySunday = currentLogicalWeekDays[0];
        if (selectedWeekDaySunday.equals(currentWeekDaySunday)) {
            int selectedDayOfYear = selectedDate.getDayOfYear();
            for (int i = 0; i < currentLogicalWeekDays.length; i++) {
                if (currentLogicalWeekDays[i].getDayOfYear() == selectedDayOfYear) {
                    return i;
                }
            }
            // Thrown if the selected date is not found among the days of a week that starts on the
            // same first day.
            throw new RuntimeException();
        } else {
            return -1;
        }
    }

    private void makeShiftOffersQuery(LegacyShiftOffersFilterModel oldFilterModel, LegacyShiftOffersFilterModel newFilterModel, LocalDate localDate, boolean isFirstFilteringCall) {
        ShiftOffersQuery oldQuery = createShiftOffersQuery(oldFilterModel, localDate);
        /*
         * In case when isFirstFilteringCall is true we are FORCING API call to be emitted.
         * If we ignore this we may never send this query and screen will stay stuck at Loading...
         */
        ShiftOffersWrappedQuery wrappedQuery = ShiftOffersWrappedQuery.create(createShiftOffersQuery(newFilterModel, localDate), isFirstFilteringCall);
        performFiltering(oldQuery, wrappedQuery, newFilterModel);
    }

    private void makeShiftOffersQuery(LegacyShiftOffersFilterModel currentFilterModel, LocalDate currentLocalDate, LocalDate localDate, boolean isFirstFilteringCall) {
        ShiftOffersQuery oldQuery = createShiftOffersQuery(currentFilterModel, currentLocalDate);
        /*
         * In case when isFirstFilteringCall is true we are FORCING API call to be emitted.
         * If we ignore this we may never send this query and screen will stay stuck at Loading...
         */
        ShiftOffersWrappedQuery wrappedQuery = ShiftOffersWrappedQuery.create(createShiftOffersQuery(currentFilterModel, localDate), isFirstFilteringCall);
        performFiltering(oldQuery, wrappedQuery, currentFilterModel);
    }

    private void performFiltering(ShiftOffersQuery oldQuery, ShiftOffersWrappedQuery newQuery, LegacyShiftOffersFilterModel shiftOffersFilterModel) {
        // A query is skipped only when it is not forced and equals the previous query. A null
        // previous query never matches.
        if ((!newQuery.isForceRefresh() && newQuery.getShiftOffersQuery().equals(oldQuery))) {
            fastLogger.log("performFiltering: REDUNDANT QUERY " + newQuery);
            return;
        }
        performCallToRepository(newQuery, shiftOffersFilterModel);
    }


    /*
     * Shift Offer Status Update logic
     */

    private void updateOfferStatus(OfferClaimArguments offerClaimArguments) {
        Extensions.disposeIt(updateOfferStatusDisposable);
        // This shares the progress flag with list loading, so a refresh requested while the status
        // is being fetched is skipped.
        shiftOffersModelMutableLiveData.setValue(getCurrentModel().toBuilder().progress(true).build());
        updateOfferStatusDisposable = shiftOfferRepository
                .fetch(offerClaimArguments)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(
                        new CustomSingleDisposableObserver<>(
                                shiftOfferRest -> onClaimedOfferStatusUpdateSuccess(offerClaimArguments, shiftOfferRest),
                                throwable -> onClaimedOfferStatusUpdateFail(offerClaimArguments, throwable)
                        )
                );
    }

    private void onClaimedOfferStatusUpdateSuccess(OfferClaimArguments offerClaimArguments, ShiftOfferRest shiftOfferRest) {
        fastLogger.log("onClaimedOfferStatusUpdateSuccess: " + offerClaimArguments + " " + shiftOfferRest);
        shiftOffersModelMutableLiveData.setValue(getCurrentModel().toBuilder().progress(false).build());

        List<ShiftOffer> shiftOffers;
        // Open-shift claims read the shift offer list; all other claims read the swap list. Only
        // the first entry is used.
        if (offerClaimArguments.getIsOpenShift()) {
            shiftOffers = shiftOfferRest.getShiftOffer();
        } else {
            shiftOffers = shiftOfferRest.getSwapShiftOfferList();
        }

        if (shiftOffers == null || shiftOffers.isEmpty()) {
            fastLogger.log("onClaimedOfferStatusUpdateSuccess: no updatedShiftOffer.");
            return;
        }

        ShiftOffer updatedShiftOffer = shiftOffers.get(0);

        handleUpdatedShiftOffer(updatedShiftOffer);
    }

    private void handleUpdatedShiftOffer(ShiftOffer shiftOffer) {
        fastLogger.log("handleUpdatedShiftOffer: " + shiftOffer);
        /*
         * Handled Statuses are: Accepted, Claimed, Withdrawn, Expired, Proposed, Declined
         */
        String offerStatus = shiftOffer.getOfferStatus();

        if (offerStatus == null) {
            fastLogger.log("handleUpdatedShiftOffer: missing status...");
            return;
        }

        ShiftOfferStatusChangeDialogArguments shiftOfferStatusChangeDialogArguments;
        // The status is capitalised before matching, so case variants from the server still hit
        // these labels.
        switch (LegionUtils.capitalize(offerStatus)) {

            /*
             * Offer accepted – Shift Added to Schedule popup
             */
            case "Accepted":
                // For a swap offer the name comes from the requested shift's worker; otherwise it
                // comes from the offer's worker.
                String name = shiftOffer.isShiftSwapOffer()
                        ? shiftOffer.getShiftRequested().getWorkerKey().getDisplayName() /* SSO */
                        : shiftOffer.getWorker().getDisplayName() /* OSO */;
                shiftOfferStatusChangeDialogArguments = ShiftOfferStatusChangeDialogArguments.create(
                        stringResourcesResolver.getString(R.string.good_job, name),
                        stringResourcesResolver.getString(R.string.shift_added_your_schedule),
                        R.drawable.ic_check_circle_green_24dp
                );
                break;

            /*
             * Claim request received popup
             */
            case "Claimed":
                name = shiftOffer.isShiftSwapOffer()
                        ? shiftOffer.getShiftRequested().getWorkerKey().getDisplayName() /* SSO */
                        : shiftOffer.getWorker().getDisplayName() /* OSO */;
                shiftOfferStatusChangeDialogArguments = ShiftOfferStatusChangeDialogArguments.create(
                        stringResourcesResolver.getString(R.string.good_job, name),
                        stringResourcesResolver.getString(R.string.claim_request_received),
                        R.drawable.ic_check_circle_green_24dp
                );
                break;
            /*
             * Offer no longer available
             */
            case "Withdrawn":
            case "Expired":
                shiftOfferStatusChangeDialogArguments = ShiftOfferStatusChangeDialogArguments.create(
                        "",
                        stringResourcesResolver.getString(R.string.offer_no_longer_available),
                        R.drawable.ic_error_yellow_24dp);
                break;

            /*
             * Request canceled popup
             */
            case "Proposed":
                shiftOfferStatusChangeDialogArguments = ShiftOfferStatusChangeDialogArguments.create(
                        "",
                        stringResourcesResolver.getString(R.string.request_canceled_message),
                        R.drawable.ic_check_circle_green_24dp
                );
                break;
            /*
             * Shows the decline reason if provided, otherwise a generic message
             */
            case "Declined":
                shiftOfferStatusChangeDialogArguments = ShiftOfferStatusChangeDialogArguments.create(
                        "",
                        shiftOffer.getReasonMessage() != null ? shiftOffer.getReasonMessage() :  stringResourcesResolver.getString(R.string.no_elegible_for_shift),
                        R.drawable.ic_error_yellow_24dp
                );
                break;
            default:
                fastLogger.log("handleUpdatedShiftOffer: unsupported status " + offerStatus);
                return;
        }

        ShiftOffersModel currentModel = getCurrentModel();
        shiftOffersModelMutableLiveData.setValue(currentModel
                .toBuilder()
                .shiftOfferStatusChangeDialogArgumentsEvent(SingleEvent.unit(shiftOfferStatusChangeDialogArguments))
                .build()
        );
    }

    private void onClaimedOfferStatusUpdateFail(OfferClaimArguments offerClaimArguments, Throwable throwable) {
        fastLogger.log("onClaimedOfferStatusUpdateFail: " + offerClaimArguments + " " + throwable);
        shiftOffersModelMutableLiveData.setValue(getCurrentModel().toBuilder().progress(false).build());
    }

    /*
     * Utilities
     */

    private ShiftOfferType extractShiftOfferType(LegacyShiftOffersFilterModel model) {
        // Checked in order, so the first selected flag wins. A model with none of these flags
        // selected throws.
        if (model.allOffersSelected())
            return ShiftOfferType.All;
        else if (model.openShiftsSelected())
            return ShiftOfferType.OpenShifts;
        else if (model.coverAndSwapsSelected())
            return ShiftOfferType.CoverAndSwaps;

        throw new RuntimeException();
    }

    private ShiftOfferStatus extractShiftOfferStatus(LegacyShiftOffersFilterModel model) {
        // Checked in order: the first selected status wins, and having none selected throws.
        if (model.unclaimedOffersSelected())
            return ShiftOfferStatus.Unclaimed;
        else if (model.approvedOffersSelected())
            return ShiftOfferStatus.Approved;
        else if (model.pendingOffersSelected())
            return ShiftOfferStatus.Pending;
        else if (model.rejectedOffersSelected())
            return ShiftOfferStatus.Rejected;
        else if (model.unclaimedPayNowOffersSelected())
            return ShiftOfferStatus.PayNow;

        throw new RuntimeException();
    }

    @Nullable
    private ShiftOffer getShiftOffer(int adapterPosition) {
        List<MultiRoleShiftOffer> list = shiftOffersListMutableLiveData.getValue();
        if (list == null)
            return null;
        // An out-of-range position, or missing offer data, is logged and treated as no offer
        // rather than crashing the tap handler.
        try {
            return list
                    .get(adapterPosition)
                    .getOfferMeta()
                    .getShiftOfferRestObject();
        } catch (Exception ex) {
            fastLogger.log(this, "getShiftOffer " + adapterPosition, ex);
            return null;
        }
    }


    /**
     * Returns "", not null, when the list or status is missing, so callers can compare it without
     * a null check.
     */
    private String getOfferStatusLowerCase(int adapterPosition) {
        List<MultiRoleShiftOffer> list = shiftOffersListMutableLiveData.getValue();
        if (list == null)
            return "";
        try {
            String offerStatus = list
                    .get(adapterPosition)
                    .getOfferMeta()
                    .getShiftOfferRestObject()
                    .getOfferStatus();
            return offerStatus != null
                    ? offerStatus.toLowerCase(Locale.ROOT)
                    : "";
        } catch (Exception ex) {
            fastLogger.log(this, "getOfferStatus " + adapterPosition, ex);
            return "";
        }
    }
}
