/*
 * Holds typed references to four child views of the schedule indicator layout, found by id under
 * one root view. inflate inflates the layout straight into the caller's parent and then binds that
 * parent, so the parent becomes the root. bind can also wrap a view that is already inflated.
 * Every lookup must succeed or bind throws, so a returned binding has all four fields set.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class ScheduleIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final FrameLayout fourAmBox;

  @NonNull
  public final TextView lastTextView;

  @NonNull
  public final LinearLayout middleContainer;

  private ScheduleIndicatorViewBinding(@NonNull View rootView, @NonNull TextView firstTextView,
      @NonNull FrameLayout fourAmBox, @NonNull TextView lastTextView,
      @NonNull LinearLayout middleContainer) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.fourAmBox = fourAmBox;
    this.lastTextView = lastTextView;
    this.middleContainer = middleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly into it. A null parent
    // fails at once, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children land inside parent and parent
    // is what gets bound next.
    inflater.inflate(R.layout.schedule_indicator_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScheduleIndicatorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks out of this block on null. The code
    // after the block uses id to name the absent view: if middleContainer is missing, id still
    // equals R.id.middleContainer when the exception is built.
    missingId: {
      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.fourAmBox;
      FrameLayout fourAmBox = ViewBindings.findChildViewById(rootView, id);
      if (fourAmBox == null) {
        break missingId;
      }

      id = R.id.lastTextView;
      TextView lastTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastTextView == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      return new ScheduleIndicatorViewBinding((View) rootView, firstTextView, fourAmBox,
          lastTextView, middleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
