/*
 * Shows one announcement. The view model is built for the id in the "notificationId" extra, loads
 * the announcement and publishes it through its LiveData. Each published value fills the toolbar
 * title, the sender row, the posting date, the message and the acknowledge row. The content
 * container stays hidden until the first value arrives, so a half-filled screen is never shown.
 * Tapping acknowledge goes to the view model, which marks the announcement read and loads it
 * again; the new value then swaps the button for the acknowledged label.
 */
package co.velrevel.client.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityAnnouncementBinding;
import co.velrevel.client.databinding.ItemAnnouncementAcknowledgeBinding;
import co.velrevel.client.databinding.ItemAnnouncementAuthorBinding;
import co.velrevel.client.models.Announcement;

import javax.inject.Inject;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * An announcement (the "notificationId" extra): its sender, date and message, and acknowledging it
 * while the user has not.
 */
public class AnnouncementDetailsActivity extends BaseViewModelActivity<AnnouncementDetailsViewModel> {

    @Inject
    AnnouncementDetailsViewModel.Factory factory;

    private ActivityAnnouncementBinding binding;
    private ItemAnnouncementAuthorBinding author;
    private ItemAnnouncementAcknowledgeBinding acknowledge;

    @NonNull
    @Override
    protected AnnouncementDetailsViewModel createViewModel() {
        // The extra's id becomes the factory's assisted argument; a missing extra passes null as
        // the id.
        return getAssistedViewModel(factory, AnnouncementDetailsViewModel.class, getIntent().getStringExtra("notificationId"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnnouncementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The author and acknowledge rows are bound by view id from the inflated layout, not
        // through fields of the main binding.
        author = ItemAnnouncementAuthorBinding.bind(findViewById(R.id.announcement_author));
        acknowledge = ItemAnnouncementAcknowledgeBinding.bind(findViewById(R.id.announcement_acknowledge));
        binding.toolbarContainer.toolbarBack.setOnClickListener(v -> finish());
        // The shared acknowledge row also has a decline button; this screen always hides it, so
        // acknowledging is the only choice.
        acknowledge.decline.setVisibility(View.GONE);
        acknowledge.acknowledge.setOnClickListener(v -> viewModel.onAcknowledgeClicked());
        binding.mainContainer.setVisibility(View.GONE);
        viewModel.getAnnouncementLiveData().observe(this, this::show);
    }

    private void show(Announcement announcement) {
        binding.mainContainer.setVisibility(View.VISIBLE);
        binding.toolbarContainer.toolbarTitle.setText(announcement.getTitle());
        author.authorName.setText(getString(R.string.announcements_from, announcement.getSenderName()));
        // The avatar shows the first character of the sender's name, or nothing when there is no
        // name.
        author.authorInitials.setText(announcement.getSenderName() == null ? "" : announcement.getSenderName().substring(0, 1));
        // createdDate is parsed as an ISO-8601 date-time with offset, formatted with the
        // announcements_date_format pattern, and placed into the announcements_posted text.
        author.announcementDate.setText(getString(R.string.announcements_posted, OffsetDateTime.parse(announcement.getCreatedDate())
                .format(DateTimeFormatter.ofPattern(getString(R.string.announcements_date_format)))));
        ((TextView) findViewById(R.id.announcement_message)).setText(announcement.getMessage());
        // The button and the label always take opposite visibility, so exactly one of them shows
        // for any announcement.
        acknowledge.acknowledge.setVisibility(announcement.isRead() ? View.GONE : View.VISIBLE);
        acknowledge.acknowledgedLabel.setVisibility(announcement.isRead() ? View.VISIBLE : View.GONE);
    }
}
