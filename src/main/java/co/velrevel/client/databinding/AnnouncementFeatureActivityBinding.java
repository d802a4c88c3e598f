/*
 * Binds the announcement_feature_activity layout, a RelativeLayout root with a connection-status
 * text, a cover view, a progress container and a spinner image. inflate inflates and calls bind.
 * bind uses the root as the container field, looks up the other four by ID, and throws a
 * NullPointerException naming the first missing one.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class AnnouncementFeatureActivityBinding implements ViewBinding {
    @NonNull
    public final TextView connectionStatus;
    /**
     * Refers to the root RelativeLayout itself, the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout container;
    /**
     * Typed as plain View, so any view class in the layout with this ID satisfies the lookup.
     */
    @NonNull
    public final View coverView;
    @NonNull
    public final LinearLayout progressView;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView spinnerImageView;

    private AnnouncementFeatureActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView connectionStatus, @NonNull RelativeLayout container, @NonNull View coverView, @NonNull LinearLayout progressView, @NonNull ImageView spinnerImageView) {
        this.rootView = rootView;
        this.connectionStatus = connectionStatus;
        this.container = container;
        this.coverView = coverView;
        this.progressView = progressView;
        this.spinnerImageView = spinnerImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnouncementFeatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementFeatureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; passing parent only
        // affects its layout params.
        View root = inflater.inflate(R.layout.announcement_feature_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementFeatureActivityBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as a jump target: a failed lookup breaks out with id set to the ID
        // that failed.
        missingId:
        {
            id = R.id.connection_status;
            TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (connectionStatus == null) {
                break missingId;
            }

            // Taken from the root by cast, not by lookup; this throws ClassCastException if the
            // root is not a RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.cover_view;
            View coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.progress_view;
            LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.spinnerImageView;
            ImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerImageView == null) {
                break missingId;
            }

            // All four looked-up views are non-null at this point, because each null led to a
            // break before reaching here.
            return new AnnouncementFeatureActivityBinding((RelativeLayout) rootView, connectionStatus, container,
                    coverView, progressView, spinnerImageView);
        }
        // Converts the failing ID to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
