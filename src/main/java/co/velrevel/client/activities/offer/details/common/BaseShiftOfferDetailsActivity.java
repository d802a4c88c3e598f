/*
 * Shared base for offer details screens. Subclasses set arguments in createViewModel and call
 * onClaimClicked or onDeclineClicked from their buttons. Both handlers turn the offer into claim
 * or decline arguments through injected generators, and do nothing when the generator returns
 * null. Claiming goes through an OfferClaimViewModel set up with those arguments; declining runs
 * the use case off the main thread and reports back on it.
 */
package co.velrevel.client.activities.offer.details.common;

import base.BaseViewModel;
import base.BaseViewModelActivity;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.shift.offer.claim.business.IOfferClaimArgumentsGenerator;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;
import co.velrevel.client.shift.offer.claim.view.ConfirmClaimOfferDialog;
import co.velrevel.client.shift.offer.claim.viewmodel.OfferClaimViewModel;
import co.velrevel.client.shift.offer.decline.business.IOfferDeclineArgumentsGenerator;
import co.velrevel.client.shift.offer.decline.business.IOfferDeclineUseCase;
import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments;

import helpers.appratings.IAppRatingsHelper;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Provider;

import utils.LegionUtils;

/**
 * An offer's details screen (open or swap): claiming the offer (through the confirm-claim dialog,
 * which closes the screen with RESULT_OK so the offers list refreshes; the claim's happy moment is
 * counted as an incremental rating event) and declining it.
 */
public abstract class BaseShiftOfferDetailsActivity<VM extends BaseViewModel> extends BaseViewModelActivity<VM> {

    @Inject
    public IFeatureNavigation featureNavigation;
    @Inject
    public IOfferClaimArgumentsGenerator offerClaimArgumentsGenerator;
    @Inject
    public Provider<OfferClaimViewModel> offerClaimViewModelProvider;
    @Inject
    public IOfferDeclineArgumentsGenerator offerDeclineArgumentsGenerator;
    @Inject
    public IOfferDeclineUseCase offerDeclineUseCase;
    @Inject
    public ISchedulersProvider schedulersProvider;
    @Inject
    public IAppRatingsHelper appRatingsHelper;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by subclasses before either claim or decline handler runs; both handlers read the offer
     * from it.
     */
    protected ShiftOfferDetailsArguments arguments;

    @Override
    protected void onDestroy() {
        // Clearing drops a pending decline, so its callback cannot reach a destroyed activity.
        // Unlike dispose, clear leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }

    protected void onClaimClicked() {
        OfferClaimArguments claimArguments = offerClaimArgumentsGenerator.generate(arguments.getShiftOffer());
        if (claimArguments == null) {
            return;
        }
        OfferClaimViewModel claimViewModel = getAssistedViewModel(
                args -> offerClaimViewModelProvider.get().setArguments(args), OfferClaimViewModel.class, claimArguments);
        // The first callback counts one IncrementalEventsCount rating event. The second sets
        // RESULT_OK and closes the screen.
        ConfirmClaimOfferDialog.show(this, claimViewModel, moment -> appRatingsHelper.countEvent("IncrementalEventsCount"), () -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /** Declines the offer; on success the screen's result is RESULT_OK and onDeclined runs. */
    protected void onDeclineClicked(Runnable onDeclined) {
        OfferDeclineArguments declineArguments = offerDeclineArgumentsGenerator.generate(arguments.getShiftOffer());
        if (declineArguments == null) {
            return;
        }
        disposables.add(offerDeclineUseCase.decline(declineArguments)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(declined -> {
                    setResult(RESULT_OK);
                    onDeclined.run();
                }, error -> LegionUtils.showContactUsPopup(this)));
    }
}
