/*
 * Shows recommended open shift offers from RecommendedShiftOffersViewModel in a
 * RecommendedMultiRoleShiftOffersAdapter, and links that view model to the other parties. The
 * schedule tab's ScheduleMainViewModel feeds it the tab's model, and
 * RecommendedShiftOffersFilterViewModel hands it an applied filter. An OfferClaimViewModel for
 * each offer backs the confirm-claim dialog, and feature events open an offer's details. Pull to
 * refresh, a claim dialog callback and a RESULT_OK from a details screen all end in
 * onRefreshRequested, so the list is fetched again.
 */
package tabs.schedule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelFragment;

import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.R;
import co.velrevel.client.databinding.FragmentRecommendedShiftOffersBinding;
import co.velrevel.client.databinding.LegionFilterChipItemBinding;
import co.velrevel.client.shift.offer.claim.models.OfferClaimArguments;
import co.velrevel.client.shift.offer.claim.view.ConfirmClaimOfferDialog;
import co.velrevel.client.shift.offer.claim.viewmodel.OfferClaimViewModel;

import helpers.appratings.IAppRatingsHelper;

import javax.inject.Inject;
import javax.inject.Provider;

import tabs.schedule.business.IShiftOffersFactoryProvider;
import tabs.schedule.view.filter.recommended.RecommendedShiftOffersFilterBottomSheetDialog;
import tabs.schedule.view.filter.recommended.RecommendedShiftOffersFilterViewModel;
import tabs.schedule.view.multirole.recommended.RecommendedMultiRoleShiftOffersAdapter;
import tabs.schedule.viewmodel.ScheduleMainViewModel;
import tabs.schedule.viewmodel.arguments.ShiftOffersArguments;
import tabs.schedule.viewmodel.recommended.RecommendedShiftOffersModel;
import tabs.schedule.viewmodel.recommended.RecommendedShiftOffersViewModel;

/**
 * The recommended shift offers page, in place of the legacy one when the schedule's offers flow is
 * the recommended one: the open shift offers, or the empty placeholder; it pulls to refresh. A row's
 * claim is confirmed in the confirm-claim dialog, as on the details screen, and the page refreshes.
 */
public class RecommendedShiftOffersFragment extends BaseViewModelFragment<RecommendedShiftOffersViewModel> {

    /**
     * The assisted factory that createViewModel combines with the page's arguments.
     */
    @Inject
    RecommendedShiftOffersViewModel.Factory factory;

    @Inject
    IFeatureNavigation featureNavigation;

    @Inject
    IShiftOffersFactoryProvider factoryProvider;

    /**
     * A Provider, so each claim whose key is new gets a fresh OfferClaimViewModel.
     */
    @Inject
    Provider<OfferClaimViewModel> offerClaimViewModelProvider;

    @Inject
    IAppRatingsHelper appRatingsHelper;

    private FragmentRecommendedShiftOffersBinding binding;
    private RecommendedMultiRoleShiftOffersAdapter adapter;

    @Override
    protected RecommendedShiftOffersViewModel createViewModel(@NonNull Context context) {
        // The arguments are built from null, the same for every instance of this page.
        return getViewModel(new AssistedViewModelProviderFactory<>(factory::create, ShiftOffersArguments.create(null)),
                RecommendedShiftOffersViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentRecommendedShiftOffersBinding.inflate(inflater, container, false);
        adapter = new RecommendedMultiRoleShiftOffersAdapter(viewModel);
        binding.shiftOffersView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.shiftOffersView.setAdapter(adapter);
        binding.swipeToRefresh.setOnRefreshListener(viewModel::onRefreshRequested);
        // The chip is inflated straight into filterChipsView (attached on inflate) and is the only
        // chip this page adds; a tap on its label asks the view model for the filter.
        final LegionFilterChipItemBinding filterChip = LegionFilterChipItemBinding.inflate(inflater, binding.filterChipsView, true);
        filterChip.label.setText(R.string.filter);
        filterChip.label.setOnClickListener(v -> viewModel.onFilterRequested());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe(viewModel.getModelLiveData(), this::onModelChanged);
        subscribe(viewModel.getListLiveData(), adapter::setData);
        // Feature events carry Object, so only an IFeature is navigated to, and only while an
        // activity is attached; the fragment is passed along with the activity.
        subscribe(viewModel.getFeatureLiveData(), event -> {
            final Object feature = getSingleAppearanceValue(event);
            if (feature instanceof IFeature && getActivity() != null) {
                featureNavigation.navigate(getActivity(), this, (IFeature) feature);
            }
        });
        subscribe(viewModel.getClaimLiveData(), event -> {
            final OfferClaimArguments claim = getSingleAppearanceValue(event);
            if (claim != null) {
                // The claim view model lives in this fragment's store under the offer's id. A new
                // id runs the factory with these arguments, while a repeated id gets the view
                // model made the first time, with its first arguments.
                final OfferClaimViewModel claimViewModel = new ViewModelProvider(this, new AssistedViewModelProviderFactory<>(
                        args -> offerClaimViewModelProvider.get().setArguments(args), claim))
                        .get(claim.getOfferId(), OfferClaimViewModel.class);
                // The two callbacks count an app ratings event and refresh the list.
                ConfirmClaimOfferDialog.show(requireActivity(), claimViewModel,
                        moment -> appRatingsHelper.countEvent("IncrementalEventsCount"), viewModel::onRefreshRequested);
            }
        });
        // The schedule tab's view model comes from the parent fragment when there is one,
        // otherwise from the activity. The page thus works both nested and on its own, sharing
        // that owner's instance.
        subscribe(new ViewModelProvider(getParentFragment() != null ? requireParentFragment() : requireActivity())
                .get(ScheduleMainViewModel.class)
                .getScheduleMainModelLiveData(), viewModel::onScheduleMainModelChange);
        final RecommendedShiftOffersFilterViewModel filterViewModel =
                RecommendedShiftOffersFilterViewModel.getViewModel(factoryProvider.getViewModelFactory(), this);
        subscribe(filterViewModel.getShiftOffersFilterDataLiveData(), filter -> {
            // Only filter data carrying an apply event is acted on: the filter goes to the view
            // model and the sheet is dismissed, while other updates are ignored.
            if (getSingleAppearanceValue(filter.getApplyEvent()) != null) {
                viewModel.onFilterApplied(filter);
                filterViewModel.dismiss();
            }
        });
    }

    /** An offer's details screen that claimed or declined it returns RESULT_OK: the page refreshes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so a result from either viewer refreshes the page.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onRefreshRequested();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener and adapter before dropping the references, as binding and adapter
        // are valid only while the view exists.
        binding.swipeToRefresh.setOnRefreshListener(null);
        binding.shiftOffersView.setAdapter(null);
        binding = null;
        adapter = null;
        super.onDestroyView();
    }

    private void onModelChanged(RecommendedShiftOffersModel model) {
        if (getSingleAppearanceValue(model.getFilterRequestEvent()) != null) {
            // Shows the sheet through the child fragment manager under the tag "filter", once for
            // each request event.
            new RecommendedShiftOffersFilterBottomSheetDialog().show(getChildFragmentManager(), "filter");
        }
        binding.swipeToRefresh.setRefreshing(model.getProgress());
        // The placeholder's title and message are set on every change, visible or not, so they are
        // current whenever it appears.
        binding.emptyListView.getRoot().setVisibility(model.isEmptyListPlaceHolderVisible() ? View.VISIBLE : View.GONE);
        binding.emptyListView.noShiftOffersTitle.setText(model.getEmptyListPlaceHolderTitleLabel());
        binding.emptyListView.noShiftOffersMessage.setText(model.getEmptyListPlaceHolderMessageLabel());
    }
}
