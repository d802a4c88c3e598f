/*
 * Binds the consecutive_day_scheduling_setting layout, whose ConstraintLayout root holds a title,
 * a message, a SwitchCompat and a separate view registered under the switch_click_interceptor id.
 * inflate and bind follow the same path as the other bindings: inflate the layout, then look up
 * each child by id. Unlike the dialog bindings, no field aliases the root, so getRoot() is the
 * only way to reach the ConstraintLayout.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ConsecutiveDaySchedulingSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageView;

  /**
   * Held as plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View switchClickInterceptor;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView titleView;

  private ConsecutiveDaySchedulingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageView, @NonNull View switchClickInterceptor,
      @NonNull SwitchCompat switchView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.switchClickInterceptor = switchClickInterceptor;
    this.switchView = switchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsecutiveDaySchedulingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsecutiveDaySchedulingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, addView is called on
    // parent, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.consecutive_day_scheduling_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsecutiveDaySchedulingSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported below.
    int id;
    missingId: {
      // Snake-case ids map to camel-case fields, for example message_view to messageView.
      id = R.id.message_view;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.switch_click_interceptor;
      View switchClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (switchClickInterceptor == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A non-ConstraintLayout root
      // therefore throws ClassCastException, but only once every child has been found.
      return new ConsecutiveDaySchedulingSettingBinding((ConstraintLayout) rootView, messageView,
          switchClickInterceptor, switchView, titleView);
    }
    // With message_view present but switch_click_interceptor absent, id still holds
    // R.id.switch_click_interceptor, so the message names it and the later lookups for switch_view
    // and title_view are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
