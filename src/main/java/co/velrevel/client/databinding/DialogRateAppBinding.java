/*
 * Binds the dialog_rate_app layout, a CardView root holding a message TextView and two TextViews
 * used as left and right buttons. dialogRateContainer is the root itself, so it and getRoot return
 * the same CardView. Both inflate methods pass the inflated root to bind. bind casts the root,
 * then finds the three TextViews in the order left button, message, right button, and throws on
 * the first one that is absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogRateAppBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Not looked up by id: bind fills it with the cast root.
     */
    @NonNull
    public final CardView dialogRateContainer;

    @NonNull
    public final TextView leftButtonView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView rightButtonView;

    private DialogRateAppBinding(@NonNull CardView rootView,
            @NonNull CardView dialogRateContainer, @NonNull TextView leftButtonView,
            @NonNull TextView messageView, @NonNull TextView rightButtonView) {
        this.rootView = rootView;
        this.dialogRateContainer = dialogRateContainer;
        this.leftButtonView = leftButtonView;
        this.messageView = messageView;
        this.rightButtonView = rightButtonView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so the root comes back unattached. When attachToParent
     * is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateAppBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported.
        int id;
        // The root cast runs first, so a root that is not a CardView fails before any child
        // lookup. If left_button_view and message_view are found but right_button_view is not, id
        // still holds the right_button_view id when the break reaches the throw.
        missingId: {
            CardView dialogRateContainer = (CardView) rootView;

            id = R.id.left_button_view;
            TextView leftButtonView = ViewBindings.findChildViewById(rootView, id);
            if (leftButtonView == null) {
                break missingId;
            }

            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.right_button_view;
            TextView rightButtonView = ViewBindings.findChildViewById(rootView, id);
            if (rightButtonView == null) {
                break missingId;
            }

            return new DialogRateAppBinding((CardView) rootView, dialogRateContainer, leftButtonView, messageView, rightButtonView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
