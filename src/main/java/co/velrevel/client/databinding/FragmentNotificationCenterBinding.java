package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomWebView;

/**
 * It's a convenient wrapper for a view hierarchy.
 * <p>
 * This layout was inflated from the following file:
 * fragment_notification_center.xml
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {
    /**
     * The root view in which all instance views are found.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once in the constructor from the view found under R.id.toolbar, and never null once bind
     * returns.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomWebView webView;

    private FragmentNotificationCenterBinding(
            @NonNull LinearLayout rootView,
            @NonNull Toolbar toolbar,
            @NonNull CustomWebView webView) {
        this.rootView = rootView;

        this.toolbar = toolbar;

        this.webView = webView;

    }

    /**
     * The root view in which all instance views are found.
     */
    @Override
    @NonNull

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationCenterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so the root stays free until the explicit
        // addView below; parent is still passed so the root's layout params resolve against it.
        View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // Each lookup in order stores its id first, so a failed lookup leaves id pointing at the
        // view that was not found.
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                // Stops at the first missing view; later lookups are skipped and the error names
                // only this one.
                break missingId;
            }

            id = R.id.webView;
            CustomWebView webView = (CustomWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new FragmentNotificationCenterBinding((LinearLayout) rootView, toolbar, webView);
        }
        // Turns the numeric id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
