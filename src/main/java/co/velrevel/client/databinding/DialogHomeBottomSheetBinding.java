/*
 * Binds the dialog_home_bottom_sheet layout to typed final fields: a LinearLayout root and four
 * views found inside it by id, among them a FrameLayout that holds activity details. Both inflate
 * overloads build the view tree and pass its root to bind, which can also be called on a root
 * inflated elsewhere. bind returns a binding only when all four views are present; otherwise it
 * throws, naming the first one it could not find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogHomeBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout activityDetailsContainer;

    @NonNull
    public final FrameLayout panelHeader;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final View view;

    private DialogHomeBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout activityDetailsContainer, @NonNull FrameLayout panelHeader,
            @NonNull LinearLayout topLayout, @NonNull View view) {
        this.rootView = rootView;
        this.activityDetailsContainer = activityDetailsContainer;
        this.panelHeader = panelHeader;
        this.topLayout = topLayout;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so a given parent only supplies layout parameters. The
     * root is then added with addView when attachToParent is true, and that call needs a non-null
     * parent.
     */
    @NonNull
    public static DialogHomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_home_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported.
        int id;
        // A break skips the return and falls through to the throw, with id still holding the id of
        // the failed lookup. If activityDetailsContainer and panelHeader are found but topLayout
        // is not, the message names topLayout and view is never searched.
        missingId: {
            id = R.id.activityDetailsContainer;
            FrameLayout activityDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityDetailsContainer == null) {
                break missingId;
            }

            id = R.id.panelHeader;
            FrameLayout panelHeader = ViewBindings.findChildViewById(rootView, id);
            if (panelHeader == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a LinearLayout fails only after all
            // four lookups succeed.
            return new DialogHomeBottomSheetBinding((LinearLayout) rootView, activityDetailsContainer, panelHeader, topLayout, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
