/*
 * Binds a layout whose LinearLayout root holds a list and a message text, giving callers typed
 * fields in place of repeated lookups. inflate builds the tree and defers to bind, which checks
 * the list first and then the text. It throws on the first one absent, or returns a holder whose
 * container field is the root itself.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class BreakCoverageMinifiedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), because bind assigns it from the root by a cast.
   */
  @NonNull
  public final LinearLayout breakCoverContainer;

  @NonNull
  public final RecyclerView breakCoverRecyclerView;

  @NonNull
  public final TextView emptyListMessage;

  private BreakCoverageMinifiedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout breakCoverContainer, @NonNull RecyclerView breakCoverRecyclerView,
      @NonNull TextView emptyListMessage) {
    this.rootView = rootView;
    this.breakCoverContainer = breakCoverContainer;
    this.breakCoverRecyclerView = breakCoverRecyclerView;
    this.emptyListMessage = emptyListMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakCoverageMinifiedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreakCoverageMinifiedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params. Attachment is done by
    // addView below instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.break_coverage_minified_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakCoverageMinifiedLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Casting first means a root of another type fails with a ClassCastException before any
      // child is checked.
      LinearLayout breakCoverContainer = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a failure reports the view that was actually
      // missing.
      id = R.id.break_cover_recycler_view;
      RecyclerView breakCoverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (breakCoverRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      return new BreakCoverageMinifiedLayoutBinding((LinearLayout) rootView, breakCoverContainer,
          breakCoverRecyclerView, emptyListMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
