/*
 * Shows the performance page. The injected view model map feeds a factory, the view model fetches
 * the page address, and each address it posts is loaded into the web view with the session id as a
 * header.
 */
package co.velrevel.client.myperformance;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.ActivityMyPerformanceBinding;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.services.LegionService;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The team member's performance (MyPerformanceFeature): the backend's performance page in the web
 * view, under the screen's toolbar.
 */
public class MyPerformanceActivity extends BaseViewModelActivity<MyPerformanceViewModel> {

    /**
     * Filled by injection and handed to the factory that builds the view model.
     */
    @Inject
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    @NonNull
    @Override
    protected MyPerformanceViewModel createViewModel() {
        // ViewModelProvider keeps the view model across configuration changes, so its backend
        // request runs once per screen, not once per rotation.
        return new ViewModelProvider(this, new BaseViewModelFactory(viewModels) { }).get(MyPerformanceViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityMyPerformanceBinding binding = ActivityMyPerformanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBar.title.setText(R.string.my_performance_title);
        binding.toolBar.toolbarBack.setOnClickListener(v -> finish());
        // A new observer receives LiveData's current value, so the page loads again after a
        // rotation. The map adds sessionId as an extra HTTP header on that load.
        viewModel.getPageLiveData().observe(this, page -> binding.webView.loadUrl(page,
                Collections.singletonMap("sessionId", prefsManager.get(LegionService.SESSION_ID_KEY))));
    }
}
