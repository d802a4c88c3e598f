/*
 * Binds the schedule overview details layout, whose root is a LinearLayout, to typed fields for a
 * date text, previous and next image buttons, and a ViewPager. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child by id and
 * throws, naming the first one it cannot find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.velrevel.client.R;

public final class ScheduleOverviewDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageButton nextIv;

  /**
   * Same object as rootView, because bind assigns the root view to both fields, so parentLayout
   * needs no lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageButton prevIv;

  @NonNull
  public final ViewPager viewPager;

  private ScheduleOverviewDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageButton nextIv, @NonNull LinearLayout parentLayout,
      @NonNull ImageButton prevIv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.nextIv = nextIv;
    this.parentLayout = parentLayout;
    this.prevIv = prevIv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent supply layout params, while
    // the inflated view stays the returned root. It is added below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.schedule_overview_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleOverviewDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.nextIv;
      ImageButton nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      // The root is the parent layout, so this is a cast instead of a lookup and never breaks out
      // of the block. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.prevIv;
      ImageButton prevIv = ViewBindings.findChildViewById(rootView, id);
      if (prevIv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ScheduleOverviewDetailsBinding((LinearLayout) rootView, dateTv, nextIv,
          parentLayout, prevIv, viewPager);
    }
    // Reached only through a break. id holds the id whose lookup returned null (for example
    // R.id.prevIv if only the previous button is absent), and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
