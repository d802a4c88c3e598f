/*
 * Runs the location chooser as a dialog. The text field sends every trimmed change to the view
 * model as a filter, and the view model answers with a LocationSelectorModel that render turns
 * into rows. A tapped row goes to the view model, which later posts a quit event that closes the
 * dialog. Both observers are tied to the view's lifecycle, so they are registered afresh with each
 * new view.
 */
package co.velrevel.client.locations.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelDialogFragment;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.FragmentSearchLocationBinding;
import co.velrevel.client.databinding.ItemLocationSelectorPlaceholderBinding;
import co.velrevel.client.locations.ILocationsDiffUtilCallbackFactory;
import co.velrevel.client.locations.models.LocationSelectorModel;
import co.velrevel.client.locations.models.MyLocationArguments;
import co.velrevel.client.locations.models.MyLocationItem;
import co.velrevel.client.locations.viewmodels.ChooseLocationViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Chooses the location the app works in: the home location and the ones visited last, or those a
 * search finds. A tapped location is saved as the selected one and the chooser closes.
 */
public class ChooseLocationFragment extends BaseViewModelDialogFragment<ChooseLocationViewModel> {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ILocationsDiffUtilCallbackFactory diffCallbackFactory;

    @Inject
    IStringResourcesResolver resourcesResolver;

    private FragmentSearchLocationBinding binding;
    private LocationsAdapter adapter;

    @Override
    protected ChooseLocationViewModel createViewModel(@NonNull Context context) {
        // Scoped to this dialog, so the view model's state survives rotation but not dismissal.
        return new ViewModelProvider(this, viewModelFactory).get(ChooseLocationViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.locationsToolbarLayout.tvTitle.setText(resourcesResolver.getString(R.string.choose_location_title));
        binding.locationsToolbarLayout.toolbarActionButton.setVisibility(View.GONE);
        binding.locationsToolbarLayout.toolbarActionButtonLeft.setVisibility(View.GONE);
        binding.locationsToolbarLayout.toolbarBack.setOnClickListener(v -> dismiss());
        // Clearing the text goes through the watcher below, so it also resets the filter to an
        // empty query.
        binding.btnDelete.setOnClickListener(v -> binding.search.setText(""));
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every keystroke with surrounding spaces removed, so "  Ann " and "Ann"
                // filter the same.
                viewModel.onFilterChanged(s.toString().trim());
            }
        });
        // The adapter's constructor reads the injected diffCallbackFactory, so it is built here
        // rather than at field initialization.
        adapter = new LocationsAdapter();
        binding.locationRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.locationRecycler.setAdapter(adapter);

        viewModel.getLocationSelectorModelLiveData().observe(getViewLifecycleOwner(), this::render);
        viewModel.getQuitEventLiveData().observe(getViewLifecycleOwner(), this::onQuit);
    }

    private void render(LocationSelectorModel model) {
        // A fresh list is built on each render. ListAdapter ignores a submitList call with the
        // list it already holds, so reusing one list would hide changes.
        List<MyLocationItem> items = new ArrayList<>();
        // The recent list leaves the home location out: it is shown first, apart.
        if (model.getAction() == MyLocationArguments.Action.GetRecent && model.getHomeLocation() != null) {
            items.add(model.getHomeLocation());
        }
        items.addAll(model.getLocationsList());
        adapter.submitList(items);
        binding.locationRecycler.setVisibility(model.isListVisible() ? View.VISIBLE : View.GONE);
    }

    private void onQuit(SingleEvent<Boolean> event) {
        // Any non-null value closes the dialog, true or false alike; a null value leaves it open.
        if (event.getValue() != null) {
            dismiss();
        }
    }

    private class LocationsAdapter extends ListAdapter<MyLocationItem, LocationViewHolder> {

        LocationsAdapter() {
            super(diffCallbackFactory.create());
        }

        @NonNull
        @Override
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LocationViewHolder(ItemLocationSelectorPlaceholderBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            holder.bind(getItem(position));
        }
    }

    private class LocationViewHolder extends RecyclerView.ViewHolder {

        private final ItemLocationSelectorPlaceholderBinding row;

        LocationViewHolder(ItemLocationSelectorPlaceholderBinding row) {
            super(row.getRoot());
            this.row = row;
        }

        void bind(MyLocationItem item) {
            row.title.setText(item.getDisplayName());
            // Without a city the second line is empty. With one, the city and state are formatted
            // together, and the state is passed even when null.
            row.locationExtraInfoView.setText(item.getCity() == null ? ""
                    : resourcesResolver.getString(R.string.locations_address_line_one, item.getCity(), item.getState()));
            // Recycled rows get an empty string, so an old selection marker does not linger.
            row.image.setText(item.isSelected() ? resourcesResolver.getString(R.string.choose_location_selected) : "");
            // The listener is reset on each bind, so a recycled view reports the location it now
            // shows. The second argument is always false here.
            row.getRoot().setOnClickListener(v -> viewModel.onLocationSelected(item, false));
        }
    }
}
