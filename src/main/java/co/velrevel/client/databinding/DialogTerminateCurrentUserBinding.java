/*
 * Binds the dialog_terminate_current_user layout to typed view references. inflate builds the view
 * tree with a LinearLayout root. bind then looks up the three EditText fields, the ProgressBar,
 * the Button and the status TextView by id and passes them to the private constructor. A binding
 * exists only when every one of the six views was found; otherwise bind throws before any instance
 * is made.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class DialogTerminateCurrentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adminNameView;

  @NonNull
  public final EditText adminPasswordView;

  @NonNull
  public final EditText enterpriseNameView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button runProcessView;

  @NonNull
  public final TextView statusTextView;

  /**
   * Private so that instances come only from bind, which has already null-checked every view; the
   * fields are final and never reassigned afterwards.
   */
  private DialogTerminateCurrentUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText adminNameView, @NonNull EditText adminPasswordView,
      @NonNull EditText enterpriseNameView, @NonNull ProgressBar progressBar,
      @NonNull Button runProcessView, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.adminNameView = adminNameView;
    this.adminPasswordView = adminPasswordView;
    this.enterpriseNameView = enterpriseNameView;
    this.progressBar = progressBar;
    this.runProcessView = runProcessView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTerminateCurrentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's XML layout parameters are not resolved
    // against any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTerminateCurrentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so the inflater uses parent only for layout
    // parameters. Attaching is then done with addView, which means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_terminate_current_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTerminateCurrentUserBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so a failed lookup that breaks out of the
    // labeled block still knows which view was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if both admin_password_view and
      // status_text_view are absent, only admin_password_view appears in the error.
      id = R.id.admin_name_view;
      EditText adminNameView = ViewBindings.findChildViewById(rootView, id);
      if (adminNameView == null) {
        break missingId;
      }

      id = R.id.admin_password_view;
      EditText adminPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (adminPasswordView == null) {
        break missingId;
      }

      id = R.id.enterprise_name_view;
      EditText enterpriseNameView = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseNameView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.run_process_view;
      Button runProcessView = ViewBindings.findChildViewById(rootView, id);
      if (runProcessView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new DialogTerminateCurrentUserBinding((LinearLayout) rootView, adminNameView,
          adminPasswordView, enterpriseNameView, progressBar, runProcessView, statusTextView);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
