/*
 * Turns the legacy offers view model's ShiftOffersModel into screen changes and one-shot actions.
 * Swipe refresh and the filter button report to ShiftOffersViewModel. Each model it sends back
 * sets the label, spinner and empty view, and may carry events this fragment carries out:
 * navigating to a feature, opening the filter sheet, showing a message, confirming a claim, or
 * running a decline or claim cancel call whose outcome goes back to the view model. The schedule
 * tab's model is fed in as well. The static showFor lets the schedule tab choose between this page
 * and the recommended one.
 */
package tabs.schedule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelFragment;

import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FragmentShiftOffersBinding;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.offer.cancelclaim.models.OfferClaimCancelArguments;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;
import co.velrevel.client.shift.offer.claim.view.ConfirmClaimOfferDialog;
import co.velrevel.client.shift.offer.claim.viewmodel.OfferClaimViewModel;
import co.velrevel.client.shift.offer.decline.business.IOfferDeclineUseCase;
import co.velrevel.client.shift.offer.decline.models.OfferDeclineArguments;
import co.velrevel.client.ui.dialogs.SimpleGreatDialogArguments;

import helpers.appratings.IAppRatingsHelper;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import javax.inject.Provider;

import tabs.schedule.model.ShiftOfferStatusChangeDialogArguments;
import tabs.schedule.model.ShiftOffersModel;
import tabs.schedule.view.filter.legacy.LegacyShiftOffersFilterBottomSheetDialog;
import tabs.schedule.view.filter.legacy.LegacyShiftOffersFilterModel;
import tabs.schedule.view.multirole.legacy.LegacyMultiRoleShiftOffersAdapter;
import tabs.schedule.viewmodel.ScheduleMainViewModel;
import tabs.schedule.viewmodel.arguments.ShiftOffersArguments;
import tabs.schedule.viewmodel.business.ShiftOffersMode;
import tabs.schedule.viewmodel.legacy.ShiftOffersViewModel;

import utils.LegionUtils;

/**
 * The legacy shift offers page: the offers of the week of the date picked in the schedule tab,
 * under the filter's label. It pulls to refresh, and a tapped offer goes where the view model
 * sends it. Until a filter is chosen the page shows all unclaimed offers; the filter action opens
 * the filter sheet. A row's claim confirms it in the confirm-claim dialog and its decline declines
 * it, as the details screens do, and a claimed one's cancel cancels the claim; the list refreshes.
 */
public class ShiftOffersFragment extends BaseViewModelFragment<ShiftOffersViewModel> {

    @Inject
    ShiftOffersViewModel.Factory factory;

    @Inject
    IFeatureNavigation featureNavigation;

    /**
     * Each get() gives a new claim view model, asked for only when none is stored yet under the
     * offer's id.
     */
    @Inject
    Provider<OfferClaimViewModel> offerClaimViewModelProvider;

    @Inject
    IOfferDeclineUseCase offerDeclineUseCase;

    @Inject
    ISchedulersProvider schedulersProvider;

    @Inject
    IAppRatingsHelper appRatingsHelper;

    @Inject
    LegionService legionService;

    /**
     * Holds the decline and cancel calls. It is cleared in onDestroy, not onDestroyView, so a call
     * still running when the view is recreated still reports to the view model.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FragmentShiftOffersBinding binding;
    private LegacyMultiRoleShiftOffersAdapter adapter;

    public static ShiftOffersFragment newInstance() {
        return new ShiftOffersFragment();
    }

    /**
     * Puts the offers page of the flow the mode names (legacy until one is known) in the container,
     * unless it holds that page already.
     */
    public static void showFor(FragmentManager fragmentManager, @IdRes int container, @Nullable ShiftOffersMode mode) {
        // A null mode counts as legacy. Trace: with the legacy page in place and a recommended
        // mode, the instance check gives false, which differs from true, so the recommended page
        // replaces it; the same mode again matches and nothing changes.
        final boolean recommended = mode != null && mode.isRecommendedOffersMode();
        final Fragment current = fragmentManager.findFragmentById(container);
        if (current == null || current instanceof RecommendedShiftOffersFragment != recommended) {
            fragmentManager.beginTransaction()
                    .replace(container, recommended ? new RecommendedShiftOffersFragment() : newInstance())
                    .commit();
        }
    }

    @Override
    protected ShiftOffersViewModel createViewModel(@NonNull Context context) {
        return getViewModel(new AssistedViewModelProviderFactory<>(factory::create, ShiftOffersArguments.create(null)),
                ShiftOffersViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentShiftOffersBinding.inflate(inflater, container, false);
        adapter = new LegacyMultiRoleShiftOffersAdapter(viewModel);
        binding.shiftOffersView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.shiftOffersView.setAdapter(adapter);
        binding.swipeToRefresh.setOnRefreshListener(viewModel::onRefreshRequested);
        // The button only asks the view model; the sheet opens when a model comes back carrying a
        // filter request event.
        binding.filterButtonView.setOnClickListener(v -> viewModel.onFilterRequested());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ShiftOffersModel model = viewModel.getShiftOffersModelLiveData().getValue();
        // The default filter is set only when none is known, so a view model that already holds a
        // chosen filter keeps it when the view is recreated.
        if (model == null || model.shiftOffersFilterModel() == null) {
            viewModel.onShiftOffersFilterModelChanged(LegacyShiftOffersFilterModel.getDefault());
        }
        subscribe(viewModel.getShiftOffersModelLiveData(), this::onShiftOffersModelChanged);
        subscribe(viewModel.getShiftOffersListLiveData(), adapter::setData);
        subscribe(viewModel.getLocalBroadcastLiveData(), viewModel::onLocalBroadcastReceived);
        // The schedule tab's view model, or on the offers screen the screen's.
        subscribe(new ViewModelProvider(getParentFragment() != null ? requireParentFragment() : requireActivity())
                .get(ScheduleMainViewModel.class)
                .getScheduleMainModelLiveData(), viewModel::onScheduleMainModelChange);
    }

    /** A details screen that claimed or declined the offer returns RESULT_OK: the list refreshes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is passed along so the view model can tell which screen returned.
        viewModel.onChildScreenReturned(requestCode, resultCode == Activity.RESULT_OK);
    }

    @Override
    public void onDestroy() {
        // Clearing disposes any decline or cancel call still running, so its result is not handled
        // once the fragment is gone.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Listener and adapter are detached before the binding is dropped, so the list and refresh
        // layout keep no link to the view model.
        binding.swipeToRefresh.setOnRefreshListener(null);
        binding.shiftOffersView.setAdapter(null);
        binding = null;
        adapter = null;
        super.onDestroyView();
    }

    private void onShiftOffersModelChanged(ShiftOffersModel model) {
        if (model == null) {
            return;
        }
        binding.filterLabelView.setText(model.filterLabel());
        binding.swipeToRefresh.setRefreshing(model.swipeToRefreshProgress());
        binding.emptyListView.getRoot().setVisibility(model.emptyListViewVisible() ? View.VISIBLE : View.GONE);
        binding.emptyListView.noShiftsTextview.setText(model.emptyListMessage());
        binding.emptyListView.noShiftsIcon.setImageResource(model.emptyListIcon());
        // Every event below is read through getSingleAppearanceValue, and a null value means that
        // event has nothing to do. Navigation is skipped while the fragment has no activity.
        final Object feature = getSingleAppearanceValue(model.featureSingleEvent());
        if (feature instanceof IFeature && getActivity() != null) {
            featureNavigation.navigate(getActivity(), this, (IFeature) feature);
        }
        if (getSingleAppearanceValue(model.filterRequestEvent()) != null) {
            // The sheet must be a child of this fragment, because it finds this page's view model
            // through its parent fragment.
            new LegacyShiftOffersFilterBottomSheetDialog().show(getChildFragmentManager(), "filter");
        }
        final SimpleGreatDialogArguments dialog = getSingleAppearanceValue(model.simpleGreatDialogArgumentsEvent());
        if (dialog != null) {
            showDialog(dialog.getTitle(), dialog.getMessage());
        }
        final ShiftOfferStatusChangeDialogArguments statusDialog =
                getSingleAppearanceValue(model.shiftOfferStatusChangeDialogArgumentsEvent());
        if (statusDialog != null) {
            showDialog(statusDialog.getTitle(), statusDialog.getMessage());
        }
        final OfferClaimArguments claim = getSingleAppearanceValue(model.offerClaimArgumentsEvent());
        if (claim != null) {
            // The claim view model is stored under this fragment and keyed by the offer id, so a
            // second claim on the same offer reuses the stored one while another offer gets its
            // own.
            final OfferClaimViewModel claimViewModel = new ViewModelProvider(this, new AssistedViewModelProviderFactory<>(
                    args -> offerClaimViewModelProvider.get().setArguments(args), claim))
                    .get(claim.getOfferId(), OfferClaimViewModel.class);
            // The dialog receives a callback that counts an app ratings event, and the refresh of
            // this list.
            ConfirmClaimOfferDialog.show(requireActivity(), claimViewModel,
                    moment -> appRatingsHelper.countEvent("IncrementalEventsCount"), viewModel::onRefreshRequested);
        }
        final OfferDeclineArguments decline = getSingleAppearanceValue(model.offerDeclineArgumentsEvent());
        if (decline != null) {
            // The decline runs on the io scheduler and reports on the ui one; any error shows the
            // contact us popup in place of a result.
            disposables.add(offerDeclineUseCase.decline(decline)
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe(viewModel::onOfferDeclined, error -> LegionUtils.showContactUsPopup(requireActivity())));
        }
        final OfferClaimCancelArguments cancel = getSingleAppearanceValue(model.offerClaimCancelArgumentsEvent());
        if (cancel != null) {
            // Open shift offers and swap offers are cancelled through different calls. On success
            // the view model gets back the same cancel arguments; the call's own result is not
            // used.
            disposables.add((cancel.isOpenShift() ? legionService.cancelClaimedShiftOffer(cancel.getOfferId())
                    : legionService.cancelClaimedSwapShiftOffer(cancel.getOfferId()))
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe(cancelled -> viewModel.onShiftOfferClaimCancelled(cancel),
                            error -> LegionUtils.showContactUsPopup(requireActivity())));
        }
    }

    private void showDialog(String title, String message) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
