/*
 * Binds the dialog_progress layout, a LinearLayout root with one ImageView found by id. The root
 * is exposed twice, through getRoot and through progressView, since bind assigns the same cast
 * root to both. Each inflate method ends in bind, and bind either returns a complete binding or
 * throws naming the missing id.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; no separate lookup is done for it.
     */
    @NonNull
    public final LinearLayout progressView;

    @NonNull
    public final ImageView spinnerImageView;

    private DialogProgressBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout progressView, @NonNull ImageView spinnerImageView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.spinnerImageView = spinnerImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when spinnerImageView is present.
            LinearLayout progressView = (LinearLayout) rootView;

            id = R.id.spinnerImageView;
            ImageView spinnerImageView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerImageView == null) {
                break missingId;
            }

            return new DialogProgressBinding((LinearLayout) rootView, progressView, spinnerImageView);
        }
        // Reached only when spinnerImageView is absent, since that is the single lookup, so the
        // message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
