/*
 * Builds the sheet's layout, wires its taps to a view model shared with the hosting fragment, and
 * redraws the sheet from that view model's live data. The views are made in onCreateView, which
 * must run before onViewCreated subscribes, because the observers use the adapter and content
 * binding set there. The location rows follow the filter model, the placeholder and the location
 * list follow the load process model, and a dismiss event closes the sheet. Resume and dismiss are
 * passed on to the view model.
 */
package tabs.schedule.view.filter.recommended;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.velrevel.client.chat.common.item.features.common.AbstractBottomSheetFragment;
import co.velrevel.client.databinding.DialogRecommendedShiftFiltersBinding;
import co.velrevel.client.databinding.ShiftOffersFilterBinding;

import javax.inject.Inject;

import tabs.schedule.business.IShiftOffersFactoryProvider;

/**
 * The recommended offers filter sheet over the recommended offers page: the offer types, a
 * location search and the user's locations; Apply hands the choice to the page (which shares this
 * view model) and closes the sheet, Clear all drops the choice.
 */
public class RecommendedShiftOffersFilterBottomSheetDialog extends AbstractBottomSheetFragment {

    @Inject
    IShiftOffersFactoryProvider factoryProvider;

    private RecommendedShiftOffersFilterViewModel viewModel;
    private ShiftOffersFilterBinding content;
    private ShiftOffersFilterAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view model is looked up against the parent fragment, so this sheet must be shown as
        // a child of a fragment; requireParentFragment throws otherwise.
        viewModel = RecommendedShiftOffersFilterViewModel.getViewModel(factoryProvider.getViewModelFactory(),
                requireParentFragment());
        final DialogRecommendedShiftFiltersBinding binding =
                DialogRecommendedShiftFiltersBinding.inflate(inflater, container, false);
        // Attached straight into the outer layout's container, so returning the outer root returns
        // this content too.
        content = ShiftOffersFilterBinding.inflate(inflater, binding.shiftFiltersContainer, true);
        adapter = new ShiftOffersFilterAdapter(viewModel);
        content.locations.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        content.locations.setAdapter(adapter);
        content.locationsPlaceholder.setOnClickListener(v -> viewModel.onPlaceholderClicked());
        content.clearAllView.setOnClickListener(v -> viewModel.onClearAllClicked());
        content.applyViewLabel.setOnClickListener(v -> viewModel.onApplyClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new filter model replaces the adapter's rows; observing with the view lifecycle
        // owner stops updates once the view is destroyed.
        viewModel.getShiftOffersFilterDataLiveData().observe(getViewLifecycleOwner(), adapter::setModel);
        viewModel.getLoadLocationsProcessModelLiveData().observe(getViewLifecycleOwner(), model -> {
            content.locationsPlaceholder.setVisibility(model.isPlaceholderVisible() ? View.VISIBLE : View.GONE);
            content.locationsPlaceholder.setText(model.getPlaceholderLabel());
            content.locations.setVisibility(model.isMainWidgetVisible() ? View.VISIBLE : View.GONE);
        });
        viewModel.getDismissEventLiveData().observe(getViewLifecycleOwner(), event -> {
            // Closes only for a non-null event that carries a non-null value.
            if (event != null && event.getValue() != null) {
                dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResumed();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.onDismissed();
    }
}
