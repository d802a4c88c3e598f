/*
 * Shows one announcement's page in a web view and reloads it on pull-to-refresh. newInstance packs
 * the arguments into the fragment's Bundle, and load reads them back each time, so the first load
 * and every refresh use the same id. The view model only builds the address. The request itself
 * carries the value the prefs manager holds under sessionId as a header.
 */
package co.velrevel.client.chat.messageannouncement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementsViewerArguments;
import co.velrevel.client.databinding.FragmentMessageAnnouncementsBinding;
import co.velrevel.client.usecases.IFastLogger;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A message announcement to view (MessageAnnouncementsViewerArguments): the backend's page of it
 * (MessageAnnouncementsViewModel names it) in the web view, with the session; a pull reloads it.
 */
public class MessageAnnouncementsFragment extends AbstractDaggerFragment {

    @Inject
    IFastLogger fastLogger;

    @Inject
    @Named("MESSAGE_ANNOUNCEMENTS")
    ViewModelProvider.Factory viewModelProviderFactory;

    private FragmentMessageAnnouncementsBinding binding;
    private MessageAnnouncementsViewModel viewModel;

    public static MessageAnnouncementsFragment newInstance(MessageAnnouncementsViewerArguments args) {
        final MessageAnnouncementsFragment fragment = new MessageAnnouncementsFragment();
        fragment.setArguments(pack(args));
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this, viewModelProviderFactory).get(MessageAnnouncementsViewModel.class);
        binding = FragmentMessageAnnouncementsBinding.inflate(inflater, container, false);
        binding.swipeToRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped before reloading, so it never waits for the page to finish.
            binding.swipeToRefresh.setRefreshing(false);
            load();
        });
        load();
        return binding.getRoot();
    }

    private void load() {
        // requireArguments throws when the fragment has no arguments, as happens when it was not
        // made by newInstance. A missing payload leaves args null, and getId then fails.
        final MessageAnnouncementsViewerArguments args = requireArguments().getParcelable(PAYLOAD_PARCELABLE);
        fastLogger.log(this, "loading message announcement " + args.getId());
        // WebView.loadUrl with a map sends each entry as an extra HTTP header.
        binding.webView.loadUrl(viewModel.pageUrl(args.getId()), Collections.singletonMap("sessionId", prefsManager.get("sessionId")));
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases the destroyed views, so load must not run after this
        // point.
        binding = null;
        super.onDestroyView();
    }
}
