/*
 * Binds a layout whose only named view is its LinearLayout root, exposed both through getRoot and
 * as container, which are the same object. inflate creates activity_create_announcement and passes
 * the root to bind, which needs no child lookups.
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

public final class ActivityCreateAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ActivityCreateAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAnnouncementBinding bind(@NonNull View rootView) {
    // Gives a null root a NullPointerException naming the argument instead of failing inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new ActivityCreateAnnouncementBinding((LinearLayout) rootView, container);
  }
}
