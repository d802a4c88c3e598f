/*
 * Shows the final onboarding screen. The view model supplies a title and, once the backend accepts
 * the onboarding, a page address. The fragment loads that page into its web view along with the
 * stored session id. The fragment only renders; the backend call lives in the view model.
 */
package co.velrevel.client.fragments.onboardSuccess;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseViewModelFragment;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.FragmentOnboardingSuccessBinding;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;

import java.util.Collections;

import javax.inject.Inject;

/**
 * The end of a new user's onboarding: the onboarding is marked done, then the backend's welcome
 * page shows.
 */
public class OnboardSuccessFragment extends BaseViewModelFragment<OnboardSuccessViewModel> {

    @Inject
    IFastLogger fastLogger;
    @Inject
    IFeatureNavigation featureNavigation;
    @Inject
    OnboardSuccessViewModel.Factory factory;

    private FragmentOnboardingSuccessBinding binding;

    /**
     * The view model comes from the injected factory, so the backend call starts when the view
     * model is first created, not each time the view is.
     */
    @Override
    protected OnboardSuccessViewModel createViewModel(@NonNull Context context) {
        return getViewModel(factory, OnboardSuccessViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOnboardingSuccessBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // The toolbar arrow goes through the activity's back dispatcher, so it behaves exactly
        // like the system back button, registered callbacks included.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe(viewModel.getTitleLiveData(), binding.title::setText);
        // No page arrives until the activation call succeeds; until then, or after a failure, the
        // web view stays blank.
        subscribe(viewModel.getPageLiveData(), page -> {
            fastLogger.log(this, "loading " + page);
            // The stored session id travels as a sessionId header on this request only, not on
            // later navigations inside the page.
            binding.webView.loadUrl(page, Collections.singletonMap("sessionId", prefsManager.get(LegionService.SESSION_ID_KEY)));
        });
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped because the fragment can outlive its view.
        binding = null;
        super.onDestroyView();
    }
}
