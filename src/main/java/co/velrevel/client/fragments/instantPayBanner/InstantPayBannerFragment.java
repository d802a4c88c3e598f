/*
 * Shows the instant pay offer banner: its header as text, its button title in the toolbar, and its
 * HTML body in a WebView. A tap on the banner or its toolbar goes to the view model, and the
 * fragment follows the one-time navigation event it publishes. Nothing is drawn until the view
 * model has a banner message.
 */
package co.velrevel.client.fragments.instantPayBanner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelFragment;

import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FragmentInstantPayBannerBinding;

import javax.inject.Inject;

/**
 * The instant pay banner: the banner message's header, its body in the web view and its button
 * title in the toolbar; a tap opens the pay screen. No screen hosts it yet.
 */
public class InstantPayBannerFragment extends BaseViewModelFragment<InstantPayBannerViewModel> {

    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    IFeatureNavigation featureNavigation;

    private FragmentInstantPayBannerBinding binding;

    @Override
    protected InstantPayBannerViewModel createViewModel(@NonNull Context context) {
        return getViewModel(factory, InstantPayBannerViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentInstantPayBannerBinding.inflate(inflater, container, false);
        // The whole banner and its toolbar both route to the same click handler.
        binding.getRoot().setOnClickListener(v -> viewModel.onBannerClicked());
        binding.toolbar.setOnClickListener(v -> viewModel.onBannerClicked());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe(viewModel.getMessagingLiveData(), messaging -> {
            binding.title.setText(messaging.getHeader());
            binding.toolbar.setTitle(messaging.getButtonTitle());
            // A null body leaves the WebView as it was, while the header and title are still set.
            if (messaging.getBody() != null) {
                // The HTML string is loaded as UTF-8 with no base URL.
                binding.webView.loadDataWithBaseURL(null, messaging.getBody(), "text/html", "UTF-8", null);
            }
        });
        subscribe(viewModel.getNavigateLiveData(), event -> {
            final IActivityFeature feature = getSingleAppearanceValue(event);
            // Navigation is skipped if the event gives no feature or the fragment is detached.
            if (feature != null && getActivity() != null) {
                featureNavigation.navigate(getActivity(), feature);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the binding so the destroyed view isn't held.
        binding = null;
        super.onDestroyView();
    }
}
