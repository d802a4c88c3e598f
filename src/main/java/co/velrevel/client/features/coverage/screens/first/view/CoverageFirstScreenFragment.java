/*
 * Shows the coverage list its view model renders and sends the view model the user's actions:
 * pulls to refresh, resumes, back presses, and the toolbar interactions that come from the host's
 * view model. Each render model may push its screen context up to the host. It also drives the
 * refresh spinner, the list and the empty message, and it may finish the host activity. The
 * fragment must run inside FeatureCoverageActivity, whose view model it reaches by casting.
 */
package co.velrevel.client.features.coverage.screens.first.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelFragment;

import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.databinding.FeatureCoverageFirstScreenLayoutBinding;
import co.velrevel.client.features.coverage.FeatureCoverageActivity;
import co.velrevel.client.features.coverage.screens.first.model.BreakCoverageModel;
import co.velrevel.client.features.coverage.screens.first.model.CoverageFirstScreenArguments;
import co.velrevel.client.features.coverage.screens.first.model.CoverageRenderModel;
import co.velrevel.client.features.coverage.screens.first.viewmodel.CoverageFirstScreenViewModel;
import co.velrevel.client.features.coverage.viewmodel.FeatureCoverageViewModel;
import co.velrevel.client.usecases.IFastLogger;

import javax.inject.Inject;

/**
 * Who covers the breaks of the shift and whose breaks it covers, refreshed on resume and on a
 * pull; it gives the coverage screen its title and closes it when asked.
 */
public class CoverageFirstScreenFragment extends BaseViewModelFragment<CoverageFirstScreenViewModel> {

    @Inject
    IFastLogger fastLogger;

    @Inject
    CoverageFirstScreenViewModel.Factory factory;

    private FeatureCoverageFirstScreenLayoutBinding binding;
    /**
     * Made with the fragment, so it outlives a view and is attached again in onViewCreated.
     */
    private final BreakCoverageAdapter adapter = new BreakCoverageAdapter();

    public static CoverageFirstScreenFragment newInstance(CoverageFirstScreenArguments arguments) {
        final CoverageFirstScreenFragment fragment = new CoverageFirstScreenFragment();
        // pack and PAYLOAD_PARCELABLE come from the base fragment and have to pair up for
        // createViewModel to find the arguments.
        fragment.setArguments(pack(arguments));
        return fragment;
    }

    @Override
    protected CoverageFirstScreenViewModel createViewModel(@NonNull Context context) {
        final CoverageFirstScreenArguments arguments = requireArguments().getParcelable(PAYLOAD_PARCELABLE);
        // The assisted factory hands the arguments to the view model when it is created.
        return getViewModel(new AssistedViewModelProviderFactory<>(factory::create, arguments),
                CoverageFirstScreenViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FeatureCoverageFirstScreenLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(viewModel::onRefresh);
        // Enabled and tied to the view's lifecycle, so while the view exists a back press goes to
        // the view model instead of the default. Closing comes back as closeScreenEvent.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        viewModel.onBackPressed();
                    }
                });
        subscribe(viewModel.getCoverageRenderModelLiveData(), this::onRenderModelChanged);
        // Toolbar interactions live on the host's view model and are passed down from there.
        subscribe(getFeatureViewModel().getMainInterfaceInteractionsLiveData(),
                viewModel::onMainInterfaceInteractionsChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including the first one after creation.
        viewModel.onResumed();
    }

    private FeatureCoverageViewModel getFeatureViewModel() {
        // Throws ClassCastException under any other host activity.
        return ((FeatureCoverageActivity) requireActivity()).getFeatureViewModel();
    }

    private void onRenderModelChanged(CoverageRenderModel model) {
        // When no screen context is required, the host's title is left alone.
        if (model.getScreenContextModel().isCallMainInterfaceRequired()) {
            getFeatureViewModel().onScreenContextModelChanged(model.getScreenContextModel());
        }
        binding.swipeRefreshLayout.setRefreshing(model.isRefreshing());
        final BreakCoverageModel coverage = model.getCoverageData();
        adapter.setData(coverage.getWorkers());
        binding.emptyListMessage.setText(coverage.getEmptyListMessage());
        // The message needs a visible coverage with no workers, so the hidden initial model shows
        // neither the message nor any workers.
        binding.emptyListMessage.setVisibility(coverage.isVisible() && coverage.getWorkers().isEmpty()
                ? View.VISIBLE : View.GONE);
        // A close event that yields a value finishes the host activity, not just this fragment.
        if (getSingleAppearanceValue(model.getCloseScreenEvent()) != null) {
            fastLogger.log("closing the coverage screen");
            requireActivity().finish();
        }
    }
}
