/*
 * Lists the user's activities and opens a tapped one in a bottom sheet. The view model comes from
 * the injected factory, and every resume refreshes the list. Each row's text comes from the
 * description resolver, rendered as HTML, with the time and status beside it. A tap makes the view
 * model publish a feature. Drawer features go to the feature navigation with this fragment as the
 * consumer, and bottom-sheet features become a HomeBottomSheetDialogFragment shown in the child
 * fragment manager.
 */
package co.velrevel.client.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelFragment;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activity.model.ActivityProxy;
import co.velrevel.client.activity.model.IActivity;
import co.velrevel.client.base.features.BottomSheetDialogFeature;
import co.velrevel.client.base.features.IDrawerFragmentFeature;
import co.velrevel.client.base.features.IDrawerFragmentFeatureConsumer;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.ItemActivityNewBinding;
import co.velrevel.client.ui.homebottomsheet.HomeBottomSheetDialogFragment;
import co.velrevel.client.ui.views.binders.IActivityDescriptionResolver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's activities, newest first, each with its description and time; a tapped one opens its
 * drawer in the bottom sheet (showActivity), which holds the drawer the conversation factory picks.
 */
public class CustomActivitiesFragment extends BaseViewModelFragment<ActivitiesViewModel> implements IDrawerFragmentFeatureConsumer {

    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    IFeatureNavigation featureNavigation;
    @Inject
    IActivityDescriptionResolver descriptionResolver;

    /**
     * The adapter belongs to the fragment, not the view, so it is attached again each time
     * onCreateView runs.
     */
    private final Adapter adapter = new Adapter();
    private TextView emptyView;

    @Override
    protected ActivitiesViewModel createViewModel(@NonNull Context context) {
        return getViewModel(factory, ActivitiesViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_activities, container, false);
        final RecyclerView list = view.findViewById(R.id.activities_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // The empty label is set when the view is created, and the activities observer in
        // onViewCreated uses it.
        emptyView = view.findViewById(R.id.activities_empty);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe(viewModel.getActivitiesLiveData(), activities -> {
            adapter.setActivities(activities);
            // The empty label shows only when the delivered list has no items, so a failed load
            // with no earlier data shows neither list nor label.
            emptyView.setVisibility(activities.isEmpty() ? View.VISIBLE : View.GONE);
        });
        subscribe(viewModel.getFeatureLiveData(), this::onFeature);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for the list again, so changes made on other pages show on return.
        viewModel.onRefreshRequested();
    }

    private void onFeature(SingleEvent<IFeature> event) {
        // getSingleAppearanceValue reads the event's value, and only a drawer feature is passed
        // on; any other value, null included, is dropped.
        final IFeature feature = getSingleAppearanceValue(event);
        if (feature instanceof IDrawerFragmentFeature) {
            featureNavigation.navigate(this, (IDrawerFragmentFeature) feature);
        }
    }

    @Override
    public void consume(IDrawerFragmentFeature feature) {
        // Only bottom-sheet features open anything here. The sheet gets the feature's arguments
        // and is shown under HomeBottomSheetDialogFragment.TAG in the child fragment manager, so
        // it is tied to this fragment.
        if (feature instanceof BottomSheetDialogFeature) {
            final HomeBottomSheetDialogFragment sheet = new HomeBottomSheetDialogFragment();
            sheet.setArguments(((BottomSheetDialogFeature) feature).getArguments());
            sheet.show(getChildFragmentManager(), HomeBottomSheetDialogFragment.TAG);
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        /**
         * The list starts empty, so the adapter reports no rows before the first load.
         */
        private List<IActivity> activities = new ArrayList<>();

        void setActivities(List<IActivity> activities) {
            // The list is taken as given, not copied, and every row is redrawn.
            this.activities = activities;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemActivityNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final IActivity activity = activities.get(position);
            // The activity is wrapped in an ActivityProxy for the resolver's description and time
            // label.
            final ActivityProxy proxy = new ActivityProxy(activity);
            // The description is parsed as HTML in legacy mode, so markup in it is drawn as
            // formatting rather than shown as text.
            holder.row.tvItemText.setText(HtmlCompat.fromHtml(descriptionResolver.getDescription(proxy), HtmlCompat.FROM_HTML_MODE_LEGACY));
            holder.row.tvTime.setText(descriptionResolver.getTimeLabel(activity.getCreatedDate(), proxy));
            // The status text is shown as it stands.
            holder.row.labelNew.setText(activity.getStatus());
            // The click captures the activity bound here, not the position, so it reports the item
            // shown in this row.
            holder.row.parentCL.setOnClickListener(v -> viewModel.onActivityClicked(activity));
        }

        @Override
        public int getItemCount() {
            return activities.size();
        }
    }

    /**
     * The holder is static and keeps only the row binding, so it holds no reference to the
     * fragment.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final ItemActivityNewBinding row;

        Holder(ItemActivityNewBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
