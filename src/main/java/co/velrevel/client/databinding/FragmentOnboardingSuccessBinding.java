/*
 * Binds the onboarding-success layout's title, toolbar and CustomWebView into typed fields beneath
 * a LinearLayout root. Both inflate overloads create the tree from the layout resource and hand
 * its root to bind, which checks the three children in order. The constructor runs only once all
 * three are found; otherwise the first missing ID is reported through a NullPointerException.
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
 * fragment_onboarding_success.xml
 */
public final class FragmentOnboardingSuccessBinding implements ViewBinding {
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
     * Private, so bind is the only way in, and it passes only views it has checked for null.
     */
    private FragmentOnboardingSuccessBinding(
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
    public static FragmentOnboardingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller owns placing the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingSuccessBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; attaching is done by addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingSuccessBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // Each break skips the remaining lookups and the return, landing on the error lines with
        // id naming the view that was absent.
        missingId:
        {
            // The title is checked first, so if both title and webView are absent, the message
            // names title.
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

            // The root is cast to LinearLayout only after the lookups pass; any other root type
            // fails here with ClassCastException.
            return new FragmentOnboardingSuccessBinding((LinearLayout) rootView, title, toolbar,
                    webView);
        }
        // The resource name, not the numeric ID, goes into the message, giving a
        // package:type/entry string such as one ending in id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
