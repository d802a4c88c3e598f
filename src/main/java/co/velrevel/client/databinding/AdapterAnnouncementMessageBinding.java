/*
 * Binds the adapter_announcement_message layout, a LinearLayout root with an initials text, a
 * message text, a round profile picture and a user-name text. inflate creates the view tree and
 * hands it to bind. bind fetches each child by ID, throws a NullPointerException naming the first
 * one that is absent, and otherwise wraps all four in the binding.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

import np.TextView;

public final class AdapterAnnouncementMessageBinding implements ViewBinding {
    /**
     * Text views here and in userName and message are np.TextView, not android.widget.TextView, so
     * code reading these fields must use that type.
     */
    @NonNull
    public final TextView itemCreateConversationTextInitials;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView message;
    @NonNull
    public final CircleImageView profilePic;
    @NonNull
    public final TextView userName;

    private AdapterAnnouncementMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCreateConversationTextInitials, @NonNull TextView message, @NonNull CircleImageView profilePic, @NonNull TextView userName) {
        this.rootView = rootView;
        this.itemCreateConversationTextInitials = itemCreateConversationTextInitials;
        this.message = message;
        this.profilePic = profilePic;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAnnouncementMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the step below, so parent only shapes the root's layout params. A
        // true attachToParent with a null parent ends in a NullPointerException from addView.
        View root = inflater.inflate(R.layout.adapter_announcement_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAnnouncementMessageBinding bind(@NonNull View rootView) {
        int id;
        // The block exits either by returning a full binding or by break, and a break always
        // follows an assignment to id.
        missingId:
        {
            id = R.id.item_create_conversation_text_initials;
            TextView itemCreateConversationTextInitials = ViewBindings.findChildViewById(rootView, id);
            if (itemCreateConversationTextInitials == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The layout uses both underscore and camelCase IDs, so the R.id names must match the
            // layout exactly or this lookup returns null.
            id = R.id.profilePic;
            CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown here, after all lookups have succeeded.
            return new AdapterAnnouncementMessageBinding((LinearLayout) rootView, itemCreateConversationTextInitials,
                    message, profilePic, userName);
        }
        // The resource name comes from the root's Resources, so it is the name of the ID that
        // caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
