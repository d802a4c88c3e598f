/*
 * Shows the user's announcements in a list with pull-to-refresh, plus an action button that starts
 * writing one. It forwards taps and pulls to AnnouncementViewModel and draws three streams from
 * it. The screen state sets the spinner and which controls are visible, the list goes to the inner
 * Adapter, and each one-time feature event is handed to navigation with the hosting activity.
 * Every resume asks the view model to load again. Rows are bound by the Adapter through the date
 * and initials helpers.
 */
package co.velrevel.client.fragments.announcement;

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
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewModelFragment;
import base.SingleEvent;

import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FragmentAnnouncementBinding;
import co.velrevel.client.databinding.ItemAnnouncementBinding;
import co.velrevel.client.models.Announcement;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * The user's announcements, newest first; a tap opens the announcement, the action button (for
 * those who may send announcements) writes one.
 */
public class AnnouncementFragment extends BaseViewModelFragment<AnnouncementViewModel> {

    /**
     * The pattern gives a short month name, the day without padding, a 12-hour hour with minutes,
     * and the am/pm marker, using the default locale.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("MMM d, h:mm a");

    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    IFeatureNavigation featureNavigation;

    private FragmentAnnouncementBinding binding;
    /**
     * Created with the fragment rather than the view, so it keeps the last list and is attached
     * again to each new RecyclerView.
     */
    private final Adapter adapter = new Adapter();

    @Override
    protected AnnouncementViewModel createViewModel(@NonNull Context context) {
        return getViewModel(factory, AnnouncementViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before onViewCreated subscribes, because every subscriber writes
        // to it.
        binding = FragmentAnnouncementBinding.inflate(inflater, container, false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recycler.setAdapter(adapter);
        // The method reference captures viewModel right now, so the view model must already exist
        // when the view is created.
        binding.swipeRefreshLayout.setOnRefreshListener(viewModel::onRefreshRequested);
        binding.floatingActionButton.setOnClickListener(v -> viewModel.onCreateClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing here rather than in onCreateView means the binding is always set before the
        // first value is drawn.
        subscribe(viewModel.getDataLiveData(), this::onDataChanged);
        subscribe(viewModel.getAnnouncementsLiveData(), adapter::setAnnouncements);
        subscribe(viewModel.getFeatureLiveData(), this::onFeature);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up read states and new announcements after returning
        // from the viewer or the writer.
        viewModel.onRefreshRequested();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding keeps the fragment from holding a view that has been destroyed.
        binding = null;
        super.onDestroyView();
    }

    private void onDataChanged(AnnouncementFragmentData data) {
        // Each flag of the state maps directly onto a view; the refresh spinner follows the
        // loading flag.
        binding.swipeRefreshLayout.setRefreshing(data.getProgress());
        binding.swipeRefreshLayout.setEnabled(data.isSwipeToRefreshEnabled());
        binding.recycler.setVisibility(data.isListVisible() ? View.VISIBLE : View.GONE);
        binding.emptyAnnouncementsLayout.setVisibility(data.isEmptyListLabelVisible() ? View.VISIBLE : View.GONE);
        binding.emptyMessageLabel.setText(data.getEmptyListLabel());
        binding.floatingActionButton.setVisibility(data.isCreateAnnouncementPermissionGranted() ? View.VISIBLE : View.GONE);
        binding.flEditLayout.setVisibility(data.isEditorVisible() ? View.VISIBLE : View.GONE);
        binding.tvEdit.setVisibility(data.isMainEditButtonVisible() ? View.VISIBLE : View.GONE);
        binding.tvReadAll.setVisibility(data.isReadButtonVisible() ? View.VISIBLE : View.GONE);
        binding.tvDelete.setVisibility(data.isDeleteButtonVisible() ? View.VISIBLE : View.GONE);
    }

    private void onFeature(SingleEvent<IFeature> event) {
        // Navigation is skipped if the event gives no feature or the fragment has no activity.
        final IFeature feature = getSingleAppearanceValue(event);
        final FragmentActivity activity = getActivity();
        if (feature != null && activity != null) {
            featureNavigation.navigate(activity, feature);
        }
    }

    /**
     * A null date shows as empty text. Otherwise the string must be an ISO date-time with an
     * offset, or the parse throws. The time is shown in the string's own offset, not converted to
     * the device zone.
     */
    private static String date(String iso) {
        return iso == null ? "" : OffsetDateTime.parse(iso).format(DATE_FORMAT);
    }

    /**
     * Takes the first letter of at most the first two words, upper-cased. For example, "alpha
     * beta gamma" becomes "AB". A null or blank name gives "".
     */
    private static String initials(String name) {
        final StringBuilder initials = new StringBuilder();
        for (String part : (name == null ? "" : name.trim()).split("\\s+")) {
            // The isEmpty check skips the single empty part that split returns for an empty or
            // blank name.
            if (!part.isEmpty() && initials.length() < 2) {
                initials.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        return initials.toString();
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        /**
         * Starts empty, so the count is 0 until the first list arrives.
         */
        private List<Announcement> announcements = new ArrayList<>();

        void setAnnouncements(List<Announcement> announcements) {
            // The list is kept as given, not copied, and every row is redrawn.
            this.announcements = announcements;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemAnnouncementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final Announcement announcement = announcements.get(position);
            // The selection checkbox is always hidden on this screen.
            holder.row.selectCb.setVisibility(View.GONE);
            holder.row.itemAnnouncementTitle.setText(announcement.getTitle());
            holder.row.itemAnnouncementMessage.setText(announcement.getMessage());
            holder.row.itemAnnouncementDate.setText(date(announcement.getCreatedDate()));
            holder.row.itemCreateConversationTextInitials.setText(initials(announcement.getSenderName()));
            // The typeface is set for both cases on every bind because holders are reused. Unread
            // titles are bold and read titles are normal.
            holder.row.itemAnnouncementTitle.setTypeface(null, announcement.isRead() ? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD);
            // The listener is set again on every bind, so a reused row opens the announcement it
            // now shows.
            holder.row.itemAnnouncementParent.setOnClickListener(v -> viewModel.onAnnouncementClicked(announcement));
        }

        @Override
        public int getItemCount() {
            return announcements.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ItemAnnouncementBinding row;

        Holder(ItemAnnouncementBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
