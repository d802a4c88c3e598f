/*
 * Binds the activity_work_pref layout, exposing its fragment container and toolbar as fields
 * beside the CoordinatorLayout root. Both inflate overloads end in bind, which also works on a
 * view tree that already exists. bind either returns a binding with every view found or throws, so
 * a caller never holds a binding with a null view.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityWorkPrefBinding implements ViewBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final Toolbar toolbar;

    private ActivityWorkPrefBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkPrefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkPrefBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from it, and false
        // holds back attaching so the step below can do it. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_work_pref, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkPrefBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup first stores its ID in id, so a break leaves id naming the
        // view that was not found.
        missingId:
        {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
            return new ActivityWorkPrefBinding((CoordinatorLayout) rootView, fragmentContainer, toolbar);
        }
        // Turns the numeric ID into its resource name in package:type/entry form, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
