/*
 * Binds the participants layout into typed fields: a cover view, a text field, a progress
 * container, a recycler view, a spinner image and a toolbar, all beneath a RelativeLayout root.
 * The inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * finds the six children by ID in a fixed order and builds the binding only when every one is
 * present. The first one missing ends the search with a NullPointerException naming its resource,
 * so no partly filled binding is ever returned.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * It's a convenient wrapper for a view hierarchy.
 * <p>
 * This layout was inflated from the following file:
 * fragment_participants.xml
 */
public final class FragmentParticipantsBinding implements ViewBinding {
    /**
     * The root view in which all instance views are found.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Held as a plain View, so any view class placed under cover_view satisfies the binding.
     */
    @NonNull
    public final View coverView;
    @NonNull
    public final EditText editTextView;
    @NonNull
    public final LinearLayout progressView;
    /**
     * Typed as RecyclerView, so bind fails with ClassCastException if the layout puts another view
     * class under this ID.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView spinnerImageView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes six views already checked for null.
     */
    private FragmentParticipantsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull View coverView,
            @NonNull EditText editTextView,
            @NonNull LinearLayout progressView,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView spinnerImageView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;

        this.coverView = coverView;

        this.editTextView = editTextView;

        this.progressView = progressView;

        this.recyclerView = recyclerView;

        this.spinnerImageView = spinnerImageView;

        this.toolbar = toolbar;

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
    public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return a detached root without parent layout parameters; the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentParticipantsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so the return value is the inflated root; the parent is
        // passed only so layout parameters suited to it are created.
        View root = inflater.inflate(R.layout.fragment_participants, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentParticipantsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // A break from any lookup jumps past the return to the error lines, carrying the failed ID
        // in id; only full success returns from inside the block.
        missingId:
        {
            id = R.id.cover_view;
            // No cast is applied, so only the absence of this ID fails; its class is never
            // checked.
            View coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.edit_text_view;
            EditText editTextView = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextView == null) {
                break missingId;
            }

            id = R.id.progress_view;
            LinearLayout progressView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The only camelCase ID in this lookup chain; the R.id constant must match the
            // layout's ID exactly as written.
            id = R.id.spinnerImageView;
            ImageView spinnerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (spinnerImageView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all six lookups succeed; a root of
            // another type throws ClassCastException here rather than the missing-view exception.
            return new FragmentParticipantsBinding((RelativeLayout) rootView, coverView,
                    editTextView, progressView, recyclerView, spinnerImageView, toolbar);
        }
        // Worked case: if cover_view, edit_text_view and progress_view exist but recycler_view
        // does not, id holds R.id.recycler_view and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
