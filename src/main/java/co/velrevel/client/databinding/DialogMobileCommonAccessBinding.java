/*
 * Binds the dialog_mobile_common_access layout, whose FrameLayout root holds one
 * FragmentContainerView that callers reach through a final field. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up the container by id and throws when it is
 * absent, so any binding it returns holds both views.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogMobileCommonAccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView commonAccessRequestFragment;

    private DialogMobileCommonAccessBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView commonAccessRequestFragment) {
        this.rootView = rootView;
        this.commonAccessRequestFragment = commonAccessRequestFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMobileCommonAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches here. Attaching happens afterwards through addView, and only when
     * attachToParent is true, so a true flag with a null parent fails at that call.
     */
    @NonNull
    public static DialogMobileCommonAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_mobile_common_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMobileCommonAccessBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported.
        int id;
        // A failed lookup breaks to the throw below with id set to the
        // common_access_request_fragment id. A root that is not a FrameLayout fails the cast on
        // the return line.
        missingId: {
            id = R.id.common_access_request_fragment;
            FragmentContainerView commonAccessRequestFragment = ViewBindings.findChildViewById(rootView, id);
            if (commonAccessRequestFragment == null) {
                break missingId;
            }

            return new DialogMobileCommonAccessBinding((FrameLayout) rootView, commonAccessRequestFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
