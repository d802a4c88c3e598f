/*
 * Binds the announcement_item layout, a LinearLayout root holding an avatar image, an inner
 * swipeable LinearLayout, a CustomTextView time and an np.TextView title. inflate produces the
 * view tree and passes it to bind. bind looks up all four children by ID and either wraps them
 * with the root or throws a NullPointerException that names the missing ID.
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

import np.TextView;

public final class AnnouncementItemBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout swipeable;
    /**
     * Typed as CustomTextView, so the view with the time ID in the layout must be that class or a
     * subclass.
     */
    @NonNull
    public final CustomTextView time;
    @NonNull
    public final TextView title;

    private AnnouncementItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull LinearLayout swipeable, @NonNull CustomTextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.swipeable = swipeable;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnnouncementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.announcement_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnnouncementItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so the code after the block knows which one failed.
        missingId:
        {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.swipeable;
            LinearLayout swipeable = ViewBindings.findChildViewById(rootView, id);
            if (swipeable == null) {
                break missingId;
            }

            id = R.id.time;
            CustomTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. swipeable is a separate
            // child found by ID, not the root.
            return new AnnouncementItemBinding((LinearLayout) rootView, avatar, swipeable, time, title);
        }
        // Runs only when a lookup returned null; the resource name makes the message point to the
        // layout ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
