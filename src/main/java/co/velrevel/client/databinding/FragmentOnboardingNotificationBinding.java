/*
 * Binds the onboarding-notification layout's views into typed public fields, so callers reach each
 * one without further lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind finds each of the sixteen required children by ID and
 * passes them all to the private constructor. A binding therefore exists only when every child was
 * found; the first missing one stops the search and raises an exception that names its resource.
 * The scroll view at the root is held privately and returned by getRoot.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

import np.Button;

/**
 * It's a convenient wrapper for a view hierarchy.
 * <p>
 * This layout was inflated from the following file:
 * fragment_onboarding_notification.xml
 */
public final class FragmentOnboardingNotificationBinding implements ViewBinding {
    /**
     * The root view in which all instance views are found.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field is final and is assigned once by the constructor from a lookup in bind, so
     * a binding built through bind never holds a null view.
     */
    @NonNull
    public final Button allowNotifications;
    @NonNull
    public final SwitchCompat announcementSwitch;
    @NonNull
    public final LinearLayout box;
    @NonNull
    public final LinearLayout generalAnnouncSettingContainer;
    @NonNull
    public final LinearLayout inboxSettingContainer;
    @NonNull
    public final SwitchCompat inboxSwitch;
    /**
     * Despite its name this field is typed as an AppCompatTextView, and bind casts it that way, so
     * code using it sees the text-view type.
     */
    @NonNull
    public final AppCompatTextView maybeLaterButton;
    @NonNull
    public final LinearLayout newsFeedSettingContainer;
    @NonNull
    public final SwitchCompat newsFeedSwitch;
    @NonNull
    public final LinearLayout postAllowBox;
    /**
     * This box is a ConstraintLayout, unlike the linear layouts around it; the cast in bind must
     * match the element type in the layout, or a ClassCastException is thrown instead of the
     * missing-view error.
     */
    @NonNull
    public final ConstraintLayout preAllowBox;
    @NonNull
    public final LinearLayout scheduleAndShiftSettingContainer;
    @NonNull
    public final SwitchCompat scheduleSwitch;
    @NonNull
    public final AppCompatTextView text3;
    @NonNull
    public final AppCompatTextView text4;
    @NonNull
    public final ImageView topImage;

    /**
     * Private, so instances come only from bind, after every argument has been found under this
     * root and checked for null.
     */
    private FragmentOnboardingNotificationBinding(
            @NonNull ScrollView rootView,
            @NonNull Button allowNotifications,
            @NonNull SwitchCompat announcementSwitch,
            @NonNull LinearLayout box,
            @NonNull LinearLayout generalAnnouncSettingContainer,
            @NonNull LinearLayout inboxSettingContainer,
            @NonNull SwitchCompat inboxSwitch,
            @NonNull AppCompatTextView maybeLaterButton,
            @NonNull LinearLayout newsFeedSettingContainer,
            @NonNull SwitchCompat newsFeedSwitch,
            @NonNull LinearLayout postAllowBox,
            @NonNull ConstraintLayout preAllowBox,
            @NonNull LinearLayout scheduleAndShiftSettingContainer,
            @NonNull SwitchCompat scheduleSwitch,
            @NonNull AppCompatTextView text3,
            @NonNull AppCompatTextView text4,
            @NonNull ImageView topImage) {
        this.rootView = rootView;

        this.allowNotifications = allowNotifications;

        this.announcementSwitch = announcementSwitch;

        this.box = box;

        this.generalAnnouncSettingContainer = generalAnnouncSettingContainer;

        this.inboxSettingContainer = inboxSettingContainer;

        this.inboxSwitch = inboxSwitch;

        this.maybeLaterButton = maybeLaterButton;

        this.newsFeedSettingContainer = newsFeedSettingContainer;

        this.newsFeedSwitch = newsFeedSwitch;

        this.postAllowBox = postAllowBox;

        this.preAllowBox = preAllowBox;

        this.scheduleAndShiftSettingContainer = scheduleAndShiftSettingContainer;

        this.scheduleSwitch = scheduleSwitch;

        this.text3 = text3;

        this.text4 = text4;

        this.topImage = topImage;

    }

    /**
     * The root view in which all instance views are found.
     */
    @Override
    @NonNull

    public ScrollView getRoot() {
        // The covariant return type narrows ViewBinding's View to ScrollView, so callers get the
        // scroll view without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root detached and inflated without any parent's layout
        // parameters; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingNotificationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed to the inflater, so the returned view is the inflated root rather
        // than the parent; the parent is still supplied so that layout parameters suited to it are
        // created for the root.
        View root = inflater.inflate(R.layout.fragment_onboarding_notification, parent,
                false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind searches only below root, so attaching first does not change what the lookups find.
        return bind(root);
    }

    // id holds the view being looked up, for the error message if it is missing.
    @NonNull
    public static FragmentOnboardingNotificationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it stays in scope when a break jumps to the error
        // path after the block.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path, while full
        // success returns from inside it, so the code after the block runs only on a missing view.
        // The label shares its name with the String local below, which Java allows because labels
        // have a namespace of their own.
        missingId:
        {
            // Lookups run in the order of the constructor's parameters; the first null decides
            // which ID is reported, and later IDs are never tried. findChildViewById searches the
            // descendants of rootView, not the root itself.
            id = R.id.allowNotifications;
            // The cast throws ClassCastException if the view under this ID has another class; only
            // an absent view leads to the missing-view path.
            Button allowNotifications = (Button) ViewBindings.findChildViewById(rootView, id);
            if (allowNotifications == null) {
                break missingId;
            }

            id = R.id.announcementSwitch;
            SwitchCompat announcementSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (announcementSwitch == null) {
                break missingId;
            }

            id = R.id.box;
            LinearLayout box = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (box == null) {
                break missingId;
            }

            id = R.id.general_announc_setting_container;
            LinearLayout generalAnnouncSettingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (generalAnnouncSettingContainer == null) {
                break missingId;
            }

            id = R.id.inbox_setting_container;
            LinearLayout inboxSettingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inboxSettingContainer == null) {
                break missingId;
            }

            // Worked case: if the five views looked up before this one exist but this switch does
            // not, id holds R.id.inboxSwitch at the break, and that resource's name goes into the
            // exception message.
            id = R.id.inboxSwitch;
            SwitchCompat inboxSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (inboxSwitch == null) {
                break missingId;
            }

            id = R.id.maybeLaterButton;
            AppCompatTextView maybeLaterButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (maybeLaterButton == null) {
                break missingId;
            }

            id = R.id.news_feed_setting_container;
            LinearLayout newsFeedSettingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (newsFeedSettingContainer == null) {
                break missingId;
            }

            id = R.id.news_feed_switch;
            SwitchCompat newsFeedSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (newsFeedSwitch == null) {
                break missingId;
            }

            id = R.id.postAllowBox;
            LinearLayout postAllowBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (postAllowBox == null) {
                break missingId;
            }

            id = R.id.preAllowBox;
            ConstraintLayout preAllowBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (preAllowBox == null) {
                break missingId;
            }

            id = R.id.schedule_and_shift_setting_container;
            LinearLayout scheduleAndShiftSettingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (scheduleAndShiftSettingContainer == null) {
                break missingId;
            }

            id = R.id.scheduleSwitch;
            SwitchCompat scheduleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (scheduleSwitch == null) {
                break missingId;
            }

            id = R.id.text3;
            AppCompatTextView text3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            AppCompatTextView text4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.topImage;
            ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            // The root is cast to ScrollView only here, after all sixteen lookups succeed; a root
            // of another type throws ClassCastException rather than the missing-view exception.
            return new FragmentOnboardingNotificationBinding((ScrollView) rootView, allowNotifications,
                    announcementSwitch, box, generalAnnouncSettingContainer, inboxSettingContainer,
                    inboxSwitch, maybeLaterButton, newsFeedSettingContainer, newsFeedSwitch,
                    postAllowBox, preAllowBox, scheduleAndShiftSettingContainer, scheduleSwitch,
                    text3, text4, topImage);
        }
        // getResourceName gives the full name in package:type/entry form, so a failed last lookup
        // yields a name ending in id/topImage.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; a missing view always ends here with the prefix
        // joined to that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
