/*
 * Binds the onboarding notification-center layout's title, toolbar and CustomWebView into typed
 * fields beneath a LinearLayout root. The inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind looks up the three children in turn and constructs the
 * binding only when all are present; the first missing one ends in an exception naming its
 * resource.
 */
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

import np.TextView;

/**
 * It's a convenient wrapper for a view hierarchy.
 * <p>
 * This layout was inflated from the following file:
 * fragment_onboarding_notification_center.xml
 */
public final class FragmentOnboardingNotificationCenterBinding implements ViewBinding {
    /**
     * The root view in which all instance views are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomWebView webView;

    /**
     * Private, so each instance comes from bind with all three views found and non-null.
     */
    private FragmentOnboardingNotificationCenterBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView title,
            @NonNull Toolbar toolbar,
            @NonNull CustomWebView webView) {
        this.rootView = rootView;

        this.title = title;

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
    public static FragmentOnboardingNotificationCenterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and false, the root comes back detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingNotificationCenterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach flag is never handed to the inflater, so the result is always the inflated
        // root; addView below does the attaching and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_onboarding_notification_center, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingNotificationCenterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // A break leaves id set to the lookup that failed, and success returns from inside, so the
        // lines after the block run only on a miss. For example, with title present and toolbar
        // absent, id equals R.id.toolbar and webView is never looked up.
        missingId:
        {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            CustomWebView webView = (CustomWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The LinearLayout cast of the root happens only after all three lookups succeed; a
            // root of another type throws ClassCastException here.
            return new FragmentOnboardingNotificationCenterBinding((LinearLayout) rootView, title,
                    toolbar, webView);
        }
        // The name comes from the resources in package:type/entry form, so the message names the
        // view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
