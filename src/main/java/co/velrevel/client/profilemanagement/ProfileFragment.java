/*
 * Shows the profile page in a web view and mirrors ProfileViewModel's model in the screen's own
 * toolbar. The toolbar's back button goes to the view model, which publishes an unmount event;
 * when the fragment sees that event, it quits the feature through the feature navigation. The page
 * loads once each time the view is created, with the session id as a request header. Without a
 * connection it shows a toast and does not load. Each finished page is reported to the view model.
 */
package co.velrevel.client.profilemanagement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelFragment;

import co.velrevel.client.R;
import co.velrevel.client.base.features.FeatureQuit;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FragmentProfileManagementBinding;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.profilemanagement.model.ProfileModel;
import co.velrevel.client.usecases.IFastLogger;

import helpers.internet.IInternetResolver;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The user's profile: the profile page of the backend, shown in the web view with the session,
 * under the screen's toolbar.
 */
public class ProfileFragment extends BaseViewModelFragment<ProfileViewModel> {

    @Inject
    IFastLogger fastLogger;
    @Inject
    IFeatureNavigation featureNavigation;
    @Inject
    IBuildTypeManager buildTypeManager;
    @Inject
    @Named("ATTACHMENT_LABELS")
    int[] labels;
    @Inject
    @Named("ATTACHMENT_ICONS")
    int[] icons;
    @Inject
    @Named("PROFILE_MANAGEMENT")
    ViewModelProvider.Factory factory;
    @Inject
    IInternetResolver internetResolver;

    private FragmentProfileManagementBinding binding;

    @Override
    protected ProfileViewModel createViewModel(@NonNull Context context) {
        return getViewModel(factory, ProfileViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileManagementBinding.inflate(inflater, container, false);
        binding.toolbarRootContainer.toolbarBack.setOnClickListener(v -> viewModel.onBackRequested());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                viewModel.onPageLoaded();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription comes before the connection check, so the toolbar text is set even when
        // the page is not loaded.
        subscribe(viewModel.getProfileModelLiveData(), this::onProfileModel);
        if (!internetResolver.internetAvailable()) {
            // Offline, the web view stays empty. Nothing here tries again, so the page only
            // appears when the view is created again.
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
            return;
        }
        fastLogger.log(this, "loading the profile page");
        // The address is the build type's base address followed by profile, so each build type
        // reaches its own backend.
        binding.webView.loadUrl(buildTypeManager.getBuildType().getBaseUrl() + "profile",
                Collections.singletonMap("sessionId", prefsManager.get("sessionId")));
    }

    @Override
    public void onDestroyView() {
        // Dropped with the view, because the fragment can outlive it.
        binding = null;
        super.onDestroyView();
    }

    private void onProfileModel(ProfileModel model) {
        binding.toolbarRootContainer.title.setText(model.getToolbarTitle());
        binding.toolbarRootContainer.rightButton.setText(model.getToolbarRightButtonText());
        // Navigates only when the unmount event gives a value and the fragment still has its
        // activity. With a null activity, the event is dropped.
        if (getSingleAppearanceValue(model.getUnmountEvent()) != null && getActivity() != null) {
            featureNavigation.navigate(getActivity(), new FeatureQuit());
        }
    }
}
