/*
 * Holds typed references to the past_scedule_pto_row_day_layout views: the dayNameTV text view,
 * the lineViewPto view and the LinearLayout root. inflate creates the tree and bind resolves both
 * children, throwing with the resource name of the first one missing.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class PastScedulePtoRowDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayNameTV;

  @NonNull
  public final View lineViewPto;

  private PastScedulePtoRowDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayNameTV, @NonNull View lineViewPto) {
    this.rootView = rootView;
    this.dayNameTV = dayNameTV;
    this.lineViewPto = lineViewPto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastScedulePtoRowDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastScedulePtoRowDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root; when attachToParent is true
    // the view is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.past_scedule_pto_row_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastScedulePtoRowDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayNameTV;
      TextView dayNameTV = ViewBindings.findChildViewById(rootView, id);
      if (dayNameTV == null) {
        break missingId;
      }

      id = R.id.lineViewPto;
      // lineViewPto is typed as a plain View, so any view class carrying this id satisfies the
      // lookup; only its absence fails.
      View lineViewPto = ViewBindings.findChildViewById(rootView, id);
      if (lineViewPto == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PastScedulePtoRowDayLayoutBinding((LinearLayout) rootView, dayNameTV, lineViewPto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
