package co.velrevel.client.announcement;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.AnnouncementFeatureActivityBinding;
import co.velrevel.client.fragments.announcement.AnnouncementFragment;

/**
 * The announcement feature: the user's announcements (AnnouncementFragment). An estimate
 * announcement's viewer arguments come as the "AnnouncementActivity_PAYLOAD_ANNOUNCEMENT_ID" extra.
 */
public class AnnouncementFeatureActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AnnouncementFeatureActivityBinding binding = AnnouncementFeatureActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressView.setVisibility(View.GONE);
        binding.coverView.setVisibility(View.GONE);
        binding.connectionStatus.setVisibility(View.GONE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.announcement_content, new AnnouncementFragment())
                    .commitNow();
        }
    }
}
