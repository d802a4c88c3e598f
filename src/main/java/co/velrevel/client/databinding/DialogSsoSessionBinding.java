/*
 * Binds the dialog_sso_session layout, a ConstraintLayout root with six child views, to final
 * fields: two TextViews, two ImageViews, a Button from the imported np package and a Guideline.
 * The two inflate overloads inflate the layout and hand its root to bind. bind looks up the six
 * ids in a fixed order and returns a binding only when all are present. A root that is not a
 * ConstraintLayout fails the cast on the return line, after all lookups succeed.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import np.Button;

public final class DialogSsoSessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView authenticationTitle;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView enterpriseLogo;

    /**
     * The view under login_sso_button must be an instance of this imported Button class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button loginSsoButton;

    @NonNull
    public final TextView sessionMessage;

    /**
     * The guideline is looked up like the visible views and is required too, so a layout without
     * top_guide makes bind throw.
     */
    @NonNull
    public final Guideline topGuide;

    private DialogSsoSessionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView authenticationTitle, @NonNull ImageView background,
            @NonNull ImageView enterpriseLogo, @NonNull Button loginSsoButton,
            @NonNull TextView sessionMessage, @NonNull Guideline topGuide) {
        this.rootView = rootView;
        this.authenticationTitle = authenticationTitle;
        this.background = background;
        this.enterpriseLogo = enterpriseLogo;
        this.loginSsoButton = loginSsoButton;
        this.sessionMessage = sessionMessage;
        this.topGuide = topGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSsoSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, a null parent fails at addView. When a parent is given with
     * false, the parent only supplies layout parameters and the root is returned unattached.
     */
    @NonNull
    public static DialogSsoSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sso_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSsoSessionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported.
        int id;
        // Six lookups run from authentication_title to top_guide. The first null breaks out and
        // leaves id on that view, so a layout missing both background and top_guide is reported as
        // missing background.
        missingId: {
            id = R.id.authentication_title;
            TextView authenticationTitle = ViewBindings.findChildViewById(rootView, id);
            if (authenticationTitle == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.enterprise_logo;
            ImageView enterpriseLogo = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseLogo == null) {
                break missingId;
            }

            id = R.id.login_sso_button;
            Button loginSsoButton = ViewBindings.findChildViewById(rootView, id);
            if (loginSsoButton == null) {
                break missingId;
            }

            id = R.id.session_message;
            TextView sessionMessage = ViewBindings.findChildViewById(rootView, id);
            if (sessionMessage == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            return new DialogSsoSessionBinding((ConstraintLayout) rootView, authenticationTitle,
                    background, enterpriseLogo, loginSsoButton, sessionMessage, topGuide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
