package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * It's a convenient wrapper for a view hierarchy.
 * <p>
 * This layout was inflated from the following file:
 * fragment_oauth.xml
 */
public final class FragmentOauthBinding implements ViewBinding {
    /**
     * The root view in which all instance views are found.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root view itself, not a child found by id, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout locationFilterContainerView;
    @NonNull
    public final WebView webView;

    private FragmentOauthBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout locationFilterContainerView,
            @NonNull WebView webView) {
        this.rootView = rootView;

        this.locationFilterContainerView = locationFilterContainerView;

        this.webView = webView;

    }

    /**
     * The root view in which all instance views are found.
     */
    @Override
    @NonNull

    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOauthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOauthBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind sees the layout's own root, whether or not a parent is
        // given.
        View root = inflater.inflate(R.layout.fragment_oauth, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOauthBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        missingId:
        {
            // The root is reused as the container with no lookup, so only webView can be missing.
            RelativeLayout locationFilterContainerView = (RelativeLayout) rootView;

            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                // Leaves the block with id still set to R.id.webView, which is then named in the
                // exception.
                break missingId;
            }

            // The same rootView is passed twice, as root and as locationFilterContainerView.
            return new FragmentOauthBinding((RelativeLayout) rootView, locationFilterContainerView,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
