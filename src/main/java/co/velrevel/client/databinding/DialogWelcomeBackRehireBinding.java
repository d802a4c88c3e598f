/*
 * Binds the dialog_welcome_back_rehire layout, whose root is a CardView, to typed fields. inflate
 * builds the tree, bind finds the two TextViews, the divider view and the OK Button by id, and the
 * constructor stores them. The root CardView is reachable both through getRoot and through
 * parentLayout.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogWelcomeBackRehireBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView approvalTV;

  @NonNull
  public final TextView enterpriseTV;

  @NonNull
  public final View line;

  @NonNull
  public final Button okBT;

  /**
   * The same object as rootView: bind casts the root itself instead of searching for a child with
   * this id.
   */
  @NonNull
  public final CardView parentLayout;

  private DialogWelcomeBackRehireBinding(@NonNull CardView rootView, @NonNull TextView approvalTV,
      @NonNull TextView enterpriseTV, @NonNull View line, @NonNull Button okBT,
      @NonNull CardView parentLayout) {
    this.rootView = rootView;
    this.approvalTV = approvalTV;
    this.enterpriseTV = enterpriseTV;
    this.line = line;
    this.okBT = okBT;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBackRehireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBackRehireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attaching happens only through addView; attachToParent true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_welcome_back_rehire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBackRehireBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so a failed lookup reports that view's resource name.
    int id;
    missingId: {
      id = R.id.approvalTV;
      TextView approvalTV = ViewBindings.findChildViewById(rootView, id);
      if (approvalTV == null) {
        break missingId;
      }

      id = R.id.enterpriseTV;
      TextView enterpriseTV = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseTV == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.okBT;
      Button okBT = ViewBindings.findChildViewById(rootView, id);
      if (okBT == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is this view; a root that is not a
      // CardView fails with ClassCastException rather than the missing-view error.
      CardView parentLayout = (CardView) rootView;

      return new DialogWelcomeBackRehireBinding((CardView) rootView, approvalTV, enterpriseTV, line,
          okBT, parentLayout);
    }
    // Reached only through break, after one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
