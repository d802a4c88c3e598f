/*
 * Binds the work_preference_update_item layout: a LinearLayout root with three AppCompatTextView
 * children for an item's name, new value and old value. inflate builds the layout and passes its
 * root to bind. bind looks up the three children by ID and throws a NullPointerException naming
 * the first one missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class WorkPreferenceUpdateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final AppCompatTextView itemNewValue;

  @NonNull
  public final AppCompatTextView itemOldValue;

  private WorkPreferenceUpdateItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemName, @NonNull AppCompatTextView itemNewValue,
      @NonNull AppCompatTextView itemOldValue) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemNewValue = itemNewValue;
    this.itemOldValue = itemOldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPreferenceUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPreferenceUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new row itself. The parent, when given,
    // only supplies LayoutParams, and addView does the attaching. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.work_preference_update_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPreferenceUpdateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_name;
      AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_new_value;
      AppCompatTextView itemNewValue = ViewBindings.findChildViewById(rootView, id);
      if (itemNewValue == null) {
        break missingId;
      }

      id = R.id.item_old_value;
      AppCompatTextView itemOldValue = ViewBindings.findChildViewById(rootView, id);
      if (itemOldValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WorkPreferenceUpdateItemBinding((LinearLayout) rootView, itemName, itemNewValue,
          itemOldValue);
    }
    // The message uses the full resource name of whichever ID was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
