/*
 * Shows the composer for a new post or the editor for an existing one. newInstance stores the
 * heading and post ids as arguments, and onCreateView reads them back to pick the title and build
 * the page address.
 */
package co.velrevel.client.news.composer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.velrevel.client.R;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment;
import co.velrevel.client.databinding.FragmentNewsComposerBinding;
import co.velrevel.client.managers.IBuildTypeManager;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Writing a post under a heading, or editing the post with the id given: the backend's composer
 * page in the web view, with the session.
 */
public class NewsComposerFragment extends AbstractDaggerFragment {

    @Inject
    IBuildTypeManager buildTypeManager;

    /**
     * A null newsId means a new post; the arguments survive the fragment being recreated.
     */
    public static NewsComposerFragment newInstance(int headingId, @Nullable String newsId) {
        final NewsComposerFragment fragment = new NewsComposerFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt("headingId", headingId);
        arguments.putString("newsId", newsId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final FragmentNewsComposerBinding binding = FragmentNewsComposerBinding.inflate(inflater, container, false);
        final String newsId = requireArguments().getString("newsId");
        // The title depends on newsId only; headingId reads 0 if it was never set.
        binding.toolbar.setTitle(newsId == null ? R.string.news_composer_title : R.string.news_editor_title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        // Finishes the whole activity, not just this fragment.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        // The path is appended straight to the base URL, so the base URL is expected to end in a
        // slash. For example, heading 3 and post abc add newsfeed/composer?headingId=3&newsId=abc
        // after it. The sessionId map is sent as an extra HTTP header.
        binding.webView.loadUrl(buildTypeManager.getBuildType().getBaseUrl() + "newsfeed/composer?headingId="
                        + requireArguments().getInt("headingId") + (newsId == null ? "" : "&newsId=" + newsId),
                Collections.singletonMap("sessionId", prefsManager.get("sessionId")));
        return binding.getRoot();
    }
}
