/*
 * Lists the user's availability requests and lets them cancel one through a confirmation dialog.
 * Its view model comes from the factory named AVAILABILITY, and the list is reloaded on every
 * resume. A cancel tap on a row goes to the view model through notifyCancelRequest. The fragment
 * opens the dialog only when the cancel observable delivers a request UUID, and its
 * IAvailabilityCancelRequest callback, onSendCancelRequest, passes that UUID on to
 * onCancelClicked.
 */
package co.velrevel.client.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelFragment;

import co.velrevel.client.adapters.AvailabilityRequestListAdapter;
import co.velrevel.client.databinding.FragmentAvailabilityRequestListBinding;
import co.velrevel.client.models.AvailabilityRequest;
import co.velrevel.client.viewmodel.AvailabilityRequestViewModel;

import fragments.AvailabilityCancelDialogFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AvailabilityRequestListFragment extends BaseViewModelFragment<AvailabilityRequestViewModel>
        implements AvailabilityCancelDialogFragment.IAvailabilityCancelRequest
{
    @Inject @Named("AVAILABILITY")
    ViewModelProvider.Factory availabilityFactory;

    private FragmentAvailabilityRequestListBinding binding;
    private AvailabilityRequestListAdapter availabilityRequestListAdapter;

    public static AvailabilityRequestListFragment newInstance() {
        return new AvailabilityRequestListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAvailabilityRequestListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected AvailabilityRequestViewModel createViewModel(@NonNull Context context) {
        return getViewModel(availabilityFactory, AvailabilityRequestViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both observers are bound to the view lifecycle, so they stop with the view and are
        // registered again if the view is recreated.
        viewModel.getRequestInfoListObservable()
                .observe(getViewLifecycleOwner(), this::refreshRequestList);

        viewModel.getCancelRequestObservable()
                .observe(getViewLifecycleOwner(), this::showCancelRequestDialog);

        // Creates the adapter that refreshRequestList uses, so the list must be set up before that
        // method first runs.
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadAvailabilityRequestList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are released when the fragment itself is destroyed, not when only its view
        // is.
        viewModel.disposeSubscriptions();
    }

    /**
     * A null or empty list hides the list view and shows the placeholder without touching the
     * adapter, so the adapter keeps its previous rows while hidden; a list with at least one item
     * replaces the adapter's data and swaps the visibility back.
     */
    private void refreshRequestList(List<AvailabilityRequest> availabilityRequestList) {
        if (availabilityRequestList != null && availabilityRequestList.size() > 0) {
            availabilityRequestListAdapter.setAvailabilityRequestList(availabilityRequestList);
            binding.availabilityRequestList.setVisibility(View.VISIBLE);
            binding.errorPlaceHolder.setVisibility(View.GONE);
        } else {
            binding.availabilityRequestList.setVisibility(View.GONE);
            binding.errorPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.availabilityRequestList.setLayoutManager(layoutManager);
        availabilityRequestListAdapter = new AvailabilityRequestListAdapter(availabilityRequest -> {
            viewModel.notifyCancelRequest(availabilityRequest);
        });
        binding.availabilityRequestList.setAdapter(availabilityRequestListAdapter);

    }

    private void showCancelRequestDialog(String availabilityRequestUUID) {
        AvailabilityCancelDialogFragment dialogFragment = AvailabilityCancelDialogFragment.newInstance(availabilityRequestUUID);
        dialogFragment.show(getChildFragmentManager(), "AvailabilityCancelDialogFragment");
    }

    @Override
    public void onSendCancelRequest(String availabilityRequestUUID) {
        viewModel.onCancelClicked(availabilityRequestUUID);
        // Redraws every row from the adapter's current list right after the view model is told to
        // cancel.
        availabilityRequestListAdapter.notifyDataSetChanged();
    }
}
