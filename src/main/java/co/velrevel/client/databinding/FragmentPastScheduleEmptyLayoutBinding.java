/*
 * Binds the empty-day layout of the past schedule into typed fields: a day-name text view, a day
 * container and a line view, beneath a LinearLayout root. The inflate overloads build the tree
 * from the layout resource and hand its root to bind. bind checks the three children in order and
 * constructs the binding only when all are present; the first missing one raises a
 * NullPointerException naming its resource.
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

/**
 * It's a convenient wrapper for a view hierarchy.
 * <p>
 * This layout was inflated from the following file:
 * fragment_past_schedule_empty_layout.xml
 */
public final class FragmentPastScheduleEmptyLayoutBinding implements ViewBinding {
    /**
     * The root view in which all instance views are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dayNameTV;
    @NonNull
    public final LinearLayout dayViewLL;
    /**
     * Kept as a plain View, so bind accepts any view class under this ID.
     */
    @NonNull
    public final View emptyLineView;

    /**
     * Private, so bind is the only source of instances and all three arguments are non-null when
     * it is called.
     */
    private FragmentPastScheduleEmptyLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dayNameTV,
            @NonNull LinearLayout dayViewLL,
            @NonNull View emptyLineView) {
        this.rootView = rootView;

        this.dayNameTV = dayNameTV;

        this.dayViewLL = dayViewLL;

        this.emptyLineView = emptyLineView;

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
    public static FragmentPastScheduleEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPastScheduleEmptyLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed here, so the inflated root is returned; attaching is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater
                .inflate(R.layout.fragment_past_schedule_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPastScheduleEmptyLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // Each break leaves id naming the absent view and skips the return, so the code after the
        // block runs only on a miss.
        missingId:
        {
            id = R.id.dayNameTV;
            TextView dayNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayNameTV == null) {
                break missingId;
            }

            id = R.id.dayViewLL;
            LinearLayout dayViewLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dayViewLL == null) {
                break missingId;
            }

            id = R.id.emptyLineView;
            // No cast is applied, so only a null result fails this step.
            View emptyLineView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLineView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the three lookups succeed; another root
            // type throws ClassCastException.
            return new FragmentPastScheduleEmptyLayoutBinding((LinearLayout) rootView, dayNameTV,
                    dayViewLL, emptyLineView);
        }
        // Worked case: with dayNameTV present and dayViewLL absent, id holds R.id.dayViewLL,
        // emptyLineView is never looked up, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
