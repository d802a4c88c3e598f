/*
 * Binds the dialog_success_popup layout, a LinearLayout root holding an ImageView and a
 * CustomTextView, to final fields. The root is exposed both by getRoot and as dialogParentLayout.
 * Both inflate overloads end in bind, which casts the root, finds the two children by id and
 * throws when either is missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class DialogSuccessPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogParentLayout;

    @NonNull
    public final ImageView msgIv;

    /**
     * The view under msgTv must be a CustomTextView, or the assignment in bind throws
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final CustomTextView msgTv;

    private DialogSuccessPopupBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dialogParentLayout, @NonNull ImageView msgIv,
            @NonNull CustomTextView msgTv) {
        this.rootView = rootView;
        this.dialogParentLayout = dialogParentLayout;
        this.msgIv = msgIv;
        this.msgTv = msgTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_success_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuccessPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported.
        int id;
        // The root cast comes before the lookups, so a root that is not a LinearLayout fails at
        // once. msgIv is searched first: when both children are absent the message names msgIv,
        // and when only msgTv is absent it names msgTv.
        missingId: {
            LinearLayout dialogParentLayout = (LinearLayout) rootView;

            id = R.id.msgIv;
            ImageView msgIv = ViewBindings.findChildViewById(rootView, id);
            if (msgIv == null) {
                break missingId;
            }

            id = R.id.msgTv;
            CustomTextView msgTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTv == null) {
                break missingId;
            }

            return new DialogSuccessPopupBinding((LinearLayout) rootView, dialogParentLayout, msgIv, msgTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
