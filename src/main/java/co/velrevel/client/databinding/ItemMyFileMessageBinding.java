/*
 * Binds the item_my_file_message layout, a ConstraintLayout holding twelve required children: text
 * views, two progress bars, image views, their containers and a guideline. inflate loads the
 * layout and hands it to bind. bind looks up each child by ID in a fixed order and throws with the
 * name of the first missing one, so a binding never has a null field. The constructor is private,
 * so bind is the only way a binding is built, and every field is set once.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.CustomTextView;

public final class ItemMyFileMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final CustomTextView fileSizeText;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final RelativeLayout placeholderContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar smallProgressBar;

  @NonNull
  public final CustomTextView timeGroupDay;

  @NonNull
  public final CustomTextView timeGroupTime;

  @NonNull
  public final CustomTextView title;

  /**
   * A Guideline is a view too, so it is held and checked like the others. A layout without
   * vertical_25 fails binding even though a guideline only positions other views.
   */
  @NonNull
  public final Guideline vertical25;

  /**
   * Argument order matches the order in which bind collects the views. Swapping two arguments of
   * the same type, such as progressBar and smallProgressBar, would still compile but bind the
   * wrong views.
   */
  private ItemMyFileMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadIcon, @NonNull CustomTextView fileSizeText,
      @NonNull LinearLayout headerContainer, @NonNull ImageView imageView,
      @NonNull RelativeLayout imageViewContainer, @NonNull RelativeLayout placeholderContainer,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar smallProgressBar,
      @NonNull CustomTextView timeGroupDay, @NonNull CustomTextView timeGroupTime,
      @NonNull CustomTextView title, @NonNull Guideline vertical25) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.fileSizeText = fileSizeText;
    this.headerContainer = headerContainer;
    this.imageView = imageView;
    this.imageViewContainer = imageViewContainer;
    this.placeholderContainer = placeholderContainer;
    this.progressBar = progressBar;
    this.smallProgressBar = smallProgressBar;
    this.timeGroupDay = timeGroupDay;
    this.timeGroupTime = timeGroupTime;
    this.title = title;
    this.vertical25 = vertical25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only and attaching is done below, so with attachToParent true
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_my_file_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFileMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the view that
    // returned null. For example, with downloadIcon and fileSizeText present but header_container
    // absent, the exception reports header_container.
    missingId: {
      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.fileSizeText;
      CustomTextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_container;
      RelativeLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_container;
      RelativeLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.small_progress_bar;
      ProgressBar smallProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      id = R.id.time_group_day;
      CustomTextView timeGroupDay = ViewBindings.findChildViewById(rootView, id);
      if (timeGroupDay == null) {
        break missingId;
      }

      id = R.id.time_group_time;
      CustomTextView timeGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (timeGroupTime == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_25;
      Guideline vertical25 = ViewBindings.findChildViewById(rootView, id);
      if (vertical25 == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-ID error.
      return new ItemMyFileMessageBinding((ConstraintLayout) rootView, downloadIcon, fileSizeText,
          headerContainer, imageView, imageViewContainer, placeholderContainer, progressBar,
          smallProgressBar, timeGroupDay, timeGroupTime, title, vertical25);
    }
    // Only reached through a break; getResourceName turns the int ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
