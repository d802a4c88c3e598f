/*
 * Wraps the root of item_minimalistic_shift so callers can use it through the ViewBinding
 * interface. Both inflate overloads create the view and hand it to bind, which only casts the root
 * because no children are looked up.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

/**
 * R.layout.item_minimalistic_shift has no id lookups; the swap offer item binds its two shifts
 * through it.
 */
public final class ItemMinimalisticShiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMinimalisticShiftBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinimalisticShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinimalisticShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout params on the root without attaching it, so
    // attachment happens only through the addView below and the same root is returned either way.
    View root = inflater.inflate(R.layout.item_minimalistic_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinimalisticShiftBinding bind(@NonNull View rootView) {
    // The view passed in must be a LinearLayout or this cast throws ClassCastException; nothing
    // else is checked.
    return new ItemMinimalisticShiftBinding((LinearLayout) rootView);
  }
}
