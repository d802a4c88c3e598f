/*
 * Shows the notification-center onboarding step. The view model hands over a title and a page
 * address, and the fragment loads that page in its web view, sending the stored session id as a
 * request header. Apart from the web view, nothing here talks to the backend.
 */
package co.velrevel.client.fragments.onboardingnotificationcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelFragment;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FragmentOnboardingNotificationCenterBinding;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The notification center step of a new user's onboarding: the user's notifications, as the
 * backend's notification page shows them.
 */
public class OnboardingNotificationCenterFragment extends BaseViewModelFragment<OnboardNotificationCenterViewModel> {

    @Inject
    IFastLogger fastLogger;
    @Inject
    IFeatureNavigation featureNavigation;
    /**
     * The qualifier picks the factory bound under this name. It has to produce an
     * OnboardNotificationCenterViewModel for createViewModel to work.
     */
    @Inject
    @Named("ONBOARD_NOTIFICATION_CENTER")
    ViewModelProvider.Factory factory;

    private FragmentOnboardingNotificationCenterBinding binding;

    @Override
    protected OnboardNotificationCenterViewModel createViewModel(@NonNull Context context) {
        return getViewModel(factory, OnboardNotificationCenterViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOnboardingNotificationCenterBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // The back arrow defers to the activity's back dispatcher, matching the system back
        // button.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe(viewModel.getTitleLiveData(), binding.title::setText);
        // The page is set when the view model is built, so this runs as soon as the view
        // subscribes. It runs again after each view recreation, since the live data replays its
        // latest value.
        subscribe(viewModel.getPageLiveData(), page -> {
            fastLogger.log(this, "loading " + page);
            binding.webView.loadUrl(page, Collections.singletonMap("sessionId", prefsManager.get(LegionService.SESSION_ID_KEY)));
        });
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding lets the destroyed view be collected while the fragment lives on.
        binding = null;
        super.onDestroyView();
    }
}
