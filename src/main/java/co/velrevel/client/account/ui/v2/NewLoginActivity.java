/*
 * Signs the user in through a web page and turns the result into a local session. onCreate loads
 * the sign-in page in a WebView whose client watches every navigation. A navigation to the
 * callback scheme is stopped and handed to onSignedIn, which saves the session and worker ids and
 * asks for the account. onAccountDetails copies the account into preferences, marks the user
 * signed in and opens home; onAccountDetailsFail opens either the SSO screen or the contact popup.
 * Only one account request is in flight at a time.
 */
package co.velrevel.client.account.ui.v2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.BaseDaggerActivity;

import co.velrevel.client.pay.model.PartnerAppExtKt;
import co.velrevel.client.activities.FeatureHomeActivity;
import co.velrevel.client.account.ui.login.SsoExpiredActivity;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.ActivityNewLoginBinding;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.models.AppBuildType;
import co.velrevel.client.models.rest.AccountDetailRest;
import co.velrevel.client.repository.LegacyUserRepository;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import models.BusinessSwitch;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.LegionUtils;
import utils.wrappers.ISerializer;

/**
 * The sign-in screen. It shows the sign-in service's page ("signin" on the environment's service
 * URL); once the user is known the page sends the browser to
 * velrevel://signin?sessionId=...&userId=..., which this screen catches: it stores the session,
 * reads the worker's account into the preferences the other screens read, and goes on to home.
 * A wrong password is the page's own business: it shows its message and the screen stays; an ended
 * company sign-in (SSO) answered to the account call opens the SSO screen.
 */
public class NewLoginActivity extends BaseDaggerActivity {

    static final String SIGN_IN_CALLBACK = "velrevel://signin";

    @Inject IBuildTypeManager buildTypeManager;
    @Inject LegionService legionService;
    @Inject ISchedulersProvider schedulersProvider;
    @Inject IFeatureNavigation featureNavigation;
    @Inject IStringResourcesResolver stringResourcesResolver;
    @Inject ISerializer serializer;
    @Inject ILegionErrorGenerator legionErrorGenerator;

    private ActivityNewLoginBinding binding;
    /**
     * The one account request in flight; replaced on every callback and disposed when the screen
     * is destroyed.
     */
    private Disposable accountDetailsDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final AppBuildType buildType = buildTypeManager.getBuildType();
        binding.envNameView.setText(buildType.getDevEnvName());
        // getVersionName gives null when the package cannot be found, and the view then shows no
        // version.
        binding.appVersionView.setText(getVersionName());

        binding.webView.setWebViewClient(new SignInWebViewClient());
        binding.progress.setVisibility(View.VISIBLE);
        // The path is appended to the base URL with no separator, so "signin" lands wherever the
        // base URL ends. The progress shows until the page reports it has finished.
        binding.webView.loadUrl(buildType.getBaseUrl() + "signin");
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the account callbacks from touching the binding or navigating after the
        // screen is gone.
        Extensions.disposeIt(accountDetailsDisposable);
        super.onDestroy();
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            fastLogger.log(this, "getVersionName " + e, e);
            return null;
        }
    }

    private void onSignedIn(final Uri callback) {
        final String sessionId = callback.getQueryParameter("sessionId");
        final String workerId = callback.getQueryParameter("userId");
        fastLogger.log("onSignedIn: worker " + workerId);
        // With either id missing, nothing is stored and no request starts. The navigation has
        // already been stopped, so the page stays where it was.
        if (sessionId == null || workerId == null) {
            return;
        }
        // The service sends the stored session with every call, the account call included.
        mPrefsManager.save("sessionId", sessionId);
        // workerId is also one of the two keys UserLocaleRepository checks before asking for the
        // locale.
        mPrefsManager.save("workerId", workerId);

        binding.progress.setVisibility(View.VISIBLE);
        // A second callback cancels the earlier request, so only the latest session's account is
        // written.
        Extensions.disposeIt(accountDetailsDisposable);
        accountDetailsDisposable = legionService.getWorkerAccountDetails()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(this::onAccountDetails, this::onAccountDetailsFail);
    }

    private void onAccountDetails(final AccountDetailRest account) {
        mPrefsManager.save("firstName", account.getFirstName());
        mPrefsManager.save("lastName", account.getLastName());
        mPrefsManager.save("nickName", account.getNickName());
        mPrefsManager.save("enterpriseId", account.getEnterpriseId());
        mPrefsManager.save("enterpriseName", account.getEnterpriseName());
        mPrefsManager.save("logourl", account.getEnterpriseLogoUrl());
        mPrefsManager.save("adress", account.getAddress());
        mPrefsManager.save("businessId", account.getBusinessId());
        mPrefsManager.save("workerBusinessEnterpriseId", account.getWorkerBusinessEnterpriseId());
        mPrefsManager.save("businessTimezone", account.getBusinessTimezone());
        mPrefsManager.saveBoolean("isManager", account.isManager());
        mPrefsManager.save("scheduleVersionType", account.getScheduleVersionType());
        mPrefsManager.save("GUIDANCE_LABEL", account.getGuidanceLabel());
        // The permission keys as a JSON list, where PermissionResolver reads them.
        if (account.getPermissions() != null) {
            // Without permissions the key is not written, so it keeps any earlier value; the same
            // holds for the toggles below.
            mPrefsManager.save("user_permissions", new JSONArray(account.getPermissions()).toString());
        }
        // The business switches as a JSON list, where LegacyUserRepository reads them.
        if (account.getToggles() != null) {
            mPrefsManager.save(LegacyUserRepository.TOGGLES_KEY, serializer.serialize(BusinessSwitch[].class,
                    account.getToggles().toArray(new BusinessSwitch[0])));
        }
        mPrefsManager.saveBoolean("chatEnabled", account.isChatEnabled());
        // As JSON, where the instant pay widget and the pay screen read them (PartnerAppExt).
        mPrefsManager.save(PartnerAppExtKt.PARTNER_APP_KEY, account.getPartnerApp() == null ? null
                : new JSONObject(account.getPartnerApp()).toString());
        mPrefsManager.save(PartnerAppExtKt.WORKER_INSTANT_PAY_DATA_KEY, account.getWorkerInstantPayData() == null ? null
                : new JSONObject(account.getWorkerInstantPayData()).toString());
        mPrefsManager.save("TIME_OFF_IMPLEMENTATION", account.getTimeOffImplementation());
        mPrefsManager.saveBoolean("REAL_TIME_OPEN_SHIFT_RECOMMENDATION_ENABLED",
                account.isRealTimeOpenShiftRecommendationEnabled());
        // Set only after every account field is saved. The string "1" is exactly what
        // UserLocaleRepository compares against.
        mPrefsManager.save("isLoggedIn", "1");
        stringResourcesResolver.onLoggedInUserChange();

        binding.progress.setVisibility(View.GONE);
        featureNavigation.navigate(this, new FeatureHomeActivity());
        // The launcher below goes too: back from home leaves the app.
        finishAffinity();
    }

    private void onAccountDetailsFail(final Throwable throwable) {
        fastLogger.log(this, "onAccountDetailsFail " + throwable, throwable);
        binding.progress.setVisibility(View.GONE);
        // An ended company sign-in (SSO) opens its screen, as the screens' base classes do.
        if (legionErrorGenerator.generate(throwable).isSSOSessionExpired) {
            startActivity(new Intent(this, SsoExpiredActivity.class));
        } else {
            // Every other failure, network errors included, shows the contact popup here rather
            // than the offline dialog the base classes choose.
            LegionUtils.showContactUsPopup(this);
        }
    }

    private class SignInWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from loading the callback URL itself; any other
            // URL, or null, loads as usual.
            if (url != null && url.startsWith(SIGN_IN_CALLBACK)) {
                onSignedIn(Uri.parse(url));
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request overload forwards to the string one so both WebView entry points catch
            // the callback the same way.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page load shows the progress and its end hides it, so navigation inside the
            // sign-in page keeps the indicator in step.
            binding.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progress.setVisibility(View.GONE);
        }
    }
}
