/*
 * Hosts a web view that its view model drives. The model gives the toolbar title, the progress
 * bar, the page address and one-shot messages. The web view reports back each time a page finishes
 * loading. The view model is built through an assisted factory from four intent extras, so the
 * values the opener put in the intent reach the view model's constructor.
 */
package co.velrevel.client.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.account.repositories.model.LegionPayAssistedModel;
import co.velrevel.client.databinding.ActivityLegionpayBinding;
import co.velrevel.client.pay.model.LegionPayModel;

import javax.inject.Inject;

/**
 * Legion Pay: the instant pay partner's page, signed in with the token the backend gives, in the
 * web view under the partner's name. Opened by LegionPayFeature.
 */
public class LegionPayActivity extends BaseViewModelActivity<LegionPayViewModel> {

    @Inject
    LegionPayViewModel.Factory factory;

    private ActivityLegionpayBinding binding;
    /**
     * Holds the address last given to the web view, so a model published again with the same
     * address (for example, when only progress changes) does not reload the page. It starts as
     * null in each new activity, so after recreation the view model's address loads into the new
     * web view.
     */
    private String loadedUrl;

    @NonNull
    @Override
    protected LegionPayViewModel createViewModel() {
        // These keys must match the ones LegionPayFeature writes. A missing isOnboarding reads as
        // false, and the other missing extras read as null.
        return getAssistedViewModel(factory, LegionPayViewModel.class, new LegionPayAssistedModel(
                getIntent().getParcelableExtra("partnerApp"), getIntent().getParcelableExtra("workerInstantPayData"),
                getIntent().getBooleanExtra("isOnboarding", false),
                (co.velrevel.client.account.repositories.model.ReferralSource) getIntent().getSerializableExtra("referralSource")));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLegionpayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires for every finished page, including later navigation inside the partner's
                // page. Each time, the view model only clears progress and the message.
                viewModel.onPageLoaded();
            }
        });
        viewModel.getModelLiveData().observe(this, this::onModel);
    }

    private void onModel(LegionPayModel model) {
        binding.toolbar.setTitle(model.getTitle());
        binding.progressBar.setVisibility(model.isInProgress() ? View.VISIBLE : View.GONE);
        if (model.getPageUrl() != null && !model.getPageUrl().equals(loadedUrl)) {
            loadedUrl = model.getPageUrl();
            binding.webView.loadUrl(loadedUrl);
        }
        // Shows nothing when there is no event or when the event's value is null.
        final String message = model.getMessageEvent() == null ? null : model.getMessageEvent().getValue();
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
