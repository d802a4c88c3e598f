/*
 * Binds the simple_dropdown_item_1line layout, a LinearLayout root with one text view of the
 * TextView type imported from np. bind casts the root first and then finds text1 by id, throwing a
 * NullPointerException naming text1 when it is absent. itemParentLayout is the root itself.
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

import np.TextView;

public final class SimpleDropdownItem1lineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemParentLayout;

  @NonNull
  public final TextView text1;

  private SimpleDropdownItem1lineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemParentLayout, @NonNull TextView text1) {
    this.rootView = rootView;
    this.itemParentLayout = itemParentLayout;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDropdownItem1lineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDropdownItem1lineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind always receives this layout's root. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.simple_dropdown_item_1line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDropdownItem1lineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout itemParentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // The root was cast before this block, so a root that is not a LinearLayout fails with
      // ClassCastException before any id lookup. Only text1 is searched for.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // rootView and itemParentLayout are the same object, passed twice.
      return new SimpleDropdownItem1lineBinding((LinearLayout) rootView, itemParentLayout, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
