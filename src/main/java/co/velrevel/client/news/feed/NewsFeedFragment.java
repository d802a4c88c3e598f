/*
 * Shows the news feed page. load requests it once when the view is built and again on each pull,
 * always sending the stored session id as a request header.
 */
package co.velrevel.client.news.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.velrevel.client.R;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment;
import co.velrevel.client.databinding.FragmentNewsfeedBinding;
import co.velrevel.client.managers.IBuildTypeManager;

import java.util.Collections;

import javax.inject.Inject;

/**
 * The news feed: the backend's feed page in the web view, with the session; a pull reloads it.
 */
public class NewsFeedFragment extends AbstractDaggerFragment {

    @Inject
    IBuildTypeManager buildTypeManager;

    /**
     * Set only while the view exists; onDestroyView clears it so the fragment holds no views after
     * they are gone.
     */
    private FragmentNewsfeedBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsfeedBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle(R.string.news_feed_title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        binding.swipeRefreshLayoutView.setOnRefreshListener(() -> {
            // The spinner is hidden at once, since the web view's loading isn't tied to it.
            binding.swipeRefreshLayoutView.setRefreshing(false);
            load();
        });
        load();
        return binding.getRoot();
    }

    /**
     * Uses binding, so it may only run between onCreateView and onDestroyView.
     */
    private void load() {
        binding.webView.loadUrl(buildTypeManager.getBuildType().getBaseUrl() + "newsfeed",
                Collections.singletonMap("sessionId", prefsManager.get("sessionId")));
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
