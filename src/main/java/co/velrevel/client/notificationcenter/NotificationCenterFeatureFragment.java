/*
 * Shows the backend's notification center page in a web view and turns taps on app-scheme links
 * into native navigation. The page reloads on every resume, with the session id sent as a request
 * header. A tapped app link has all its query parameters copied into one bundle. The bundle gives
 * the notificationId for the mark-read request, and the whole bundle builds the intent of the
 * screen that opens.
 */
package co.velrevel.client.notificationcenter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.velrevel.client.R;
import co.velrevel.client.databinding.FragmentNotificationCenterBinding;
import co.velrevel.client.managers.IBuildTypeManager;
import co.velrevel.client.rx.CustomSilentSingleDisposableObserver;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;

import dagger.android.support.DaggerFragment;

import helpers.LegionPrefsManager;

import java.util.Collections;

import javax.inject.Inject;

import utils.AndroidUtils.ILazyLoadIntentProvider;

/**
 * The notification center's page: the backend's list of the user's notifications in the web
 * view. A tapped notification (a link of the app's scheme) is marked read and opened as its push
 * message would be: the home screen with the notification's type and ids.
 */
public class NotificationCenterFeatureFragment extends DaggerFragment {

    /**
     * Only links with exactly this scheme are handled here. Every other scheme, such as http or
     * https, keeps loading inside the web view.
     */
    private static final String APP_SCHEME = "velrevel";

    @Inject
    IBuildTypeManager buildTypeManager;
    @Inject
    LegionPrefsManager prefsManager;
    @Inject
    LegionService legionService;
    @Inject
    ISchedulersProvider schedulersProvider;
    @Inject
    ILazyLoadIntentProvider lazyLoadIntentProvider;

    private FragmentNotificationCenterBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationCenterBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle(R.string.notification_center_title);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Uri uri = Uri.parse(url);
                if (!APP_SCHEME.equals(uri.getScheme())) {
                    return false;
                }
                openNotification(uri);
                return true;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again when the screen comes back, so the ones opened show as read.
        binding.webView.loadUrl(buildTypeManager.getBuildType().getBaseUrl() + "notificationCenter",
                Collections.singletonMap("sessionId", prefsManager.get(LegionService.SESSION_ID_KEY)));
    }

    private void openNotification(Uri link) {
        final Bundle payload = new Bundle();
        // Each query parameter becomes a string extra under the same name. When a name repeats,
        // only its first value is kept, because getQueryParameter returns the first one.
        for (String name : link.getQueryParameterNames()) {
            payload.putString(name, link.getQueryParameter(name));
        }
        // The request runs on the io scheduler and nothing waits for it: the next screen starts
        // right after subscribing. A link without notificationId passes null here.
        legionService.markNotificationReadSingle(payload.getString("notificationId"))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(CustomSilentSingleDisposableObserver.deaf());
        startActivity(lazyLoadIntentProvider.getIntent(payload, requireContext()));
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped with the view. Nothing may
        // use binding after this point.
        binding = null;
        super.onDestroyView();
    }
}
