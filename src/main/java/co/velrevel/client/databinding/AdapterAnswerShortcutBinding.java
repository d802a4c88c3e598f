/*
 * Binds the adapter_answer_shortcut layout, whose root is a single AppCompatTextView. That one
 * view serves as both the root and the shortcut label, so bind only checks for null and casts; no
 * child lookup can fail.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

public final class AdapterAnswerShortcutBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;
    /**
     * Holds the same instance as rootView, because the layout's only view is the label itself.
     */
    @NonNull
    public final AppCompatTextView shortcutLabel;

    private AdapterAnswerShortcutBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView shortcutLabel) {
        this.rootView = rootView;
        this.shortcutLabel = shortcutLabel;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAnswerShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAnswerShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_answer_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAnswerShortcutBinding bind(@NonNull View rootView) {
        // Despite the @NonNull annotation, a null argument is checked here at run time and
        // rejected with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated or supplied root is not an AppCompatTextView.
        AppCompatTextView shortcutLabel = (AppCompatTextView) rootView;

        return new AdapterAnswerShortcutBinding((AppCompatTextView) rootView, shortcutLabel);
    }
}
