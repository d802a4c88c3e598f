/*
 * Shows the user's week through a WeeklyScheduleAdapter fed by MyScheduleViewModel, and joins that
 * view model to the schedule tab's ScheduleMainViewModel. Data runs in a loop. The parent's model
 * goes into onScheduleMainModelChange, and the view model answers with a MyScheduleModel (progress
 * and one-time events) and a WeeklyScheduleModel (the rows). A show-offers event then goes back up
 * to the parent. Taps reach the view model as the adapter's listeners and return as feature events
 * to navigate to.
 */
package tabs.schedule.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelFragment;
import base.SingleEvent;

import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FragmentNewMyScheduleBinding;
import co.velrevel.client.di.modules.home.HomeViewModelFactory;
import co.velrevel.client.ui.shift.models.EmptyDayModel;

import javax.inject.Inject;

import tabs.schedule.model.MyScheduleModel;
import tabs.schedule.view.utils.multirole.adapters.WeeklyScheduleAdapter;
import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel;
import tabs.schedule.viewmodel.MyScheduleViewModel;
import tabs.schedule.viewmodel.ScheduleMainViewModel;

/**
 * The my schedule page of the schedule tab: the user's week that holds the date picked in the
 * schedule tab, with the acknowledgement and summary headers above the seven days. It follows
 * the schedule tab's model (date, swap and cover successes), pulls to refresh, opens a tapped
 * shift, day or the week's notes, and asks the schedule tab for a day's open shifts.
 */
public class MyScheduleFragment extends BaseViewModelFragment<MyScheduleViewModel> {

    /**
     * The factory that createViewModel uses to get MyScheduleViewModel.
     */
    @Inject
    HomeViewModelFactory viewModelFactory;

    @Inject
    IFeatureNavigation featureNavigation;

    /**
     * binding and adapter exist only between onCreateView and onDestroyView, and are null outside
     * that span.
     */
    private FragmentNewMyScheduleBinding binding;
    private WeeklyScheduleAdapter adapter;
    private ScheduleMainViewModel scheduleMainViewModel;

    public static MyScheduleFragment newInstance() {
        return new MyScheduleFragment();
    }

    @Override
    protected MyScheduleViewModel createViewModel(@NonNull Context context) {
        return getViewModel(viewModelFactory, MyScheduleViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentNewMyScheduleBinding.inflate(inflater, container, false);
        // The view model fills all four listener slots, so every tap in the week goes to it.
        adapter = new WeeklyScheduleAdapter(viewModel, viewModel, viewModel, viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(viewModel::onRefreshRequested);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The schedule tab's view model, already made by the parent fragment.
        scheduleMainViewModel = new ViewModelProvider(requireParentFragment()).get(ScheduleMainViewModel.class);

        subscribe(viewModel.getMyScheduleModelLiveData(), this::onMyScheduleModelChanged);
        subscribe(viewModel.getMyWeeklyScheduleModelLiveData(), this::onWeeklyScheduleModelChanged);
        subscribe(viewModel.getViewShiftEventLiveData(), this::onViewShiftEvent);
        // Feeds every change of the schedule tab's model into this page's view model, which is how
        // the picked date reaches it.
        subscribe(scheduleMainViewModel.getScheduleMainModelLiveData(), viewModel::onScheduleMainModelChange);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResumed();
    }

    @Override
    public void onPause() {
        // The view model is told of the pause before the fragment's own onPause runs, the reverse
        // of the order in onResume.
        viewModel.onPaused();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The listener and adapter are detached before the references are dropped, so the refresh
        // layout and RecyclerView stop holding the view model and adapter.
        binding.swipeRefreshLayout.setOnRefreshListener(null);
        binding.recyclerView.setAdapter(null);
        binding = null;
        adapter = null;
        super.onDestroyView();
    }

    private void onMyScheduleModelChanged(MyScheduleModel model) {
        if (model == null) {
            return;
        }
        // The refresh indicator and the shimmer placeholder both follow isInProgress. While it is
        // true the placeholder shows and shimmers; otherwise the shimmer stops and the placeholder
        // leaves the layout.
        binding.swipeRefreshLayout.setRefreshing(model.isInProgress());
        if (model.isInProgress()) {
            binding.demoPlaceholder.setVisibility(View.VISIBLE);
            binding.demoPlaceholder.startShimmer();
        } else {
            binding.demoPlaceholder.stopShimmer();
            binding.demoPlaceholder.setVisibility(View.GONE);
        }

        // Only a non-null index scrolls; a model without the event, or whose event yields nothing,
        // leaves the list where it is.
        final Integer dayIndex = getSingleAppearanceValue(model.getScrollToDateEvent());
        if (dayIndex != null) {
            adapter.scrollToDate(dayIndex);
        }

        // The day to show open shifts for is handed up to the schedule tab's view model rather
        // than handled here.
        final EmptyDayModel emptyDayModel = getSingleAppearanceValue(model.getShowOffersEvent());
        if (emptyDayModel != null) {
            scheduleMainViewModel.onShowOffersRequested(emptyDayModel);
        }
    }

    private void onWeeklyScheduleModelChanged(WeeklyScheduleModel model) {
        // A null weekly model keeps the rows already shown.
        if (model != null) {
            adapter.setModel(model);
        }
    }

    private void onViewShiftEvent(SingleEvent<IFeature> event) {
        final IFeature feature = getSingleAppearanceValue(event);
        final FragmentActivity activity = getActivity();
        // Navigation needs an activity, so an event that arrives while the fragment is detached is
        // read and dropped.
        if (feature != null && activity != null) {
            featureNavigation.navigate(activity, feature);
        }
    }
}
