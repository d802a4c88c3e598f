/*
 * Shows the team member home tab and wires it to HomeTabWidgetViewModel. onViewCreated builds the
 * widget list, hooks up pull-to-refresh, the menu toggle and the bell, and subscribes to the view
 * model's live data. The header model sets texts and visibility, and its one-time requests go to
 * the host activity when it implements IToggleClickHandler. Widget lists go to WidgetsAdapter,
 * shift events open a feature, and a language change recreates the activity. binding is valid only
 * between onCreateView and onDestroyView.
 */
package tabs.home.teammember.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseViewModelFragment;
import base.SingleEvent;

import co.velrevel.client.activities.IToggleClickHandler;
import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FragmentTeamMemberHomeBinding;

import java.util.List;

import javax.inject.Inject;

import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetsAdapter;
import tabs.home.teammember.models.HomeTabWidgetArguments;
import tabs.home.teammember.models.TeamMemberHomeScreenModel;
import tabs.home.teammember.view.widgets.TeamMemberWidgetViewHolderBuilder;
import tabs.home.teammember.view.widgets.clocking.confirmation.container.ClockingConfirmationArguments;
import tabs.home.teammember.viewmodel.HomeTabWidgetViewModel;

import utils.wrappers.ISerializer;

/**
 * The team member home tab: a greeting header (date, business and profile images, the
 * announcements bell) over the list of the user's widgets, refreshed by pulling it down. What the
 * widgets ask for (a shift, the shift offers, a clocking confirmation) is opened from here or
 * handed to the home screen.
 */
public class HomeTabWidgetFragment extends BaseViewModelFragment<HomeTabWidgetViewModel> {

    /**
     * createViewModel uses this, with the tab's arguments, to build the view model.
     */
    @Inject
    HomeTabWidgetViewModel.Factory factory;

    @Inject
    ISerializer serializer;

    @Inject
    IFeatureNavigation featureNavigation;

    private FragmentTeamMemberHomeBinding binding;
    private WidgetsAdapter widgetsAdapter;

    /**
     * The arguments are stored in the fragment's arguments bundle, which survives the fragment
     * being recreated; createViewModel reads them back.
     */
    public static HomeTabWidgetFragment newInstance(HomeTabWidgetArguments arguments) {
        final HomeTabWidgetFragment fragment = new HomeTabWidgetFragment();
        fragment.setArguments(pack(arguments));
        return fragment;
    }

    @Override
    protected HomeTabWidgetViewModel createViewModel(@NonNull Context context) {
        final Bundle bundle = getArguments();
        // A missing bundle and a missing parcel both lead to the default below.
        HomeTabWidgetArguments arguments = bundle == null ? null : bundle.getParcelable(PAYLOAD_PARCELABLE);
        // The default treats the tab as not opened from onboarding.
        if (arguments == null) {
            arguments = new HomeTabWidgetArguments(false);
        }
        return getViewModel(new AssistedViewModelProviderFactory<>(factory::create, arguments),
                HomeTabWidgetViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager attaches the returned root.
        binding = FragmentTeamMemberHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is passed for two of the builder's parameters. Every widget holder built
        // gets the same serializer and logger.
        widgetsAdapter = new WidgetsAdapter(new TeamMemberWidgetViewHolderBuilder(
                getLayoutInflater(), viewModel, viewModel, serializer, fastLogger));
        binding.widgetsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.widgetsRecyclerView.setAdapter(widgetsAdapter);

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared at once. The header model's progress flag turns it back on if
            // the view model reports progress.
            binding.swipeRefreshLayout.setRefreshing(false);
            viewModel.onSwipeRefreshDetected();
        });
        // The menu toggles only when the host activity implements IToggleClickHandler; otherwise
        // the click does nothing.
        binding.drawerToggle.setOnClickListener(v -> {
            final IToggleClickHandler toggleClickHandler = getToggleClickHandler();
            if (toggleClickHandler != null) {
                toggleClickHandler.toggleMenu();
            }
        });

        binding.notificationBell.setOnClickListener(v -> viewModel.onAnnouncementsClicked());
        subscribe(viewModel.getHomeTabModelLiveData(), this::onHomeTabModelChanged);
        subscribe(viewModel.getWidgetDataListLiveData(), this::onWidgetDataListChanged);
        subscribe(viewModel.getViewShiftEventLiveData(), this::onViewShiftEvent);
        subscribe(viewModel.getRefreshPageBecauseOfLanguageChange(), this::onRefreshPageBecauseOfLanguageChange);

        // The host is looked up once here. Its refresh requests reach the view model only if it
        // implements the handler when the view is created.
        final IToggleClickHandler toggleClickHandler = getToggleClickHandler();
        if (toggleClickHandler != null) {
            subscribe(toggleClickHandler.getRefreshWidgetEvent(), viewModel::onRefreshWidgetEventChanged);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called every time the tab returns to the foreground, the first time included.
        viewModel.onResumed();
    }

    @Override
    public void onDestroyView() {
        // The view model is told first. Then the binding is dropped so the fragment no longer
        // holds the destroyed views.
        viewModel.onViewDestroyed();
        binding = null;
        super.onDestroyView();
    }

    private void onHomeTabModelChanged(TeamMemberHomeScreenModel model) {
        binding.greetingsTextView.setText(model.getGreetingsLabel());
        binding.dateTextView.setText(model.getDateLabel());
        binding.notificationBell.setVisibility(model.isAnnouncementsViewVisible() ? View.VISIBLE : View.GONE);
        // The count shows only while the bell shows. For example, count visible true with the bell
        // hidden still hides the count.
        binding.notificationCountTextView.setVisibility(
                model.isAnnouncementsViewVisible() && model.isAnnouncementsCountViewVisible() ? View.VISIBLE : View.GONE);
        binding.notificationCountTextView.setText(model.getAnnouncementsCountLabel());
        // This, not the refresh listener, decides whether the pull-to-refresh spinner stays on.
        binding.swipeRefreshLayout.setRefreshing(model.isProgress());

        final IToggleClickHandler toggleClickHandler = getToggleClickHandler();
        // A null event value is ignored. A confirmation is handed to the host activity and dropped
        // if the host isn't an IToggleClickHandler.
        final ClockingConfirmationArguments clockingConfirmation =
                getSingleAppearanceValue(model.getClockingConfirmationEvent());
        if (clockingConfirmation != null && toggleClickHandler != null) {
            toggleClickHandler.clockingConfirmation(clockingConfirmation);
        }
        final Boolean openShiftOffers = getSingleAppearanceValue(model.getOpenShiftOffers());
        // Only a true value opens the offers; false or null do nothing.
        if (Boolean.TRUE.equals(openShiftOffers) && toggleClickHandler != null) {
            toggleClickHandler.openShiftOffers();
        }
    }

    private void onWidgetDataListChanged(List<WidgetData> widgetDataList) {
        // A null list is ignored, so the adapter keeps its current rows.
        if (widgetDataList != null) {
            widgetsAdapter.update(widgetDataList);
        }
    }

    private void onViewShiftEvent(SingleEvent<IFeature> event) {
        final IFeature feature = getSingleAppearanceValue(event);
        final FragmentActivity activity = getActivity();
        // Navigation needs an attached activity; an event that arrives while the fragment is
        // detached is dropped.
        if (feature != null && activity != null) {
            featureNavigation.navigate(activity, feature);
        }
    }

    /**
     * The user's language changed: the screen is built again in the new language.
     */
    private void onRefreshPageBecauseOfLanguageChange(SingleEvent<Boolean> event) {
        if (Boolean.TRUE.equals(getSingleAppearanceValue(event))) {
            // The activity is recreated, which rebuilds this fragment and its views in the new
            // language.
            requireActivity().recreate();
        }
    }

    @Nullable
    private IToggleClickHandler getToggleClickHandler() {
        final FragmentActivity activity = getActivity();
        // Null when the fragment is detached or its host doesn't implement the interface. Every
        // caller checks for null.
        return activity instanceof IToggleClickHandler ? (IToggleClickHandler) activity : null;
    }
}
