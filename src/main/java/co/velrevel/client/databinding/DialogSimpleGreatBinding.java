/*
 * Binds the dialog_simple_great layout, a LinearLayout root holding title, message and ok
 * TextViews, to final fields. The root is exposed both through getRoot and as dialogParentLayout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind casts the root, then
 * finds the three TextViews, and throws if any is absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogSimpleGreatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root; bind fills it by casting rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout dialogParentLayout;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView okView;

    @NonNull
    public final TextView titleView;

    private DialogSimpleGreatBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogParentLayout, @NonNull TextView messageView,
            @NonNull TextView okView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.dialogParentLayout = dialogParentLayout;
        this.messageView = messageView;
        this.okView = okView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSimpleGreatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleGreatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_simple_great, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleGreatBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails here
            // with ClassCastException.
            LinearLayout dialogParentLayout = (LinearLayout) rootView;

            // The lookup order is message, ok, title, and only the first absent view is reported.
            // For example, a layout lacking both ok_view and title_view yields a message naming
            // ok_view.
            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.ok_view;
            TextView okView = ViewBindings.findChildViewById(rootView, id);
            if (okView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new DialogSimpleGreatBinding((LinearLayout) rootView, dialogParentLayout, messageView, okView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
