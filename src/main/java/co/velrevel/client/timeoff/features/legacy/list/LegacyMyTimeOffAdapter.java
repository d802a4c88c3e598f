/*
 * Feeds a RecyclerView with the user's time-off requests plus one trailing footer row, using
 * swipe-to-cancel rows from the swipe library. setData copies the list and refreshes the view.
 * Each ItemViewHolder.bind fills a row from its TimeOff, decides whether it can be swiped, and
 * plays a one-time open/close hint on the first swipeable row it binds. A caller-registered scroll
 * listener closes open rows when dragging starts, and tapping a row's cancel background reports
 * the TimeOff through ICallback. The date formats, status drawables and swipe-hint flags are
 * adapter fields shared by every row.
 */
package co.velrevel.client.timeoff.features.legacy.list;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.timeoff.models.TimeOffUtils;
import co.velrevel.client.ui.views.CustomSwipeLayout;
import co.velrevel.client.utils.Log;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import models.TimeOff;
import models.TimeOffStatus;

import utils.LegionUtils;

public class LegacyMyTimeOffAdapter extends RecyclerSwipeAdapter<LegacyMyTimeOffAdapter.ViewHolder> {
  private static final int ITEM = 1;
  private static final int FOOTER = 2;
  private static final String NEW_LINE = "\n";
  /**
   * Produces a three-line range. For example, start "Mar 3" and end "Mar 5" give "Mar 3", "-" and
   * "Mar 5" on separate lines.
   */
  private static final String PATTERN = "%s" + NEW_LINE + "-" + NEW_LINE + "%s";

  private final LayoutInflater layoutInflater;
  private final ICallback callback;
  private final IStringResourcesResolver stringResourcesResolver;
  private final boolean is24HoursMode;
  private final boolean isLegionAccruals;
  /**
   * The swipe-hint fields work together. isSwipePosition records the first bound swipeable
   * position, isSwipeEnabled marks that it has been chosen, and isSwipeHintShown turns true once
   * the hint animation finishes. setData does not reset any of them.
   */
  private boolean isSwipeHintShown;
  private int isSwipePosition;
  private boolean isSwipeEnabled;

  /**
   * These formatters are shared by all rows and are not thread-safe, so they must only be used on
   * the thread that binds views.
   */
  private final SimpleDateFormat weekNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
  private final SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("d", Locale.getDefault());
  private final SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMM", Locale.getDefault());
  private final SimpleDateFormat monthDayFormat;

  private final ArrayList<TimeOff> data;

  /*
   * Time Off Status: PENDING
   */
  private final GradientDrawable pendingDrawable;

  /*
   * Time Off Status: CANCELLED
   */
  private final GradientDrawable cancelledDrawable;

  /*
   * Time Off Status: APPROVED
   */
  private final GradientDrawable approvedDrawable;

  /*
   * Time Off Status: DECLINED
   */
  private final GradientDrawable rejectedDrawable;


  public LegacyMyTimeOffAdapter(final LayoutInflater layoutInflater,
                                final ICallback callback,
                                final IStringResourcesResolver stringResourcesResolver,
                                final IColorResolver colorResolver,
                                final boolean is24HoursMode,
                                final boolean isLegionAccruals) {
    super();
    this.layoutInflater = layoutInflater;
    this.callback = callback;
    this.stringResourcesResolver = stringResourcesResolver;
    this.is24HoursMode = is24HoursMode;
    this.isLegionAccruals = isLegionAccruals;

    // rounded top-left and bottom-right corners
    final float cornerRadius = 12.0f;
    final float bottomCornerRadius = 10.0f;
    // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
    // so these values give a 12 radius at top-left and a 10 radius at bottom-right.
    final float[] radii = new float[]{
      cornerRadius, cornerRadius,
      0.0F, 0.0F,
      bottomCornerRadius, bottomCornerRadius,
      0.0F, 0.0F};

    this.pendingDrawable = new GradientDrawable();
    this.pendingDrawable.setShape(GradientDrawable.RECTANGLE);
    this.pendingDrawable.setCornerRadii(radii);
    this.pendingDrawable.setColor(colorResolver.getColor(R.color.time_off_view_ocre));

    this.cancelledDrawable = new GradientDrawable();
    this.cancelledDrawable.setShape(GradientDrawable.RECTANGLE);
    this.cancelledDrawable.setCornerRadii(radii);
    this.cancelledDrawable.setColor(colorResolver.getColor(R.color.time_off_view_red));

    this.approvedDrawable = new GradientDrawable();
    this.approvedDrawable.setShape(GradientDrawable.RECTANGLE);
    this.approvedDrawable.setCornerRadii(radii);
    this.approvedDrawable.setColor(colorResolver.getColor(R.color.green));

    this.rejectedDrawable = new GradientDrawable();
    this.rejectedDrawable.setShape(GradientDrawable.RECTANGLE);
    this.rejectedDrawable.setCornerRadii(radii);
    this.rejectedDrawable.setColor(colorResolver.getColor(R.color.time_off_view_red));

    this.isSwipeHintShown = false;
    this.isSwipePosition = -1;
    this.isSwipeEnabled = false;

    // The month/day pattern comes from a string resource, so its layout follows the app's
    // localized resources while month names follow the default locale.
    final String pattern = stringResourcesResolver.getString(R.string.month_date_format);
    this.monthDayFormat = new SimpleDateFormat(pattern, Locale.getDefault());
    this.data = new ArrayList<>();
  }


  public void setData(final List<TimeOff> newData) {
    this.data.clear();
    // The incoming list is copied, so later changes to the caller's list do not affect the adapter
    // until setData is called again.
    this.data.addAll(new ArrayList<>(newData));
    notifyDataSetChanged();
  }


  @Override
  public int getItemCount() { return this.data.size() + 1; }


  /**
   * Reports only whether the time-off data is empty; the footer row is not considered.
   */
  public boolean isEmpty() { return this.data.isEmpty(); }


  @Override
  public int getItemViewType(final int position) {
    int itemViewType;
    // The footer is the row just past the data, so every position below data.size() maps to a
    // TimeOff.
    if (position == this.data.size()) {
      itemViewType = FOOTER;
    } else {
      itemViewType = ITEM;
    }

    return itemViewType;
  }


  @Override
  public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    ViewHolder itemViewHolder;

    if (viewType == ITEM) {
      final View view = this.layoutInflater.inflate(R.layout.item_legacy_time_off, parent, false);
      itemViewHolder = new ItemViewHolder(view);

    } else {
      final View view = this.layoutInflater.inflate(R.layout.row_timeoff_footer, parent, false);
      itemViewHolder = new FooterViewHolder(view);
    }

    return itemViewHolder;
  }


  @Override
  public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
    // Footer holders inherit the no-op bind, so only item rows read from data.
    viewHolder.bind(position);
  }


  /**
   * Gets the time off at the given position of the data set.
   *
   * @param position the position of the item.
   * @return the time off.
   */
  private TimeOff getItem(final int position) {
    return this.data.get(position);
  }


  private void collapseAll(final RecyclerView recyclerView) {
    // Only views currently attached to the RecyclerView are visited, so recycled or off-screen
    // rows are not closed here.
    final int itemCount = recyclerView.getChildCount();
    for (int i = 0; i < itemCount; i++) {
      final View view = recyclerView.getChildAt(i);
      if (view != null) {
        final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        if (viewHolder instanceof ItemViewHolder) {
          ((ItemViewHolder) viewHolder).swipeLayout.close(true);
        }
      }
    }
  }


  /**
   * The caller must add this listener to the RecyclerView for rows to collapse when the user
   * starts dragging.
   */
  RecyclerView.OnScrollListener getOnScrollListener() {
    return this.onScrollListener;
  }


  private final RecyclerView.OnScrollListener onScrollListener =
    new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
      // Only the start of a drag closes open rows; settling or idle states leave them as they are.
      if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
        collapseAll(recyclerView);
      }
    }
  };

  void scrollToPosition(final RecyclerView recyclerView, final String objectId) {
    final int indexToScroll = getIndex(objectId);
    // An id not found in the data leaves the scroll position unchanged.
    if (indexToScroll == -1) return;
    recyclerView.scrollToPosition(indexToScroll);
  }


  private int getIndex(final String objectId) {
    int index = 0;
    for (final TimeOff timeOff : this.data) {
      // objectId must not be null, since equals is called on it. The first matching time off wins.
      if (objectId.equals(timeOff.getObjectId()))
        return index;
      index++;
    }
    return -1;
  }


  @Override
  public long getItemId(final int position) {
    // IDs are positions, so an item's id changes whenever rows are inserted or removed before it.
    return position;
  }

  @Override
  public int getSwipeLayoutResourceId(final int position) {
    // Every row type reports the same swipe layout id, which the swipe library uses to find the
    // layout in each item view.
    return R.id.swipe_layout;
  }


  public interface ICallback {
    /**
     * Called with the tapped time off. The adapter does not remove the item or change its status
     * itself.
     */
    void onCancelClicked(TimeOff timeOff);
  }


  abstract static class ViewHolder extends RecyclerView.ViewHolder {
    ViewHolder(final View itemView) {
      super(itemView);
    }

    /**
     * The footer holder relies on this no-op default, while ItemViewHolder overrides it.
     */
    void bind(int position) { /* empty by default */ }
  }


  private class ItemViewHolder extends ViewHolder implements View.OnClickListener {
    private final TextView submittedOnView;
    private final TextView typeView;
    private final TextView durationView;
    private final ImageView statusView;
    private final TextView statusLabelView;
    private final TextView startEndDateDiffDayView;
    private final LinearLayout startEndDateSameDayView;
    private final TextView dayView;
    private final TextView dateView;
    private final TextView monthView;
    private final CustomSwipeLayout swipeLayout;


    ItemViewHolder(final View itemView) {
      super(itemView);
      this.submittedOnView = itemView.findViewById(R.id.submittedOnTV);
      this.typeView = itemView.findViewById(R.id.reasonTV);
      this.durationView = itemView.findViewById(R.id.durationTV);
      this.startEndDateDiffDayView = itemView.findViewById(R.id.startEndDateTV_diffDay);
      this.statusLabelView = itemView.findViewById(R.id.statusTV);
      this.statusView = itemView.findViewById(R.id.statusImage);
      this.startEndDateSameDayView = itemView.findViewById(R.id.startEndDateLayout_sameDay);
      this.dayView = itemView.findViewById(R.id.dayTV);
      this.dateView = itemView.findViewById(R.id.dateTV);
      this.monthView = itemView.findViewById(R.id.monthTV);
      final View cancelBgLayout = itemView.findViewById(R.id.cancelBgLayout);
      this.swipeLayout = itemView.findViewById(R.id.swipe_layout);
      // Only the revealed cancel background is clickable; taps elsewhere on the row do nothing in
      // this holder.
      cancelBgLayout.setOnClickListener(this);
    }

    private Drawable getStatusDrawable(final TimeOffStatus timeOffStatus) {
      Drawable result;
      // The returned drawables are shared instances reused across rows. Any other status gets a
      // new empty GradientDrawable.
      switch (timeOffStatus) {
        case PENDING:
          result = pendingDrawable;
          break;
        case APPROVED:
          result = approvedDrawable;
          break;
        case DECLINED:
          result = rejectedDrawable;
          break;
        case CANCELLED:
          result = cancelledDrawable;
          break;
        default:
          result = new GradientDrawable();
          break;
      }
      return result;
    }

    @Override
    void bind(final int position) {
      final TimeOff item = getItem(position);
      // All dates for the row are formatted in the time zone named by the item's business key, so
      // day boundaries follow the business location rather than the device.
      TimeZone timeZone = TimeZone.getTimeZone(item.getBusinessKey().getTimeZone());
      // A single-day request shows separate weekday, day-of-month and month views, while a
      // multi-day request shows the start–end text block instead.
      if (item.is_StartDate_and_EndDate_SameDay(item, timeZone)) {
        this.startEndDateDiffDayView.setVisibility(View.GONE);
        this.startEndDateSameDayView.setVisibility(View.VISIBLE);
        Date startDateTime = new Date(item.getStartDateTimeMillis());
        this.dayView.setText(LegionUtils.getDateFormatterInBusinessTimeZone(weekNameFormat, timeZone).format(startDateTime));
        this.dateView.setText(LegionUtils.getDateFormatterInBusinessTimeZone(dayOfMonthFormat, timeZone).format(startDateTime));
        this.monthView.setText(LegionUtils.getDateFormatterInBusinessTimeZone(monthNameFormat, timeZone).format(startDateTime));
      } else {
        this.startEndDateSameDayView.setVisibility(View.GONE);
        this.startEndDateDiffDayView.setVisibility(View.VISIBLE);
        // This sets the zone on the shared formatter itself, so it keeps the zone of the most
        // recently bound multi-day row.
        monthDayFormat.setTimeZone(timeZone);
        Date fromDateTime = new Date(item.getStartDateTimeMillis());
        String start = monthDayFormat.format(fromDateTime);
        Date toDateTime = new Date(item.getEndDateTimeMillis());
        String end = monthDayFormat.format(toDateTime);

        final String startEndDate = String.format(PATTERN, start, end);
        this.startEndDateDiffDayView.setText(startEndDate);
      }

      String duration = item.getDuration(stringResourcesResolver, is24HoursMode);
      // Lowercases the meridiem markers, so "9:00 AM - 5:00 PM" becomes "9:00 am - 5:00 pm".
      duration = duration.replace("AM", "am").replace("PM", "pm");
      this.durationView.setText(duration);

      // If the created date cannot be parsed or formatted, the error is logged and the submitted
      // text is cleared rather than left from a recycled row.
      try {
        Date createdDateTime = LegionUtils.parseDateFromJsonString(item.getCreatedDate());
        String submittedOn = LegionUtils.getDateFormatterInBusinessTimeZone(monthDayFormat,
          timeZone).format(createdDateTime);
        this.submittedOnView.setText(stringResourcesResolver.getString(R.string.submitted_with_date,
          submittedOn));
      } catch (final Exception e) {
        Log.e(e);
        this.submittedOnView.setText("");
      }

      TimeOffStatus status = item.getTimeOffStatus();
      // A NULL status hides the label; every other status sets its text and background together.
      if (status == TimeOffStatus.NULL) {
        this.statusLabelView.setVisibility(View.GONE);
      } else {
        this.statusLabelView.setVisibility(View.VISIBLE);
        this.statusLabelView.setText(TimeOffStatus.getStatusResourceName(status));
        this.statusLabelView.setBackground(getStatusDrawable(status));
      }

      TimeOffUtils.setIcon(this.statusView, item.getType(), isLegionAccruals);
      TimeOffUtils.setLabel(this.typeView, item.getType(), isLegionAccruals);

      // Cancelled and declined requests cannot be swiped. The first other row bound becomes the
      // swipe-hint target, and later rows do not replace it.
      if (item.getTimeOffStatus() == TimeOffStatus.CANCELLED ||
        item.getTimeOffStatus() == TimeOffStatus.DECLINED) {
        this.swipeLayout.setSwipeEnabled(false);
      } else {
        this.swipeLayout.setSwipeEnabled(true);
        if (!isSwipeEnabled) {
          isSwipePosition = position;
          isSwipeEnabled = true;
        }
      }

      // After the hint's closing step runs, isSwipeHintShown stays true and the hint is not
      // scheduled again. Binding the target position again before that step runs schedules another
      // hint.
      if (position == isSwipePosition && !isSwipeHintShown) {
        try {
          final Handler handler = new Handler();
          // briefly open and close the first swipeable item as a hint
          handler.postDelayed(() -> {
            this.swipeLayout.open(true, true);
            handler.postDelayed(() -> {
              this.swipeLayout.close(true, true);
              isSwipeHintShown = true;
            }, 200);
          }, 100);
        } catch (Exception e) {
          Log.safeCrashlytics(e);
          Log.e(e);
        }
      }

      // This runs last so the swipe library's item manager can track the open or closed state for
      // this row's position.
      mItemManger.bindView(itemView, position);
    }

    @Override
    public void onClick(final View v) {
      // The close is posted so it runs after the current click handling, and it runs even when no
      // item is found below.
      this.swipeLayout.post(() -> this.swipeLayout.close(true));
      TimeOff item;
      try {
        // When the holder is no longer bound, the position is invalid and the lookup throws, so
        // the click is dropped without calling the callback.
        item = getItem(getBindingAdapterPosition());
      } catch (Exception e) {
        return;
      }
      callback.onCancelClicked(item);
    }
  }


  /**
   * Inflated from the footer layout and never bound, so the footer's content comes entirely from
   * that layout.
   */
  private static class FooterViewHolder extends ViewHolder {
    FooterViewHolder(final View itemView) {
      super(itemView);
    }
  }
}
