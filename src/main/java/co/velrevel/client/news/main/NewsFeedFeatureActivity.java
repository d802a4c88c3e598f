/*
 * Chooses between the composer and the feed from the launch intent's extras, and places that
 * fragment in the container.
 */
package co.velrevel.client.news.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityNewsComposerBinding;
import co.velrevel.client.news.composer.NewsComposerFragment;
import co.velrevel.client.news.feed.NewsFeedFragment;

/**
 * The news: opened by NewsComposerFeature (its "headingId" or "newsId" extra) it holds the
 * composer, a new post or the post to edit; opened without them, the feed.
 */
public class NewsFeedFeatureActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityNewsComposerBinding binding = ActivityNewsComposerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On recreation the fragment manager restores the fragment itself; replacing it again
        // would build a fresh one and lose its state.
        if (savedInstanceState == null) {
            // Either extra selects the composer; with only newsId present, headingId falls back to
            // 0.
            final Fragment fragment = getIntent().hasExtra("headingId") || getIntent().hasExtra("newsId")
                    ? NewsComposerFragment.newInstance(getIntent().getIntExtra("headingId", 0), getIntent().getStringExtra("newsId"))
                    : new NewsFeedFragment();
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        }
    }
}
