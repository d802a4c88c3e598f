package co.velrevel.client.announcement;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import co.velrevel.client.databinding.AnnouncementFeatureActivityBinding;

/**
 * An announcement in the announcement feature (the viewer arguments come as the "AnnouncementActivity_PAYLOAD_ANNOUNCEMENT_ID" extra). The screen shows its layout; its feature (view models, fragments and the module
 * ActivityBindingModule names for it) is not written yet, so nothing injects it.
 */
public class AnnouncementFeatureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AnnouncementFeatureActivityBinding.inflate(getLayoutInflater()).getRoot());
    }
}
