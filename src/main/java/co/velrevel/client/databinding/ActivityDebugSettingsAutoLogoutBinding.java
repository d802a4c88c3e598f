/*
 * Binds a debug settings layout for automatic logout: an options container, an override label,
 * switch and menu, a duration edit text and a save text view. The inflate overloads create
 * activity_debug_settings_auto_logout and hand its LinearLayout root to bind, which looks up the
 * six children in order and throws on the first one absent.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ActivityDebugSettingsAutoLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final AppCompatTextView override;

  @NonNull
  public final ConstraintLayout overrideMenu;

  @NonNull
  public final SwitchCompat overrideSwitch;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText timeDurationEditText;

  private ActivityDebugSettingsAutoLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout options, @NonNull AppCompatTextView override,
      @NonNull ConstraintLayout overrideMenu, @NonNull SwitchCompat overrideSwitch,
      @NonNull TextView save, @NonNull EditText timeDurationEditText) {
    this.rootView = rootView;
    this.options = options;
    this.override = override;
    this.overrideMenu = overrideMenu;
    this.overrideSwitch = overrideSwitch;
    this.save = save;
    this.timeDurationEditText = timeDurationEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingsAutoLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingsAutoLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which bind needs, while a given
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_debug_settings_auto_logout, parent, false);
    // Attaching by hand means attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingsAutoLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each branch sets id before searching, so when one breaks out the error names that view; with
    // both overrideMenu and save missing, overrideMenu is reported because it is searched first.
    missingId: {
      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.override;
      // The search covers the root's descendants but not the root, and the assignment casts to
      // AppCompatTextView, so a differently typed view here throws ClassCastException.
      AppCompatTextView override = ViewBindings.findChildViewById(rootView, id);
      if (override == null) {
        break missingId;
      }

      id = R.id.overrideMenu;
      ConstraintLayout overrideMenu = ViewBindings.findChildViewById(rootView, id);
      if (overrideMenu == null) {
        break missingId;
      }

      id = R.id.overrideSwitch;
      SwitchCompat overrideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (overrideSwitch == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.timeDurationEditText;
      // The view found under this ID must be an EditText or a subclass, or the assignment throws
      // ClassCastException.
      EditText timeDurationEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; any other root type
      // throws ClassCastException here.
      return new ActivityDebugSettingsAutoLogoutBinding((LinearLayout) rootView, options, override,
          overrideMenu, overrideSwitch, save, timeDurationEditText);
    }
    // Reached only by a break; the resource name of the failing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
