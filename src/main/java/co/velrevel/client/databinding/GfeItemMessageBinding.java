/*
 * Binds a message row that has a CustomTextView between two plain border views, under a
 * ConstraintLayout root. inflate creates the view and passes it to bind. bind resolves
 * left_main_border, message_view and right_main_border in that order and throws on the first
 * absent id, so a returned instance holds three non-null references.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

@SuppressWarnings("unused")
public final class GfeItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leftMainBorder;

  @NonNull
  public final CustomTextView messageView;

  @NonNull
  public final View rightMainBorder;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private GfeItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View leftMainBorder,
      @NonNull CustomTextView messageView, @NonNull View rightMainBorder) {
    this.rootView = rootView;
    this.leftMainBorder = leftMainBorder;
    this.messageView = messageView;
    this.rightMainBorder = rightMainBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfeItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while the inflater leaves the view unattached; addView
    // below attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gfe_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfeItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.left_main_border;
      View leftMainBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftMainBorder == null) {
        break missingId;
      }

      id = R.id.message_view;
      CustomTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.right_main_border;
      View rightMainBorder = ViewBindings.findChildViewById(rootView, id);
      if (rightMainBorder == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new GfeItemMessageBinding((ConstraintLayout) rootView, leftMainBorder, messageView,
          rightMainBorder);
    }
    // For example, if message_view is missing, left_main_border has already passed, id holds
    // R.id.message_view, and the message carries its resource name; right_main_border is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
