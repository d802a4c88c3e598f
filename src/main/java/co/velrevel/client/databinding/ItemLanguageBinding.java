/*
 * Binds an item layout whose FrameLayout root is also exposed as box and holds an image view and
 * an AppCompat text view. bind takes box from the root, then looks up the image and the text in
 * that order, throwing with the resource name of the first one absent. Both inflate overloads end
 * in bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

/**
 * 
 * Binding for layout item_language.xml
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the private root, filled from a cast of the root rather than an id lookup.
   */
  @NonNull
  public final FrameLayout box;

  @NonNull
  public final ImageView check;

  @NonNull
  public final AppCompatTextView languageName;

  private ItemLanguageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout box,
      @NonNull ImageView check, @NonNull AppCompatTextView languageName) {
    this.rootView = rootView;
    this.box = box;
    this.check = check;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No id is assigned yet, so a root that is not a FrameLayout throws ClassCastException here
      // instead of the missing-view error.
      FrameLayout box = (FrameLayout) rootView;

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.languageName;
      AppCompatTextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts refer to the same object.
      return new ItemLanguageBinding((FrameLayout) rootView, box, check, languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
