package co.velrevel.client.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import co.velrevel.client.databinding.ActivityAnnouncementBinding;

/**
 * An announcement, opened from a notification (the "notificationId" extra). The screen shows its layout; its feature (view models, fragments and the module
 * ActivityBindingModule names for it) is not written yet, so nothing injects it.
 */
public class AnnouncementDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityAnnouncementBinding.inflate(getLayoutInflater()).getRoot());
    }
}
