/*
 * Binds R.layout.activity_notification_setting: an enableSwitch, switches and containers for
 * general announcements, inbox, news feed and schedule, and an included toolbar. inflate builds
 * the tree, and bind resolves eleven child ids in a fixed order before building the binding. The
 * first missing id ends binding with a NullPointerException naming it. getRoot returns the
 * CoordinatorLayout root, and all fields are final, so a fresh view tree needs a fresh bind call.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat announcementSwitch;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final LinearLayout generalAnnouncementSettingContainer;

  @NonNull
  public final LinearLayout inboxSettingContainer;

  @NonNull
  public final SwitchCompat inboxSwitch;

  @NonNull
  public final LinearLayout newsFeedSettingContainer;

  @NonNull
  public final SwitchCompat newsFeedSwitch;

  /**
   * scheduleContainer is a FrameLayout under its own id, separate from the LinearLayout
   * scheduleSettingContainer; both are required.
   */
  @NonNull
  public final FrameLayout scheduleContainer;

  @NonNull
  public final LinearLayout scheduleSettingContainer;

  @NonNull
  public final SwitchCompat scheduleSwitch;

  /**
   * Holds a HomeToolbarLayoutBinding built from the view under toolbarContainer, not that view
   * itself.
   */
  @NonNull
  public final HomeToolbarLayoutBinding toolbarContainer;

  private ActivityNotificationSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat announcementSwitch, @NonNull SwitchCompat enableSwitch,
      @NonNull LinearLayout generalAnnouncementSettingContainer,
      @NonNull LinearLayout inboxSettingContainer, @NonNull SwitchCompat inboxSwitch,
      @NonNull LinearLayout newsFeedSettingContainer, @NonNull SwitchCompat newsFeedSwitch,
      @NonNull FrameLayout scheduleContainer, @NonNull LinearLayout scheduleSettingContainer,
      @NonNull SwitchCompat scheduleSwitch, @NonNull HomeToolbarLayoutBinding toolbarContainer) {
    this.rootView = rootView;
    this.announcementSwitch = announcementSwitch;
    this.enableSwitch = enableSwitch;
    this.generalAnnouncementSettingContainer = generalAnnouncementSettingContainer;
    this.inboxSettingContainer = inboxSettingContainer;
    this.inboxSwitch = inboxSwitch;
    this.newsFeedSettingContainer = newsFeedSettingContainer;
    this.newsFeedSwitch = newsFeedSwitch;
    this.scheduleContainer = scheduleContainer;
    this.scheduleSettingContainer = scheduleSettingContainer;
    this.scheduleSwitch = scheduleSwitch;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    // Lookup order decides which id the error reports. With inboxSwitch and scheduleSwitch both
    // absent, id is R.id.inboxSwitch when the block breaks.
    missingId: {
      id = R.id.announcementSwitch;
      SwitchCompat announcementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (announcementSwitch == null) {
        break missingId;
      }

      id = R.id.enableSwitch;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.general_announcement_setting_container;
      // The result is cast to LinearLayout on assignment; a different view class under this id
      // throws ClassCastException rather than the missing-view exception.
      LinearLayout generalAnnouncementSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalAnnouncementSettingContainer == null) {
        break missingId;
      }

      id = R.id.inbox_setting_container;
      LinearLayout inboxSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (inboxSettingContainer == null) {
        break missingId;
      }

      id = R.id.inboxSwitch;
      SwitchCompat inboxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inboxSwitch == null) {
        break missingId;
      }

      id = R.id.news_feed_setting_container;
      LinearLayout newsFeedSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedSettingContainer == null) {
        break missingId;
      }

      id = R.id.news_feed_switch;
      SwitchCompat newsFeedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedSwitch == null) {
        break missingId;
      }

      id = R.id.scheduleContainer;
      FrameLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.schedule_setting_container;
      LinearLayout scheduleSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSettingContainer == null) {
        break missingId;
      }

      id = R.id.scheduleSwitch;
      SwitchCompat scheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwitch == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Fetched as a plain View and wrapped only after the null check, so an absent include is
      // reported by id like any other child.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Named binding_toolbarContainer so it does not clash with the View local toolbarContainer
      // above; the binding, not the view, is stored.
      HomeToolbarLayoutBinding binding_toolbarContainer = HomeToolbarLayoutBinding.bind(toolbarContainer);

      // Arguments must follow the private constructor's parameter order, which matches the field
      // order.
      return new ActivityNotificationSettingBinding((CoordinatorLayout) rootView,
          announcementSwitch, enableSwitch, generalAnnouncementSettingContainer,
          inboxSettingContainer, inboxSwitch, newsFeedSettingContainer, newsFeedSwitch,
          scheduleContainer, scheduleSettingContainer, scheduleSwitch, binding_toolbarContainer);
    }
    // Shared error path: every break lands here with id set to the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
