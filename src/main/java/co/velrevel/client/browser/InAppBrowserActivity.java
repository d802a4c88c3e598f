/*
 * The ViewModel is built from the injected map of ViewModel providers and holds the web
 * attachment. onCreate sets up the toolbar and a WebView, subscribes to the ViewModel's LiveData,
 * and only then passes in the Parcelable attachment from the Intent. Each attachment emitted sets
 * the title to its name, or to its address when it has no name. The subtitle shows the address,
 * and the page is loaded from that address.
 */
package co.velrevel.client.browser;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelActivity;

import co.velrevel.client.R;
import co.velrevel.client.di.modules.base.BaseViewModelFactory;
import co.velrevel.client.news.common.WebAttachmentModel;
import co.velrevel.client.ui.views.CustomWebView;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The in-app browser (FeatureWebAttachment): the attachment's page under its name and address.
 */
public class InAppBrowserActivity extends BaseViewModelActivity<InAppBrowserViewModel> {

    @Inject
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    @NonNull
    @Override
    protected InAppBrowserViewModel createViewModel() {
        return new ViewModelProvider(this, new BaseViewModelFactory(viewModels) { }).get(InAppBrowserViewModel.class);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_browser);
        final Toolbar toolbar = findViewById(R.id.browser_toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        final CustomWebView webView = findViewById(R.id.browser_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link clicks load inside this WebView instead of being handed
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        viewModel.getAttachmentLiveData().observe(this, attachment -> {
            toolbar.setTitle(attachment.getName() != null ? attachment.getName() : attachment.getUrl());
            toolbar.setSubtitle(attachment.getUrl());
            webView.loadUrl(attachment.getUrl());
        });
        // The key must match the one the launching side writes. A missing extra makes
        // getParcelableExtra return null, and that null is passed to onAttachment.
        viewModel.onAttachment(getIntent().getParcelableExtra("webAttachmentModel"));
    }
}
