/*
 * Renders TeamScheduleViewModel through three streams: a screen model for the spinner, the loading
 * placeholder, navigation, errors and dialogs; list data for the adapter; and shift viewer events.
 * Viewer events go to a ShiftDetailsFeatureStarter, which is built after injection and calls back
 * onActionRequested on this fragment. The schedule tab's ScheduleMainViewModel is read from the
 * parent fragment, and its models are forwarded to this page's view model.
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
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelFragment;
import base.SingleEvent;

import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FragmentTeamScheduleBinding;
import co.velrevel.client.di.modules.home.HomeViewModelFactory;
import co.velrevel.client.repository.shift.IUserRoleResolver;
import co.velrevel.client.shift.details.business.IShiftDetailsFeatureStarter;
import co.velrevel.client.shift.details.business.implementation.ShiftDetailsFeatureStarter;
import co.velrevel.client.ui.dialogs.SimpleGreatDialogArguments;

import java.util.List;

import javax.inject.Inject;

import models.ScheduleWorkerShift;
import models.WorkerKey;

import tabs.schedule.model.TeamScheduleModel;
import tabs.schedule.view.utils.multirole.adapters.mini.MiniShiftAdapter;
import tabs.schedule.view.utils.multirole.models.mini.MiniShiftAdapterData;
import tabs.schedule.view.utils.multirole.models.mini.ShiftViewerArguments;
import tabs.schedule.viewmodel.ScheduleMainViewModel;
import tabs.schedule.viewmodel.TeamScheduleViewModel;

/**
 * The team schedule page of the schedule tab: the shifts of the user's team on the date picked in
 * the schedule tab, with the workers who have none. It follows the schedule tab's model, pulls to
 * refresh, opens a tapped shift through the shift details starter (whose actions it hands to the
 * view model) and goes where the view model sends it.
 */
public class TeamScheduleFragment extends BaseViewModelFragment<TeamScheduleViewModel>
        implements IShiftDetailsFeatureStarter.IActionStarter {

    @Inject
    HomeViewModelFactory viewModelFactory;

    @Inject
    IFeatureNavigation featureNavigation;

    @Inject
    IUserRoleResolver userRoleResolver;

    private IShiftDetailsFeatureStarter shiftDetailsFeatureStarter;

    private FragmentTeamScheduleBinding binding;
    private MiniShiftAdapter adapter;

    public static TeamScheduleFragment newInstance() {
        return new TeamScheduleFragment();
    }

    @Override
    protected TeamScheduleViewModel createViewModel(@NonNull Context context) {
        return getViewModel(viewModelFactory, TeamScheduleViewModel.class);
    }

    @Override
    protected void onInjected(@NonNull Context context) {
        super.onInjected(context);
        // Built here because it needs the injected role resolver; it is null before injection, and
        // it is given this fragment as the action starter.
        shiftDetailsFeatureStarter = new ShiftDetailsFeatureStarter(this, userRoleResolver, prefsManager, fastLogger);
    }

    @Override
    public void onActionRequested(List<WorkerKey> displayWorkers, ScheduleWorkerShift shift, IShiftDetailsFeatureStarter.Action action) {
        // Called back by the shift details starter; the workers, shift and action are passed
        // through unchanged.
        viewModel.onActionRequested(displayWorkers, shift, action);
    }

    /** A shift changed on its details screen: the day is loaded again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled screen, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onRefreshRequested();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentTeamScheduleBinding.inflate(inflater, container, false);
        adapter = new MiniShiftAdapter(viewModel, fastLogger);
        binding.shiftsListView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.shiftsListView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(viewModel::onRefreshRequested);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The schedule tab's view model, already made by the parent fragment.
        final ScheduleMainViewModel scheduleMainViewModel =
                new ViewModelProvider(requireParentFragment()).get(ScheduleMainViewModel.class);

        // The lookup above throws unless this fragment has a parent, so the page only works
        // nested, as ScheduleMainFragment places it.
        subscribe(viewModel.getTeamScheduleModelLiveData(), this::onTeamScheduleModelChanged);
        subscribe(viewModel.getTeamScheduleDataLiveData(), this::onTeamScheduleDataChanged);
        subscribe(viewModel.getShiftViewerArgumentsEvent(), this::onShiftViewerArgumentsEvent);
        subscribe(scheduleMainViewModel.getScheduleMainModelLiveData(), viewModel::onScheduleMainModelChange);
    }

    @Override
    public void onDestroyView() {
        // Detached before the binding is dropped, so the refresh layout and list keep no link to
        // the view model.
        binding.swipeRefreshLayout.setOnRefreshListener(null);
        binding.shiftsListView.setAdapter(null);
        binding = null;
        adapter = null;
        super.onDestroyView();
    }

    private void onTeamScheduleModelChanged(TeamScheduleModel model) {
        if (model == null) {
            return;
        }
        // The pull spinner and the shimmer placeholder follow separate flags. The shimmer starts
        // only after the placeholder is shown and stops before it is hidden.
        binding.swipeRefreshLayout.setRefreshing(model.isRefreshing());
        if (model.isInProgress()) {
            binding.demoPlaceholder.setVisibility(View.VISIBLE);
            binding.demoPlaceholder.startShimmer();
        } else {
            binding.demoPlaceholder.stopShimmer();
            binding.demoPlaceholder.setVisibility(View.GONE);
        }
        // Navigation and error events are one-shot; a null navigation value does nothing.
        navigate(getSingleAppearanceValue(model.getNavigationSingleEvent()));
        handleLegionError(model.getLegionErrorEvent());
        final SimpleGreatDialogArguments dialog = getSingleAppearanceValue(model.getSimpleGreatDialogArgumentsEvent());
        if (dialog != null) {
            new AlertDialog.Builder(requireContext()).setTitle(dialog.getTitle())
                    .setMessage(dialog.getMessage()).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    private void onTeamScheduleDataChanged(MiniShiftAdapterData data) {
        // A null data value keeps the rows already shown.
        if (data != null) {
            adapter.setData(data);
        }
    }

    private void onShiftViewerArgumentsEvent(SingleEvent<ShiftViewerArguments> event) {
        final ShiftViewerArguments arguments = getSingleAppearanceValue(event);
        if (arguments == null) {
            return;
        }
        // A swipe option asks for an action, with the left or right choice passed on; any other
        // request opens the shift. Both carry the overlapping workers.
        if (arguments.isFromSwipeOption()) {
            shiftDetailsFeatureStarter.onShiftActionRequired(arguments.getOverlappingWorkers(), arguments.getShift(), arguments.isLeftOption());
        } else {
            shiftDetailsFeatureStarter.onShiftViewRequired(arguments.getOverlappingWorkers(), arguments.getShift());
        }
    }

    private void navigate(@Nullable IFeature feature) {
        // Does nothing without a feature or while the fragment is detached from its activity.
        if (feature != null && getActivity() != null) {
            featureNavigation.navigate(getActivity(), feature);
        }
    }
}
