/*
 * Holds typed references to the work preference screen's views: three RangeSliderContainer sliders
 * with their labels, a volunteer switch, an agreement row, a comment field, a progress bar and a
 * save button. bind walks a fixed array of ids, finds each view under the root and stores it at
 * the same index in a View array. The private constructor then unpacks that array into the typed
 * fields by position. inflate creates the layout and hands its root to bind.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;
import co.velrevel.client.ui.views.range.RangeSliderContainer;

/**
 * Holds the views of the work preference layout (fragment_work_pref), each looked up once by id:
 * the three range sliders with their labels, the volunteer switch, the agreement row, the comment
 * field, the progress and the save button.
 */
public final class FragmentWorkPrefBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText requestComments;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shiftLengthContainer;

  @NonNull
  public final View shiftLengthDelimiter;

  @NonNull
  public final RangeSliderContainer hoursRangeSliderContainer;

  @NonNull
  public final TextView hoursWeekCount;

  @NonNull
  public final RangeSliderContainer shiftsLengthRangeSliderContainer;

  @NonNull
  public final TextView shiftLengthRange;

  @NonNull
  public final RangeSliderContainer shiftsAmountRangeSliderContainer;

  @NonNull
  public final TextView shiftWeekCount;

  @NonNull
  public final TextView businessPreferredText;

  @NonNull
  public final LinearLayout clVolunteerAdditionalWork;

  @NonNull
  public final SwitchCompat showVSLSwitch;

  @NonNull
  public final LinearLayout avgAgreementLayout;

  @NonNull
  public final TextView avgAgreementValue;

  @NonNull
  public final Button saveButton;

  /**
   * Each index here must match the position of the same id in bind's ids array, for example
   * views[4] comes from hours_range_slider_container and is cast to RangeSliderContainer.
   * Reordering one side without the other assigns the wrong view or throws ClassCastException.
   */
  private FragmentWorkPrefBinding(@NonNull ScrollView rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.requestComments = (EditText) views[0];
    this.progressBar = (ProgressBar) views[1];
    this.shiftLengthContainer = (LinearLayout) views[2];
    // Kept as a plain View, so any view type with this id is accepted without a cast.
    this.shiftLengthDelimiter = views[3];
    this.hoursRangeSliderContainer = (RangeSliderContainer) views[4];
    this.hoursWeekCount = (TextView) views[5];
    this.shiftsLengthRangeSliderContainer = (RangeSliderContainer) views[6];
    this.shiftLengthRange = (TextView) views[7];
    this.shiftsAmountRangeSliderContainer = (RangeSliderContainer) views[8];
    this.shiftWeekCount = (TextView) views[9];
    this.businessPreferredText = (TextView) views[10];
    this.clVolunteerAdditionalWork = (LinearLayout) views[11];
    this.showVSLSwitch = (SwitchCompat) views[12];
    this.avgAgreementLayout = (LinearLayout) views[13];
    this.avgAgreementValue = (TextView) views[14];
    this.saveButton = (Button) views[15];
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_work_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkPrefBinding bind(@NonNull View rootView) {
    // The order of this array fixes the index each view gets, and with it the field it lands in;
    // this list and the constructor's indices must change together, and the constructor reads 16
    // entries.
    int[] ids = {
        R.id.request_comments,
        R.id.progress_bar,
        R.id.shift_length_container,
        R.id.shift_length_delimiter,
        R.id.hours_range_slider_container,
        R.id.hours_week_count,
        R.id.shifts_length_range_slider_container,
        R.id.shift_length_range,
        R.id.shifts_amount_range_slider_container,
        R.id.shift_week_count,
        R.id.business_preferred_text,
        R.id.cl_volunteer_additional_work,
        R.id.showVSLSwitch,
        R.id.avg_agreement_layout,
        R.id.avg_agreement_value,
        R.id.save_button,
    };
    View[] views = new View[ids.length];
    // Stops on the first id that has no view, naming it through getResourceName; views found
    // before it are dropped along with the exception.
    for (int index = 0; index < ids.length; index++) {
      views[index] = ViewBindings.findChildViewById(rootView, ids[index]);
      if (views[index] == null) {
        String missingId = rootView.getResources().getResourceName(ids[index]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // All 16 entries are non-null here; a root that is not a ScrollView fails this cast.
    return new FragmentWorkPrefBinding((ScrollView) rootView, views);
  }
}
