/*
 * Binds the dialog_switch_to_profile layout, a CardView root holding two TextViews and an
 * ImageView, to final fields. The root is reachable both through getRoot and as parentLayout. Both
 * inflate overloads inflate the layout and pass the root to bind, which finds the three children
 * by id and only then casts the root.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogSwitchToProfileBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView approvalTV;

    @NonNull
    public final ImageView enterpriseIV;

    @NonNull
    public final TextView enterpriseTV;

    /**
     * Same CardView as rootView, taken from the root rather than found by id.
     */
    @NonNull
    public final CardView parentLayout;

    private DialogSwitchToProfileBinding(@NonNull CardView rootView, @NonNull TextView approvalTV,
            @NonNull ImageView enterpriseIV, @NonNull TextView enterpriseTV,
            @NonNull CardView parentLayout) {
        this.rootView = rootView;
        this.approvalTV = approvalTV;
        this.enterpriseIV = enterpriseIV;
        this.enterpriseTV = enterpriseTV;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSwitchToProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSwitchToProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_switch_to_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSwitchToProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported.
        int id;
        // Lookups run in the order approvalTV, enterpriseIV, enterpriseTV. A null breaks out with
        // id on that view, so only the first missing one appears in the exception message.
        missingId: {
            id = R.id.approvalTV;
            TextView approvalTV = ViewBindings.findChildViewById(rootView, id);
            if (approvalTV == null) {
                break missingId;
            }

            id = R.id.enterpriseIV;
            ImageView enterpriseIV = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseIV == null) {
                break missingId;
            }

            id = R.id.enterpriseTV;
            TextView enterpriseTV = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseTV == null) {
                break missingId;
            }

            // Unlike the bindings whose root cast comes before the lookups, this cast runs after
            // them. A root that is not a CardView therefore yields the missing-view exception if a
            // child is absent, and a ClassCastException only when all three children are found.
            CardView parentLayout = (CardView) rootView;

            return new DialogSwitchToProfileBinding((CardView) rootView, approvalTV, enterpriseIV, enterpriseTV, parentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
