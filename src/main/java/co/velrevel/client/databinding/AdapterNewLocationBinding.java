/*
 * Binds the adapter_new_location layout, a CardView holding a frame, two text views and three
 * image views. inflate inflates the layout and calls bind. bind takes the card itself as both root
 * and locationContainer, looks up the other six views by ID, and throws a NullPointerException
 * naming the first missing ID. A returned binding therefore has every field set.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import np.TextView;

public final class AdapterNewLocationBinding implements ViewBinding {
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final TextView locationAddress1;
    /**
     * Same object as rootView: bind fills it by casting the root, not by searching children.
     */
    @NonNull
    public final CardView locationContainer;
    @NonNull
    public final FrameLayout locationFrame;
    @NonNull
    public final TextView locationName;
    @NonNull
    public final ImageView locationPic;
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView subbedLocation;

    private AdapterNewLocationBinding(@NonNull CardView rootView, @NonNull ImageView homeIcon, @NonNull TextView locationAddress1, @NonNull CardView locationContainer, @NonNull FrameLayout locationFrame, @NonNull TextView locationName, @NonNull ImageView locationPic, @NonNull ImageView subbedLocation) {
        this.rootView = rootView;
        this.homeIcon = homeIcon;
        this.locationAddress1 = locationAddress1;
        this.locationContainer = locationContainer;
        this.locationFrame = locationFrame;
        this.locationName = locationName;
        this.locationPic = locationPic;
        this.subbedLocation = subbedLocation;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNewLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from parent but is not attached by the inflater; the next
        // step attaches it only on request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_new_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterNewLocationBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before calling findChildViewById. For example, if locationFrame
        // is absent, the break happens with id equal to R.id.locationFrame, and that name is
        // reported.
        missingId:
        {
            id = R.id.homeIcon;
            ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }

            id = R.id.locationAddress1;
            TextView locationAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (locationAddress1 == null) {
                break missingId;
            }

            // The cast comes between lookups, so a root that is not a CardView fails with
            // ClassCastException only after homeIcon and locationAddress1 were found.
            CardView locationContainer = (CardView) rootView;

            id = R.id.locationFrame;
            FrameLayout locationFrame = ViewBindings.findChildViewById(rootView, id);
            if (locationFrame == null) {
                break missingId;
            }

            id = R.id.locationName;
            TextView locationName = ViewBindings.findChildViewById(rootView, id);
            if (locationName == null) {
                break missingId;
            }

            id = R.id.locationPic;
            ImageView locationPic = ViewBindings.findChildViewById(rootView, id);
            if (locationPic == null) {
                break missingId;
            }

            id = R.id.subbedLocation;
            ImageView subbedLocation = ViewBindings.findChildViewById(rootView, id);
            if (subbedLocation == null) {
                break missingId;
            }

            // The root is cast once more here for the root field, the same object as
            // locationContainer.
            return new AdapterNewLocationBinding((CardView) rootView, homeIcon, locationAddress1, locationContainer,
                    locationFrame, locationName, locationPic, subbedLocation);
        }
        // Only reached after a break; the message ends with the resource name of the first view
        // that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
