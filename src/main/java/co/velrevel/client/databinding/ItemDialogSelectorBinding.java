/*
 * Binds a layout whose root is a single custom text view with no children looked up, so getRoot
 * returns that text view already typed. Both inflate overloads end in bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

/**
 * 
 * Binding for layout item_dialog_selector.xml
 */
public final class ItemDialogSelectorBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  private ItemDialogSelectorBinding(@NonNull CustomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the text view root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException here, after the null check above.
    return new ItemDialogSelectorBinding((CustomTextView) rootView);
  }
}
