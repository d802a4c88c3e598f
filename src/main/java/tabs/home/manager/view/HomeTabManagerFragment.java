/*
 * Shows the manager home: a date line above a RecyclerView of widgets inside a swipe-to-refresh
 * layout, plus a drawer toggle. It observes two LiveData streams from the view model. The header
 * model drives the date, the refresh spinner and the one-time events, and the widget data list
 * goes to the adapter. The view model is also passed to the view holder builder, so the widget
 * rows call back into it directly.
 */
package tabs.home.manager.view;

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

import co.velrevel.client.activities.IToggleClickHandler;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.ITypefaceResolver;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.databinding.FragmentHomeTabManagerBinding;
import co.velrevel.client.di.modules.home.HomeViewModelFactory;

import java.util.List;

import javax.inject.Inject;

import tabs.home.manager.model.HomeTabManagerModel;
import tabs.home.manager.view.widgets.ManagerWidgetViewHolderBuilder;
import tabs.home.manager.view.widgets.WidgetData;
import tabs.home.manager.view.widgets.WidgetsAdapter;
import tabs.home.manager.viewmodel.HomeTabManagerViewModel;

/**
 * The manager home tab: the date over the list of the manager's widgets (enterprise card,
 * forecast, web widgets), refreshed by pulling it down. The features the widgets ask for are
 * opened from here.
 */
public class HomeTabManagerFragment extends BaseViewModelFragment<HomeTabManagerViewModel> {

    @Inject
    HomeViewModelFactory viewModelFactory;

    @Inject
    IColorResolver colorResolver;

    @Inject
    ITypefaceResolver typefaceResolver;

    @Inject
    IFeatureNavigation featureNavigation;

    @Inject
    ISoftKeyboardHandler softKeyboardHandler;

    private FragmentHomeTabManagerBinding binding;
    private WidgetsAdapter widgetsAdapter;

    public static HomeTabManagerFragment newInstance() {
        return new HomeTabManagerFragment();
    }

    @Override
    protected HomeTabManagerViewModel createViewModel(@NonNull Context context) {
        return getViewModel(viewModelFactory, HomeTabManagerViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentHomeTabManagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is rebuilt on every view creation, so it never outlives the RecyclerView it
        // feeds. viewModel fills two of the builder's parameters.
        widgetsAdapter = new WidgetsAdapter(new ManagerWidgetViewHolderBuilder(getLayoutInflater(),
                colorResolver, typefaceResolver, viewModel, viewModel, fastLogger));
        binding.widgetsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.widgetsRecyclerView.setAdapter(widgetsAdapter);

        // The spinner is then turned off by the model's progress flag in
        // onHomeTabManagerModelChanged, not by the layout.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> viewModel.onRefresh(true));
        binding.drawerToggle.setOnClickListener(v -> {
            final FragmentActivity activity = getActivity();
            // The toggle only acts when the hosting activity implements IToggleClickHandler. When
            // it does not, or when getActivity() returns null, the click does nothing.
            if (activity instanceof IToggleClickHandler) {
                ((IToggleClickHandler) activity).toggleMenu();
            }
        });

        // Both callbacks use binding and widgetsAdapter, so they are subscribed only after both
        // are set up.
        subscribe(viewModel.getHomeTabManagerModelLiveData(), this::onHomeTabManagerModelChanged);
        subscribe(viewModel.getWidgetDataListLiveData(), this::onWidgetDataListChanged);
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding here lets the view hierarchy be freed while the fragment itself
        // lives on.
        binding = null;
        super.onDestroyView();
    }

    private void onHomeTabManagerModelChanged(HomeTabManagerModel model) {
        binding.dateTextView.setText(model.getDateLabel());
        binding.swipeRefreshLayout.setRefreshing(model.isProgress());

        final FragmentActivity activity = getActivity();
        // A null from getSingleAppearanceValue means there is no event to act on. Without an
        // activity, the keyboard is left as it is.
        if (getSingleAppearanceValue(model.getDismissSoftKeyboardEvent()) != null && activity != null) {
            softKeyboardHandler.hideSoftKeyboard(activity);
        }
        // Errors go to the base fragment's handler, which receives the single event itself.
        handleLegionError(model.getLegionErrorSingleEvent());
        final IFeature feature = getSingleAppearanceValue(model.getFeatureEvent());
        // A feature event opens that feature through the navigation helper from this activity.
        // With no activity, the event is not acted on.
        if (feature != null && activity != null) {
            featureNavigation.navigate(activity, feature);
        }
    }

    private void onWidgetDataListChanged(List<WidgetData> widgetDataList) {
        // A null list leaves the adapter showing its previous rows.
        if (widgetDataList != null) {
            widgetsAdapter.update(widgetDataList);
        }
    }
}
