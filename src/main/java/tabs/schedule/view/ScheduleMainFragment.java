/*
 * Runs the schedule tab: a ScheduleMainViewModel built from the fragment's arguments owns the
 * state, and this fragment renders it and reports input back. Tab taps and week day picks go to
 * the view model. Its ScheduleMainModel comes back to set the toolbar month, show one of three
 * page containers, choose the offers flow and keep the tab row in step. The my schedule and team
 * pages are child fragments placed once, while ShiftOffersFragment.showFor settles the offers page
 * on every model. The tab listener is attached only after the opening selection, so that selection
 * reaches the view model exactly once.
 */
package tabs.schedule.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseViewModelFragment;

import co.velrevel.client.R;
import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.databinding.FragmentScheduleMainBinding;
import co.velrevel.client.databinding.ItemMyScheduleFragmentBinding;
import co.velrevel.client.databinding.ItemShiftOffersFragmentBinding;
import co.velrevel.client.databinding.ItemTeamScheduleFragmentBinding;
import co.velrevel.client.ui.views.ScheduleTab;
import co.velrevel.client.ui.views.calendar.weekdaypicker.LegionWeekDayPickerModel;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.format.DateTimeFormatter;

import tabs.schedule.model.ScheduleMainArguments;
import tabs.schedule.model.ScheduleMainModel;
import tabs.schedule.viewmodel.ScheduleMainViewModel;

/**
 * The schedule tab of the home screen: the week day picker, the row of schedule tabs (my
 * schedule, team schedule when the user may see it, shift offers) and the page of the selected
 * tab (the my schedule page is MyScheduleFragment). The toolbar tells the month of the selected date.
 */
public class ScheduleMainFragment extends BaseViewModelFragment<ScheduleMainViewModel> {

    @Inject
    ScheduleMainViewModel.Factory factory;

    /**
     * All four bindings are set in onCreateView and cleared in onDestroyView, so the model
     * callbacks may use them only while the view exists.
     */
    private FragmentScheduleMainBinding binding;
    private ItemMyScheduleFragmentBinding myScheduleBinding;
    private ItemTeamScheduleFragmentBinding teamScheduleBinding;
    private ItemShiftOffersFragmentBinding shiftOffersBinding;

    /**
     * Forwards only new selections; unselecting or reselecting a tab does nothing. The fragment
     * detaches it whenever it selects a tab itself, so such a selection is not echoed back to the
     * view model.
     */
    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewModel.onTabSelected(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * The arguments travel in the fragment's argument bundle, which createViewModel reads back
     * under PAYLOAD_PARCELABLE.
     */
    public static ScheduleMainFragment newInstance(ScheduleMainArguments arguments) {
        final ScheduleMainFragment fragment = new ScheduleMainFragment();
        fragment.setArguments(pack(arguments));
        return fragment;
    }

    @Override
    protected ScheduleMainViewModel createViewModel(@NonNull Context context) {
        final Bundle bundle = getArguments();
        ScheduleMainArguments arguments = bundle == null ? null : bundle.getParcelable(PAYLOAD_PARCELABLE);
        // With no bundle or no payload, all-null arguments are used, so a view model is always
        // created.
        if (arguments == null) {
            arguments = new ScheduleMainArguments(null, null, null);
        }
        return getViewModel(new AssistedViewModelProviderFactory<>(factory::create, arguments),
                ScheduleMainViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentScheduleMainBinding.inflate(inflater, container, false);
        // All three pages are inflated and attached into the same container; visibility, set from
        // the model, decides which one shows.
        myScheduleBinding = ItemMyScheduleFragmentBinding.inflate(inflater, binding.shiftListContainer, true);
        teamScheduleBinding = ItemTeamScheduleFragmentBinding.inflate(inflater, binding.shiftListContainer, true);
        shiftOffersBinding = ItemShiftOffersFragmentBinding.inflate(inflater, binding.shiftListContainer, true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.legionWeekDayPickerView.setListener(viewModel);
        // Tabs are added before any selection, because the selection below and in
        // onScheduleMainModelChanged finds a tab by its position.
        addTabs(viewModel.getTabs());

        // The my schedule and team pages live in their containers; the fragment manager keeps them
        // across a new view. The offers page is the one of the model's offers flow.
        if (getChildFragmentManager().findFragmentById(R.id.myScheduleFragment) == null) {
            // Placing the page only into an empty container keeps the fragment the manager
            // restored, with its state, when the view is recreated.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.myScheduleFragment, MyScheduleFragment.newInstance())
                    .commit();
        }
        // The team page is placed only when the team tab is offered; otherwise its container stays
        // empty.
        if (viewModel.getTabs().contains(ScheduleTab.Tab.TeamSchedule)
                && getChildFragmentManager().findFragmentById(R.id.teamScheduleFragment) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.teamScheduleFragment, TeamScheduleFragment.newInstance())
                    .commit();
        }

        subscribe(viewModel.getLegionWeekDayPickerModel(), this::onLegionWeekDayPickerModelChanged);
        subscribe(viewModel.getScheduleMainModelLiveData(), this::onScheduleMainModelChanged);

        // The tab the screen opens on is selected through the view model, which also sets up the
        // week day picker for it.
        final ScheduleMainModel model = viewModel.getScheduleMainModelLiveData().getValue();
        // With no model yet the first tab is used; a model whose selected tab is 2 opens on the
        // third tab.
        final int selectedTab = model == null ? 0 : model.getSelectedTab();
        final TabLayout.Tab tab = binding.scheduleModeSelectorView.getTabAt(selectedTab);
        // An index past the end of the row gives no tab, so nothing is selected in the row, yet
        // the view model is still told that index below.
        if (tab != null) {
            tab.select();
        }
        // Adding the listener after select() means the opening selection is reported only by the
        // explicit call that follows, not twice.
        binding.scheduleModeSelectorView.addOnTabSelectedListener(onTabSelectedListener);
        viewModel.onTabSelected(selectedTab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including each return from another screen.
        viewModel.onResumed();
    }

    @Override
    public void onDestroyView() {
        // Both listeners are removed before the binding is dropped, so no tab or picker event
        // arrives through a view that is gone.
        binding.scheduleModeSelectorView.removeOnTabSelectedListener(onTabSelectedListener);
        binding.legionWeekDayPickerView.setListener(null);
        binding = null;
        myScheduleBinding = null;
        teamScheduleBinding = null;
        shiftOffersBinding = null;
        super.onDestroyView();
    }

    private void addTabs(List<ScheduleTab.Tab> tabs) {
        // Clearing first keeps a second call from doubling the row. Tabs are added unselected and
        // in list order, so a tab's position equals its index in the view model's tab list.
        binding.scheduleModeSelectorView.removeAllTabs();
        for (ScheduleTab.Tab tab : tabs) {
            binding.scheduleModeSelectorView.addTab(
                    binding.scheduleModeSelectorView.newTab().setText(getTabLabel(tab)), false);
        }
    }

    private int getTabLabel(ScheduleTab.Tab tab) {
        switch (tab) {
            case TeamSchedule:
                return R.string.schedule_tab_team_schedule;
            case ShiftOffers:
                return R.string.schedule_tab_shift_offers;
            case MySchedule:
            // Any value other than the two named cases gets the my schedule label.
            default:
                return R.string.schedule_tab_my_schedule;
        }
    }

    private void onLegionWeekDayPickerModelChanged(LegionWeekDayPickerModel model) {
        if (model != null) {
            binding.legionWeekDayPickerView.setModel(model);
        }
    }

    private void onScheduleMainModelChanged(ScheduleMainModel model) {
        if (model == null) {
            return;
        }
        // Shows the selected date's month as its full name and four-digit year in the device
        // locale.
        binding.toolbar.setSubtitle(model.getSelectedDate()
                .format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        myScheduleBinding.getRoot().setVisibility(model.isMyScheduleViewVisible() ? View.VISIBLE : View.GONE);
        teamScheduleBinding.getRoot().setVisibility(model.isTeamScheduleViewVisible() ? View.VISIBLE : View.GONE);
        shiftOffersBinding.getRoot().setVisibility(model.isShiftOffersViewVisible() ? View.VISIBLE : View.GONE);
        // Called on every model. showFor replaces the page only when the flow changes, so repeated
        // models keep the current page and its state.
        ShiftOffersFragment.showFor(getChildFragmentManager(), R.id.shiftOffersFragment, model.getShiftOffersMode());

        final TabLayout.Tab tab = binding.scheduleModeSelectorView.getTabAt(model.getSelectedTab());
        // Selects only when the row disagrees with the model, and with the listener off, so a
        // selection the view model made does not return to it as a tap.
        if (tab != null && !tab.isSelected()) {
            binding.scheduleModeSelectorView.removeOnTabSelectedListener(onTabSelectedListener);
            tab.select();
            binding.scheduleModeSelectorView.addOnTabSelectedListener(onTabSelectedListener);
        }
    }
}
