/*
 * Binds the dialog_selector layout, which exposes only its LinearLayout root, both as getRoot and
 * as dialogParentLayout. Unlike the bindings that look up children, bind here does no id lookups
 * and so cannot fail on a missing view.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class DialogSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogParentLayout;

    private DialogSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogParentLayout) {
        this.rootView = rootView;
        this.dialogParentLayout = dialogParentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectorBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException whose message is just the parameter name,
        // before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here; otherwise both fields
        // end up pointing to the same object.
        LinearLayout dialogParentLayout = (LinearLayout) rootView;

        return new DialogSelectorBinding((LinearLayout) rootView, dialogParentLayout);
    }
}
