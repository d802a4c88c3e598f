/*
 * Hosts the announcement flow in one screen. onCreate inflates the layout, hides the progress,
 * cover and connection-status views, then builds the view model from the Intent's arguments extra.
 * From then on the view model drives the screen: each feature it posts is handed to the
 * navigation, which decides what to show.
 */
package co.velrevel.client.chat.messageannouncementfeature;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.messageannouncementfeature.models.MessageAnnouncementFeatureArguments;
import co.velrevel.client.chat.messageannouncementfeature.navigation.IMessageAnnouncementFeatureNavigation;
import co.velrevel.client.databinding.AnnouncementFeatureActivityBinding;

import javax.inject.Inject;

/**
 * A message announcement, opened by OpenAnnouncementFeature with its arguments ("arguments"
 * extra): the view model's feature (writing one) is shown here.
 */
public class MessageAnnouncementFeatureActivity extends BaseDaggerActivity {

    @Inject
    MessageAnnouncementFeatureViewModel.Factory factory;

    @Inject
    IMessageAnnouncementFeatureNavigation navigation;

    @Inject
    IFeatureNavigation featureNavigation;

    MessageAnnouncementFeatureViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AnnouncementFeatureActivityBinding binding = AnnouncementFeatureActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressView.setVisibility(View.GONE);
        binding.coverView.setVisibility(View.GONE);
        binding.connectionStatus.setVisibility(View.GONE);
        // A missing extra gives null arguments, which are passed to getAssistedViewModel
        // unchanged.
        final MessageAnnouncementFeatureArguments arguments = getIntent().getParcelableExtra("arguments");
        viewModel = getAssistedViewModel(factory, MessageAnnouncementFeatureViewModel.class, arguments);
        // Observing with the activity as owner stops delivery once the activity is destroyed. A
        // null feature is skipped.
        viewModel.getFeatureLiveData().observe(this, event -> {
            final IFeature feature = event.getValue();
            if (feature != null) {
                navigation.navigate(this, feature);
            }
        });
    }
}
