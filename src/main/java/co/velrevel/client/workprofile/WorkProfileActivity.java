/*
 * Sets up the toolbar and bottom bar from intent extras, then fetches the worker's account details
 * from the server. When they arrive, the name goes into the toolbar and the web view loads the
 * work profile page under the build's base URL, with the stored session id as a header. The
 * progress indicator hides when the page finishes or the fetch fails. The fetch is disposed in
 * onDestroy.
 */
package co.velrevel.client.workprofile;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.account.repositories.model.AccountDetails;
import co.velrevel.client.databinding.ActivityWorkProfileBinding;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.models.rest.AccountDetailRest;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.usecases.IFastLogger;

import io.reactivex.disposables.Disposable;

import java.util.Collections;

import javax.inject.Inject;

/**
 * The work profile (FeatureWorkProfileActivity): the signed-in worker's account (AccountDetails)
 * under the toolbar, and the backend's work profile page in the web view.
 */
public class WorkProfileActivity extends BaseDaggerActivity {

    @Inject
    LegionService legionService;
    @Inject
    ISchedulersProvider schedulersProvider;
    @Inject
    IBuildTypeManager buildTypeManager;
    @Inject
    IFastLogger fastLogger;

    private ActivityWorkProfileBinding binding;
    private Disposable accountDisposable;
    private AccountDetails accountDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without this extra, the toolbar keeps its default navigation and nothing on it finishes
        // the screen.
        if (getIntent().getBooleanExtra("showCloseButton", false)) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
            binding.toolbar.setNavigationOnClickListener(v -> finish());
        }
        binding.navigationViewBottom.setVisibility(getIntent().getBooleanExtra("showBottomButtons", false) ? View.VISIBLE : View.GONE);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(View.GONE);
            }
        });
        accountDisposable = legionService.getWorkerAccountDetails()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(this::onAccountDetails, e -> {
                    // On failure the page is never loaded; only the indicator is hidden and the
                    // error logged.
                    fastLogger.log(this, "onAccountDetailsFail " + e, e);
                    binding.progress.setVisibility(View.GONE);
                });
    }

    @Override
    protected void onDestroy() {
        Extensions.disposeIt(accountDisposable);
        super.onDestroy();
    }

    private void onAccountDetails(AccountDetailRest account) {
        // The mapped details are kept in the field. The shown name is first and last name joined
        // by a space and trimmed, so an empty last name leaves no trailing space.
        accountDetails = AccountDetailsMapper.toAccountDetails(account);
        ((TextView) binding.toolbar.findViewById(R.id.work_profile_name)).setText((accountDetails.getFirstName() + " " + accountDetails.getLastName()).trim());
        // The URL is the base URL with workprofile appended, so the base URL must end with a
        // slash. The session id from the settings goes as an extra HTTP header on this load.
        binding.webView.loadUrl(buildTypeManager.getBuildType().getBaseUrl() + "workprofile",
                Collections.singletonMap("sessionId", mPrefsManager.get("sessionId")));
    }
}
