/*
 * Binds the tab_item layout, whose root is a single TextView. inflate builds it detached and
 * passes it to bind, which exposes that same view as text1 without any child lookups.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.velrevel.client.R;

import np.TextView;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private TabItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // No findChildViewById call would fail on a null root. This explicit check keeps bind from
    // producing a binding that holds null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the private root are the same object. A root of another type raises
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new TabItemBinding((TextView) rootView, text1);
  }
}
