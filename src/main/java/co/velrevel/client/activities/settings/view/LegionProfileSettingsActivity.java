/*
 * Loads the backend's profile page in a web view and drives the toolbar and the progress bar from
 * ProfileViewModel. The activity only forwards page loads and back taps to the view model and
 * renders what comes back: the title, the progress flag, and an unmount event that closes the
 * screen. The session id travels as a request header with the first load.
 */
package co.velrevel.client.activities.settings.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelActivity;

import co.velrevel.client.databinding.ActivityLegionProfileSettingsBinding;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.profilemanagement.ProfileViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The profile settings: the backend's profile page in the web view, with the session, under the
 * toolbar; the progress shows until the page has loaded.
 */
public class LegionProfileSettingsActivity extends BaseViewModelActivity<ProfileViewModel> {

    @Inject
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;
    @Inject
    IBuildTypeManager buildTypeManager;

    @NonNull
    @Override
    protected ProfileViewModel createViewModel() {
        // The factory is an anonymous subclass over the injected provider map; ViewModelProvider
        // keeps the same view model across configuration changes of this activity.
        return new ViewModelProvider(this, new BaseViewModelFactory(viewModels) { }).get(ProfileViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLegionProfileSettingsBinding binding = ActivityLegionProfileSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back does not finish the screen directly; the screen closes only when the view model's
        // model carries an unmount event.
        binding.toolbarContainer.toolbarBack.setOnClickListener(v -> viewModel.onBackRequested());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                viewModel.onPageLoaded();
            }
        });
        viewModel.getProfileModelLiveData().observe(this, model -> {
            binding.toolbarContainer.toolbarTitle.setText(model.getToolbarTitle());
            // Both the event and its value are checked, so a model with no event, or an event with
            // a null value, keeps the screen open.
            if (model.getUnmountEvent() != null && model.getUnmountEvent().getValue() != null) {
                finish();
            }
        });
        viewModel.getProfileHtmlModelLiveData().observe(this, model ->
                binding.progress.setVisibility(model.isInProgress() ? View.VISIBLE : View.GONE));
        // loadUrl sends the map entry as an HTTP header named sessionId; the path is joined by
        // plain concatenation, so the base URL is expected to end with a slash.
        binding.webView.loadUrl(buildTypeManager.getBuildType().getBaseUrl() + "profile",
                Collections.singletonMap("sessionId", prefsManager.get("sessionId")));
    }
}
