/*
 * Single-fragment host for the announcement feature. On first creation it hides the progress,
 * cover and connection-status views. It reads the viewer arguments from the intent and commits
 * either the estimate viewer (when the arguments are present) or the announcements list into the
 * announcement_content container. Fragments close the screen through IAnnouncementNavigation,
 * which this activity implements by finishing.
 */
package co.velrevel.client.announcement;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.announcement.features.viewer.gfe.ViewAnnouncementFragment;
import co.velrevel.client.databinding.AnnouncementFeatureActivityBinding;
import co.velrevel.client.di.modules.starter.AnnouncementViewerArguments;
import co.velrevel.client.fragments.announcement.AnnouncementFragment;

/**
 * The announcement feature: an estimate announcement (its viewer arguments come as the
 * "AnnouncementActivity_PAYLOAD_ANNOUNCEMENT_ID" extra) in ViewAnnouncementFragment, else the
 * user's announcements (AnnouncementFragment).
 */
public class AnnouncementFeatureActivity extends BaseDaggerActivity implements IAnnouncementNavigation {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AnnouncementFeatureActivityBinding binding = AnnouncementFeatureActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressView.setVisibility(View.GONE);
        binding.coverView.setVisibility(View.GONE);
        binding.connectionStatus.setVisibility(View.GONE);
        // After a recreation the fragment manager restores the fragment already shown. Replacing
        // it again would throw away that restored fragment and its state.
        if (savedInstanceState == null) {
            final AnnouncementViewerArguments arguments = getIntent().getParcelableExtra("AnnouncementActivity_PAYLOAD_ANNOUNCEMENT_ID");
            // A null extra, meaning the intent carried no viewer arguments, falls back to the
            // announcements list.
            final Fragment fragment = arguments != null ? ViewAnnouncementFragment.newInstance(arguments) : new AnnouncementFragment();
            // commitNow attaches the fragment before onCreate returns, rather than on a later pass
            // of the main thread.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.announcement_content, fragment)
                    .commitNow();
        }
    }

    @Override
    public void close() {
        finish();
    }
}
