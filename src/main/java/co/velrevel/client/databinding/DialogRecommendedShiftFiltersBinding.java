/*
 * Binds the dialog_recommended_shift_filters layout to typed fields: a LinearLayout root plus four
 * views found inside it by id, among them two FrameLayouts that serve as header and shift filters
 * container. inflate builds the view tree and hands its root to bind, and only bind resolves the
 * children, so a binding from either route holds the same views. No binding is returned with a
 * null field, because any absent view ends in an exception instead.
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

public final class DialogRecommendedShiftFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout panelHeader;

    @NonNull
    public final FrameLayout shiftFiltersContainer;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Typed as a plain View, so the layout may use any view class under this id without a cast
     * failing.
     */
    @NonNull
    public final View view;

    private DialogRecommendedShiftFiltersBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout panelHeader, @NonNull FrameLayout shiftFiltersContainer,
            @NonNull LinearLayout topLayout, @NonNull View view) {
        this.rootView = rootView;
        this.panelHeader = panelHeader;
        this.shiftFiltersContainer = shiftFiltersContainer;
        this.topLayout = topLayout;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent's layout parameters are applied to the root and it is
     * never attached.
     */
    @NonNull
    public static DialogRecommendedShiftFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecommendedShiftFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_recommended_shift_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecommendedShiftFiltersBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported.
        int id;
        // Lookups run in the order header, container, topLayout, view. The first null breaks out
        // with id still set to that lookup's id, and later ids are not searched. With only view
        // absent, the three earlier lookups succeed and the message names view.
        missingId: {
            id = R.id.panelHeader;
            FrameLayout panelHeader = ViewBindings.findChildViewById(rootView, id);
            if (panelHeader == null) {
                break missingId;
            }

            id = R.id.shiftFiltersContainer;
            FrameLayout shiftFiltersContainer = ViewBindings.findChildViewById(rootView, id);
            if (shiftFiltersContainer == null) {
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

            return new DialogRecommendedShiftFiltersBinding((LinearLayout) rootView, panelHeader, shiftFiltersContainer, topLayout, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
