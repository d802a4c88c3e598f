/*
 * Keeps the page state in modelLiveData, whose value is never null because it starts with a
 * default model; every update builds a new model from the current one, mostly through copy. A load
 * stores all open-shift offers in offers, and publishFiltered pushes the subset matching filter to
 * listLiveData. The adapter shows that list, so adapter positions always index it. Row actions
 * look up their offer by position. Loads and row actions have separate disposables; each new run
 * disposes the previous one, and onCleared disposes both.
 */
package tabs.schedule.viewmodel.recommended;

import adapters.ShiftOffersAdapterCallback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.CustomViewModelFactory;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.offer.cancelclaim.business.IOfferClaimCancelArgumentsGenerator;
import co.velrevel.client.shift.offer.cancelclaim.models.OfferClaimCancelArguments;
import co.velrevel.client.shift.offer.claim.business.IOfferClaimArgumentsGenerator;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;
import co.velrevel.client.shift.offer.decline.business.IOfferDeclineArgumentsGenerator;
import co.velrevel.client.shift.offer.decline.business.IOfferDeclineUseCase;
import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments;
import co.velrevel.client.usecases.IFastLogger;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import helpers.LegionPrefsManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import models.BusinessKey;
import models.ShiftOffer;

import org.threeten.bp.LocalDate;

import tabs.schedule.business.IShiftOffersMapper;
import tabs.schedule.business.IShiftOffersRepository;
import tabs.schedule.model.ScheduleMainModel;
import tabs.schedule.model.ShiftOfferStatus;
import tabs.schedule.model.ShiftOfferType;
import tabs.schedule.model.ShiftOffersQuery;
import tabs.schedule.model.ShiftOffersWrappedQuery;
import tabs.schedule.model.features.OpenShiftOfferViewerFeature;
import tabs.schedule.view.filter.recommended.RecommendedShiftOffersFilterModel;
import tabs.schedule.view.multirole.common.MultiRoleShiftOffer;
import tabs.schedule.viewmodel.arguments.ShiftOffersArguments;

/**
 * The recommended offers page (the flow IShiftOffersModeResolver picks for the date): the
 * unclaimed open shift offers of the picked date's week, or the empty placeholder; a tapped offer
 * opens the offer viewer as a recommended offer. A row's claim asks for the confirm-claim dialog and
 * its decline declines the offer, a claimed one's cancel cancels the claim (by the offer's status, as
 * the legacy page does); the page then refreshes.
 */
public class RecommendedShiftOffersViewModel extends BaseViewModel implements ShiftOffersAdapterCallback {

    private final IStringResourcesResolver stringResourcesResolver;
    private final IShiftOffersRepository shiftOffersRepository;
    private final IShiftOffersMapper shiftOffersMapper;
    private final ISchedulersProvider schedulersProvider;
    private final ILegionErrorGenerator legionErrorGenerator;
    private final IFastLogger fastLogger;
    private final IOfferClaimArgumentsGenerator offerClaimArgumentsGenerator;
    private final IOfferDeclineArgumentsGenerator offerDeclineArgumentsGenerator;
    private final IOfferDeclineUseCase offerDeclineUseCase;
    private final IOfferClaimCancelArgumentsGenerator offerClaimCancelArgumentsGenerator;
    private final LegionService legionService;
    private final MutableLiveData<SingleEvent<OfferClaimArguments>> claimLiveData = new MutableLiveData<>();
    /**
     * The running decline or claim cancel. Starting another disposes it, so only the latest can
     * trigger a refresh.
     */
    private Disposable offerDisposable;
    private final MutableLiveData<RecommendedShiftOffersModel> modelLiveData =
            new MutableLiveData<>(new RecommendedShiftOffersModel());
    /**
     * The filtered list on screen, empty at the start; adapter positions are indices into it.
     */
    private final MutableLiveData<List<MultiRoleShiftOffer>> listLiveData = new MutableLiveData<>(Collections.emptyList());
    /**
     * One-shot navigation events, here an OpenShiftOfferViewerFeature for a tapped offer.
     */
    private final MutableLiveData<SingleEvent<Object>> featureLiveData = new MutableLiveData<>();
    /**
     * The running load; a new load disposes it.
     */
    private Disposable disposable;
    /**
     * All open-shift offers of the last successful load. A filter change refilters these without a
     * new request.
     */
    private List<MultiRoleShiftOffer> offers = Collections.emptyList();
    /**
     * Starts as the default filter model until the sheet applies one.
     */
    private RecommendedShiftOffersFilterModel filter = new RecommendedShiftOffersFilterModel();

    @AssistedInject
    RecommendedShiftOffersViewModel(@Assisted ShiftOffersArguments shiftOffersArguments,
                                    IStringResourcesResolver stringResourcesResolver,
                                    LegionPrefsManager legionPrefsManager,
                                    IShiftOffersRepository shiftOffersRepository,
                                    IShiftOffersMapper shiftOffersMapper,
                                    ISchedulersProvider schedulersProvider,
                                    ILegionErrorGenerator legionErrorGenerator,
                                    IFastLogger fastLogger,
                                    IOfferClaimArgumentsGenerator offerClaimArgumentsGenerator,
                                    IOfferDeclineArgumentsGenerator offerDeclineArgumentsGenerator,
                                    IOfferDeclineUseCase offerDeclineUseCase,
                                    IOfferClaimCancelArgumentsGenerator offerClaimCancelArgumentsGenerator,
                                    LegionService legionService) {
        super(stringResourcesResolver, legionPrefsManager);
        this.stringResourcesResolver = stringResourcesResolver;
        this.shiftOffersRepository = shiftOffersRepository;
        this.shiftOffersMapper = shiftOffersMapper;
        this.schedulersProvider = schedulersProvider;
        this.legionErrorGenerator = legionErrorGenerator;
        // All logging goes through the logger returned by with(this).
        this.fastLogger = fastLogger.with(this);
        this.offerClaimArgumentsGenerator = offerClaimArgumentsGenerator;
        this.offerDeclineArgumentsGenerator = offerDeclineArgumentsGenerator;
        this.offerDeclineUseCase = offerDeclineUseCase;
        this.offerClaimCancelArgumentsGenerator = offerClaimCancelArgumentsGenerator;
        this.legionService = legionService;
    }

    /**
     * Dagger assisted injection: the caller supplies the ShiftOffersArguments at create, and the
     * graph supplies every other constructor parameter.
     */
    @AssistedFactory
    public interface Factory extends CustomViewModelFactory<RecommendedShiftOffersViewModel, ShiftOffersArguments> {
        RecommendedShiftOffersViewModel create(ShiftOffersArguments shiftOffersArguments);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing both stops pending callbacks from touching LiveData after the view model is
        // cleared.
        Extensions.disposeIt(disposable);
        Extensions.disposeIt(offerDisposable);
    }

    public LiveData<RecommendedShiftOffersModel> getModelLiveData() {
        return modelLiveData;
    }

    public LiveData<List<MultiRoleShiftOffer>> getListLiveData() {
        return listLiveData;
    }

    public LiveData<SingleEvent<Object>> getFeatureLiveData() {
        return featureLiveData;
    }

    /** The offer a row's claim asks the confirm-claim dialog for. */
    public LiveData<SingleEvent<OfferClaimArguments>> getClaimLiveData() {
        return claimLiveData;
    }

    /** Loads the offers of the picked date's week in the recommended flow; the legacy flow is not this page's. */
    public void onScheduleMainModelChange(ScheduleMainModel scheduleMainModel) {
        // Skips on a missing model or mode, no date, or the date already loaded. load stores the
        // date before the request, so even a failed date is not retried from here, only by a
        // refresh.
        if (scheduleMainModel == null || scheduleMainModel.getShiftOffersMode() == null
                || !scheduleMainModel.getShiftOffersMode().isRecommendedOffersMode()
                || scheduleMainModel.getSelectedDate() == null
                || scheduleMainModel.getSelectedDate().equals(getModel().getLocalDate())) {
            return;
        }
        load(scheduleMainModel.getSelectedDate());
    }

    public void onRefreshRequested() {
        // Does nothing before the first load has set a date. Decline and cancel call this after
        // they succeed.
        if (getModel().getLocalDate() != null) {
            load(getModel().getLocalDate());
        }
    }

    private void load(LocalDate localDate) {
        fastLogger.log("load " + localDate);
        // Disposing first means a slower, earlier response can never overwrite a newer date's
        // list.
        Extensions.disposeIt(disposable);
        // Shows progress, records the date and hides the placeholder before the request; copy
        // carries the pending events over.
        modelLiveData.setValue(copy(true, localDate, false, null));
        // Asks for the unclaimed open shift offers of the date, maps them on the io scheduler and
        // delivers them on the ui scheduler, where setValue may be called.
        disposable = shiftOffersRepository
                .get(ShiftOffersWrappedQuery.create(
                        ShiftOffersQuery.create(ShiftOfferType.OpenShifts, ShiftOfferStatus.Unclaimed, localDate), true))
                .flatMap(shiftOffersMapper::map)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(this::onLoaded, this::onLoadFailed));
    }

    private void onLoaded(List<MultiRoleShiftOffer> offers) {
        final List<MultiRoleShiftOffer> openShiftOffers = new ArrayList<>();
        for (MultiRoleShiftOffer offer : offers) {
            // Offers without open shift render data are dropped, so only open shifts are kept and
            // filtered.
            if (offer.getOpenShiftRenderData() != null) {
                openShiftOffers.add(offer);
            }
        }
        this.offers = openShiftOffers;
        // false ends the progress that load started.
        publishFiltered(false);
    }

    public void onFilterRequested() {
        final RecommendedShiftOffersModel m = getModel();
        // Same model with a fresh filter request event; unlike copy, it keeps the placeholder
        // message label.
        modelLiveData.setValue(new RecommendedShiftOffersModel(SingleEvent.unit(), m.getDismissFilterPopupEvent(),
                m.getDropDaySelectionEvent(), m.getDropLocationsSelection(), m.getProgress(), m.getLocalDate(),
                m.isEmptyListPlaceHolderVisible(), m.getEmptyListPlaceHolderTitleLabel(),
                m.getEmptyListPlaceHolderMessageLabel(), m.isCancelDeclineViewVisible(), m.getRecentlyCanceledOffer()));
    }

    /** The filter sheet's applied choice: only open shifts are listed here, so choosing only covers and swaps leaves none; chosen locations keep their offers. */
    public void onFilterApplied(RecommendedShiftOffersFilterModel filter) {
        this.filter = filter;
        // Keeps the current progress flag, so applying a filter during a load leaves the spinner
        // on. The filter runs over whatever offers holds at that moment.
        publishFiltered(getModel().getProgress());
    }

    private void publishFiltered(boolean progress) {
        final List<MultiRoleShiftOffer> list = new ArrayList<>();
        // True only when covers and swaps are chosen without open shifts; then every offer is
        // skipped and the list is empty.
        final boolean coversAndSwapsOnly = filter.getTypesModel().isCoversAndSwapsSelected()
                && !filter.getTypesModel().isOpenShiftsSelected();
        for (MultiRoleShiftOffer offer : offers) {
            final BusinessKey businessKey = offer.getOfferMeta().getShiftOfferRestObject().getStaffingShift().getBusinessKey();
            // With no location chosen every offer passes. Otherwise the offer's business id must
            // be among the chosen ones, and an offer without a business key is dropped. Example:
            // with locations {A}, offers of A stay, and all others and keyless ones go.
            if (!coversAndSwapsOnly && (filter.getSelectedLocations().isEmpty()
                    || businessKey != null && filter.getSelectedLocations().contains(businessKey.getBusinessId()))) {
                list.add(offer);
            }
        }
        // The placeholder shows whenever the filtered list is empty, whether the date had no
        // offers or the filter removed them all.
        modelLiveData.setValue(copy(progress, getModel().getLocalDate(), list.isEmpty(),
                stringResourcesResolver.getString(R.string.no_unclaimend_offers)));
        listLiveData.setValue(list);
    }

    private void onLoadFailed(Throwable throwable) {
        fastLogger.log(this, "onLoadFailed", throwable);
        // Ends progress and hides the placeholder but keeps the date and the list already shown.
        // handleLegionError, from the base class, reports the error.
        modelLiveData.setValue(copy(false, getModel().getLocalDate(), false, null));
        handleLegionError(legionErrorGenerator.generate(throwable));
    }

    private RecommendedShiftOffersModel getModel() {
        // Never null, because modelLiveData starts with a value and is only ever set to new
        // models.
        return modelLiveData.getValue();
    }

    private RecommendedShiftOffersModel copy(boolean progress, LocalDate localDate, boolean empty, String title) {
        final RecommendedShiftOffersModel m = getModel();
        // Carries the one-shot events and the cancel-decline state over; the placeholder message
        // is always null.
        return new RecommendedShiftOffersModel(m.getFilterRequestEvent(), m.getDismissFilterPopupEvent(),
                m.getDropDaySelectionEvent(), m.getDropLocationsSelection(), progress, localDate, empty, title,
                null, m.isCancelDeclineViewVisible(), m.getRecentlyCanceledOffer());
    }

    @Override
    public void onShiftOfferClicked(int adapterPosition) {
        final List<MultiRoleShiftOffer> list = listLiveData.getValue();
        // Out-of-range positions, such as RecyclerView's -1 for a row no longer bound, are
        // ignored.
        if (list != null && adapterPosition >= 0 && adapterPosition < list.size()) {
            onClickShift(list.get(adapterPosition).getOfferMeta().getShiftOfferRestObject(), adapterPosition);
        }
    }

    @Override
    public void onClickShift(ShiftOffer shiftOffer, int indexToPassOn) {
        // Emits to featureLiveData, which the page observes.
        featureLiveData.setValue(SingleEvent.unit(new OpenShiftOfferViewerFeature(shiftOffer, true)));
    }

    @Override
    public void onBlueSwipeButtonClicked(int adapterPosition) {
        fastLogger.log("onBlueSwipeButtonClicked " + adapterPosition);
        final ShiftOffer shiftOffer = getShiftOffer(adapterPosition);
        // Status is compared lower-cased: proposed declines and claimed cancels the claim. Any
        // other status, or a stale position, does nothing.
        if (shiftOffer != null && "proposed".equals(getOfferStatusLowerCase(shiftOffer))) {
            onDeclinesShiftOffer(shiftOffer);
        } else if (shiftOffer != null && "claimed".equals(getOfferStatusLowerCase(shiftOffer))) {
            onCancelShift(shiftOffer);
        }
    }

    @Override
    public void onOrangeSwipeButtonClicked(int adapterPosition) {
        fastLogger.log("onOrangeSwipeButtonClicked " + adapterPosition);
        final ShiftOffer shiftOffer = getShiftOffer(adapterPosition);
        // Proposed or declined offers can be claimed; this only asks for the confirm dialog.
        if (shiftOffer != null && ("proposed".equals(getOfferStatusLowerCase(shiftOffer))
                || "declined".equals(getOfferStatusLowerCase(shiftOffer)))) {
            onClaimShiftOffer(shiftOffer);
        }
    }

    @Override
    public void onDeclinesShiftOffer(ShiftOffer shiftOffer) {
        final OfferDeclineArguments offerDeclineArguments = offerDeclineArgumentsGenerator.generate(shiftOffer);
        // When the generator gives no arguments, nothing is sent.
        if (offerDeclineArguments == null) {
            return;
        }
        // Disposes any running decline or cancel; onCancelShift shares offerDisposable.
        Extensions.disposeIt(offerDisposable);
        // Success reloads the page's date; failure only reports the error and leaves the list as
        // it was.
        offerDisposable = offerDeclineUseCase.decline(offerDeclineArguments)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(declined -> onRefreshRequested(),
                        throwable -> handleLegionError(legionErrorGenerator.generate(throwable))));
    }

    @Override
    public void onDeclinesMultiRoleShiftOffer(MultiRoleShiftOffer multiRoleShiftOffer) {
        // Unwraps the row model to its ShiftOffer and declines it the same way.
        onDeclinesShiftOffer(multiRoleShiftOffer.getOfferMeta().getShiftOfferRestObject());
    }

    @Override
    public void onClaimShiftOffer(ShiftOffer shiftOffer) {
        final OfferClaimArguments offerClaimArguments = offerClaimArgumentsGenerator.generate(shiftOffer);
        if (offerClaimArguments != null) {
            // Only emits the arguments; nothing is sent from here, and null arguments emit
            // nothing.
            claimLiveData.setValue(SingleEvent.unit(offerClaimArguments));
        }
    }

    @Override
    public void onCancelShift(ShiftOffer shiftOffer) {
        final OfferClaimCancelArguments cancel = offerClaimCancelArgumentsGenerator.generate(shiftOffer);
        Extensions.disposeIt(offerDisposable);
        // The offer decides the endpoint: an open shift cancels through cancelClaimedShiftOffer,
        // anything else through the swap cancel, both by offer id. Success refreshes.
        offerDisposable = (cancel.isOpenShift() ? legionService.cancelClaimedShiftOffer(cancel.getOfferId())
                : legionService.cancelClaimedSwapShiftOffer(cancel.getOfferId()))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(cancelled -> onRefreshRequested(),
                        throwable -> handleLegionError(legionErrorGenerator.generate(throwable))));
    }

    private ShiftOffer getShiftOffer(int adapterPosition) {
        final List<MultiRoleShiftOffer> list = listLiveData.getValue();
        // Same bounds check as onShiftOfferClicked; a stale position gives null.
        return list != null && adapterPosition >= 0 && adapterPosition < list.size()
                ? list.get(adapterPosition).getOfferMeta().getShiftOfferRestObject() : null;
    }

    private static String getOfferStatusLowerCase(ShiftOffer shiftOffer) {
        // Locale.ROOT keeps the lowering independent of the device language. A null status gives
        // an empty string, which matches no status.
        return shiftOffer.getOfferStatus() != null ? shiftOffer.getOfferStatus().toLowerCase(Locale.ROOT) : "";
    }
}
