package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

/**
 * It's a convenient wrapper for a view hierarchy.
 * <p>
 * This layout was inflated from the following file:
 * fragment_onboarding_done.xml
 */
public final class FragmentOnboardingDoneBinding implements ViewBinding {
    /**
     * The root view in which all instance views are found.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds only the root, because this layout exposes no child views by id.
     */
    private FragmentOnboardingDoneBinding(
            @NonNull FrameLayout rootView) {
        this.rootView = rootView;

    }

    /**
     * The root view in which all instance views are found.
     */
    @Override
    @NonNull

    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingDoneBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the root is added to parent only when attachToParent asks
        // for it.
        View root = inflater.inflate(R.layout.fragment_onboarding_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingDoneBinding bind(@NonNull View rootView) {
        // This layout has no id lookups to fail, so a null root is rejected here by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than FrameLayout throws ClassCastException.
        return new FragmentOnboardingDoneBinding((FrameLayout) rootView);
    }
}
