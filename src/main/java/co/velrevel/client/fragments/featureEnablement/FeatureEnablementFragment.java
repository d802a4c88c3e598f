/*
 * Shows a backend web page of feature enablement inside a WebView, with a toolbar back arrow and a
 * title from the view model. The view model is built by a factory over the injected map of view
 * model providers. When the page address arrives, it is loaded with the session id taken from
 * preferences and sent as a request header.
 */
package co.velrevel.client.fragments.featureEnablement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import base.BaseViewModelFragment;

import co.velrevel.client.databinding.FragmentFeatureEnablementBinding;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.services.LegionService;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The feature enablement page: the features enabled for the user, as the backend's page shows
 * them.
 */
public class FeatureEnablementFragment extends BaseViewModelFragment<FeatureEnablementViewModel> {

    @Inject
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    private FragmentFeatureEnablementBinding binding;

    @Override
    protected FeatureEnablementViewModel createViewModel(@NonNull Context context) {
        // The empty braces create an anonymous subclass of BaseViewModelFactory over the injected
        // provider map.
        return getViewModel(new BaseViewModelFactory(viewModels) { }, FeatureEnablementViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFeatureEnablementBinding.inflate(inflater, container, false);
        binding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // Going through the back dispatcher lets any registered back callbacks handle the press
        // before the activity does.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe(viewModel.getTitleLiveData(), binding.title::setText);
        subscribe(viewModel.getPageLiveData(), page -> {
            fastLogger.log(this, "loading " + page);
            // Only this first request carries the sessionId header; requests the page makes later
            // do not get it from here.
            binding.webView.loadUrl(page, Collections.singletonMap("sessionId", prefsManager.get(LegionService.SESSION_ID_KEY)));
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the binding so the destroyed view isn't held.
        binding = null;
        super.onDestroyView();
    }
}
