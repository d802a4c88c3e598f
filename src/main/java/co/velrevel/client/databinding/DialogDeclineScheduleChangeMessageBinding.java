package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogDeclineScheduleChangeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closePopupIcon;

  @NonNull
  public final AppCompatEditText message;

  @NonNull
  public final LinearLayout parentBottomSheet;

  @NonNull
  public final AppCompatButton scheduleChangeConsentSubmit;

  private DialogDeclineScheduleChangeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closePopupIcon, @NonNull AppCompatEditText message,
      @NonNull LinearLayout parentBottomSheet,
      @NonNull AppCompatButton scheduleChangeConsentSubmit) {
    this.rootView = rootView;
    this.closePopupIcon = closePopupIcon;
    this.message = message;
    this.parentBottomSheet = parentBottomSheet;
    this.scheduleChangeConsentSubmit = scheduleChangeConsentSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeclineScheduleChangeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor laid out against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclineScheduleChangeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. When
    // attachToParent is true, the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_decline_schedule_change_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclineScheduleChangeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_popup_icon;
      // findChildViewById casts to the declared type, so a view with this id but a different class
      // fails with a ClassCastException rather than a null.
      AppCompatImageView closePopupIcon = ViewBindings.findChildViewById(rootView, id);
      if (closePopupIcon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This cast comes after two lookups. A missing close_popup_icon or message is therefore
      // reported before a root of the wrong type is detected.
      LinearLayout parentBottomSheet = (LinearLayout) rootView;

      id = R.id.schedule_change_consent_submit;
      AppCompatButton scheduleChangeConsentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (scheduleChangeConsentSubmit == null) {
        break missingId;
      }

      return new DialogDeclineScheduleChangeMessageBinding((LinearLayout) rootView, closePopupIcon,
          message, parentBottomSheet, scheduleChangeConsentSubmit);
    }
    // Reached only through a break. id then names the missing child: for example, a layout lacking
    // schedule_change_consent_submit yields its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
