/*
 * Renders an estimate announcement as exactly 13 fixed rows: title, sender, message, actions,
 * summary, schedule label and seven weekday rows. Because getItemViewType returns the position,
 * every row has its own view type, and both onCreateViewHolder and onBindViewHolder switch on that
 * same number. setRenderData must supply data before any row exists, since the item count stays 0
 * while the data is null. The actions row picks between two layouts based on isRegularSchedule,
 * and clicks from either layout reach IActionsCallback through onClick. Each data update rebinds
 * only the actions row.
 */
package co.velrevel.client.announcement.features.viewer.gfe;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.velrevel.client.R;
import co.velrevel.client.announcement.features.viewer.gfe.models.DayShift;
import co.velrevel.client.announcement.features.viewer.gfe.models.GoodFaithEstimateRenderData;
import co.velrevel.client.announcement.features.viewer.gfe.models.WeekDayData;
import co.velrevel.client.base.interfaces.ITypefaceResolver;
import co.velrevel.client.chat.common.list.utils.Utils;
import co.velrevel.client.databinding.ItemAnnouncedDayBinding;
import co.velrevel.client.databinding.ItemAnnouncedNotWorkingBinding;
import co.velrevel.client.databinding.ItemAnnouncedShiftBinding;
import co.velrevel.client.databinding.ItemAnnouncementAcknowledgeBinding;
import co.velrevel.client.databinding.ItemAnnouncementAuthorBinding;
import co.velrevel.client.ui.views.CustomTypefaceSpan;

import com.google.common.base.Strings;

import java.util.List;
import java.util.Locale;

import utils.LegionUtils;
import utils.RemoteImageUrlFixTool;

public class GoodFaithEstimateAdapter extends RecyclerView.Adapter<GoodFaithEstimateAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * One row per TYPE constant 0..12, so the valid positions and view types are the same set of
     * numbers.
     */
    public static final int ITEMS_COUNT = 13;

    /**
     * These values are used both as view types and as positions, so their numeric order is the
     * display order of the rows.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_SENDER_AND_POSTED_DATE = 1;
    private static final int TYPE_MESSAGE = 2;
    private static final int TYPE_ACTIONS = 3;
    private static final int TYPE_SUMMARY = 4;
    private static final int TYPE_SCHEDULE_LABEL = 5;
    private static final int TYPE_DAY_OF_WEEK_1 = 6;
    private static final int TYPE_DAY_OF_WEEK_2 = 7;
    private static final int TYPE_DAY_OF_WEEK_3 = 8;
    private static final int TYPE_DAY_OF_WEEK_4 = 9;
    private static final int TYPE_DAY_OF_WEEK_5 = 10;
    private static final int TYPE_DAY_OF_WEEK_6 = 11;
    private static final int TYPE_DAY_OF_WEEK_7 = 12;

    private final IActionsCallback actionsCallback;
    private final ITypefaceResolver typefaceResolver;

    /**
     * Null until the first setRenderData call; getItemCount and DiffUtilCallback both treat null
     * as an empty list.
     */
    private GoodFaithEstimateRenderData renderData;

    public GoodFaithEstimateAdapter(IActionsCallback actionsCallback, ITypefaceResolver typefaceResolver) {
        this.actionsCallback = actionsCallback;
        this.typefaceResolver = typefaceResolver;
    }

    /**
     * The diff is computed from the old data before the field is replaced, because the callback
     * only holds the previous reference. On the first call the old size is 0, so all 13 rows are
     * inserted. On later calls both sizes are 13, and only position 3 (TYPE_ACTIONS) is reported
     * as changed, so only the actions row is rebound with the new data.
     */
    public void setRenderData(GoodFaithEstimateRenderData renderData) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtilCallback(this.renderData));
        this.renderData = renderData;
        diffResult.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_TITLE: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gfe_item_title, parent, false);
                break;
            }
            case TYPE_SENDER_AND_POSTED_DATE: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announcement_author, parent, false);
                break;
            }
            case TYPE_MESSAGE: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gfe_item_message, parent, false);
                break;
            }
            case TYPE_ACTIONS: {
                // A regular schedule uses the acknowledge and decline binding. Otherwise the VSL
                // and acknowledge layout is used. In both cases the adapter itself is the click
                // listener, and onClick tells the buttons apart by view id.
                if (renderData.isRegularSchedule()) {
                    ItemAnnouncementAcknowledgeBinding binding = ItemAnnouncementAcknowledgeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    binding.acknowledge.setOnClickListener(this);
                    binding.decline.setOnClickListener(this);
                    return new ViewHolder(binding.getRoot());
                }
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gfe_item_action_buttons, parent, false);
                View vslView = view.findViewById(R.id.vsl_view);
                View acknowledgeView = view.findViewById(R.id.acknowledge_view);
                ViewHolder viewHolder = new ViewHolder(view);
                vslView.setOnClickListener(this);
                acknowledgeView.setOnClickListener(this);
                return viewHolder;
            }
            case TYPE_SUMMARY: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gfe_item_week_summary, parent, false);
                break;
            }
            case TYPE_SCHEDULE_LABEL: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gfe_item_schedule_label, parent, false);
                break;
            }
            case TYPE_DAY_OF_WEEK_1:
            case TYPE_DAY_OF_WEEK_2:
            case TYPE_DAY_OF_WEEK_3:
            case TYPE_DAY_OF_WEEK_4:
            case TYPE_DAY_OF_WEEK_5:
            case TYPE_DAY_OF_WEEK_6:
            case TYPE_DAY_OF_WEEK_7: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announced_day, parent, false);
                break;
            }
            // Unreachable for positions 0..12, but it keeps a layout for any other view type.
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gfe_item_empty, parent, false);
                break;
            }
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read once per bind and applied as side padding or border margins by most row kinds
        // below.
        int paddingHorizontal = holder.itemView.getResources().getDimensionPixelSize(R.dimen.announcement_item_padding_regular_schedule);
        // Switching on the position works only because each position is also its own view type.
        switch (position) {
            case TYPE_SENDER_AND_POSTED_DATE: {
                ItemAnnouncementAuthorBinding binding = ItemAnnouncementAuthorBinding.bind(holder.itemView);
                binding.announcementDate.setText(renderData.getAnnouncementDateLabel());
                binding.authorName.setText(renderData.getSenderNameLabel());
                // Locale.ROOT keeps the upper-casing independent of the device locale.
                binding.authorInitials.setText(Utils.getInitials(renderData.getSender()).toUpperCase(Locale.ROOT));
                // Cancels any image load still pending for a recycled view before this sender's
                // avatar is set.
                RemoteImageUrlFixTool.cancel(binding.authorAvatar);
                String imageUrl = renderData.getSender().profileUrl;
                // INVISIBLE rather than GONE keeps the hidden view's space, so the avatar and the
                // initials occupy the same slot.
                if (LegionUtils.nullOrEmpty(imageUrl)) {
                    binding.authorInitials.setVisibility(View.VISIBLE);
                    binding.authorAvatar.setVisibility(View.INVISIBLE);
                } else {
                    binding.authorInitials.setVisibility(View.INVISIBLE);
                    binding.authorAvatar.setVisibility(View.VISIBLE);
                    RemoteImageUrlFixTool.setImage(binding.authorAvatar, imageUrl, R.drawable.ic_place_holder_profile);
                }
                break;
            }
            case TYPE_TITLE: {
                ((TextView) holder.itemView.findViewById(R.id.title_view)).setText(renderData.getAnnouncementLabel());
                // The title row stays in the list but is collapsed to zero height.
                holder.itemView.getLayoutParams().height = 0;
                break;
            }
            case TYPE_MESSAGE: {
                adjustPaddings(holder.itemView, paddingHorizontal);
                setMessage(renderData.getAnnouncementMessage(), (TextView) holder.itemView.findViewById(R.id.message_view));
                break;
            }
            case TYPE_SCHEDULE_LABEL: {
                adjustPaddings(holder.itemView, paddingHorizontal);
                break;
            }
            case TYPE_SUMMARY: {
                if (renderData.isRegularSchedule()) {
                    // The summary is collapsed for a regular schedule
                    holder.itemView.getLayoutParams().height = 0;
                    break;
                }
                adjustPaddings(holder.itemView, paddingHorizontal);
                TextView averageWeekHoursView = holder.itemView.findViewById(R.id.week_summary_hours_label_view);
                averageWeekHoursView.setText(renderData.getSummaryAverageHoursCountLabel());

                TextView addressView = holder.itemView.findViewById(R.id.week_summary_address_label_view);
                addressView.setText(renderData.getSummaryAddressLabel());

                TextView shiftsLabelView = holder.itemView.findViewById(R.id.week_summary_shifts_label_view);
                shiftsLabelView.setText(renderData.getSummaryShiftsCountLabel());

                // Each icon is scaled to its text's height, either now or after layout.
                checkIconHeight(averageWeekHoursView, R.drawable.hours_schedule);
                checkIconHeight(addressView, R.drawable.home_location);
                checkIconHeight(shiftsLabelView, R.drawable.schedule_shiftshours);

                // Runs after setText because it reads the text currently shown and re-sets it with
                // spans.
                setColoredNumbers(averageWeekHoursView);
                setColoredNumbers(shiftsLabelView);
                break;
            }
            case TYPE_ACTIONS: {
                if (renderData.isRegularSchedule()) {
                    ItemAnnouncementAcknowledgeBinding binding = ItemAnnouncementAcknowledgeBinding.bind(holder.itemView);
                    binding.acknowledgedLabel.setText(renderData.getAcknowledgeDateViewLabel());
                    // A custom acknowledge label is applied only when non-empty; otherwise the
                    // layout's own text stays. When acknowledging is disabled, the acknowledged
                    // label appears only if its date text is non-empty.
                    if (renderData.getIsAcknowledgeActionEnabled()) {
                        if (!Strings.isNullOrEmpty(renderData.getAcknowledgeText())) {
                            binding.acknowledge.setText(renderData.getAcknowledgeText());
                        }
                        binding.acknowledge.setVisibility(View.VISIBLE);
                        binding.acknowledgedLabel.setVisibility(View.INVISIBLE);
                    } else {
                        binding.acknowledge.setVisibility(View.INVISIBLE);
                        binding.acknowledgedLabel.setVisibility(View.INVISIBLE);
                        if (!Strings.isNullOrEmpty(renderData.getAcknowledgeDateViewLabel())) {
                            binding.acknowledgedLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    if (renderData.getIsDeclineActionEnabled()) {
                        binding.decline.setText(renderData.getDeclineText());
                        binding.decline.setVisibility(View.VISIBLE);
                    } else {
                        binding.decline.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                adjustPaddings(holder.itemView, paddingHorizontal);
                View vslView = holder.itemView.findViewById(R.id.vsl_view);
                TextView acknowledgedDateView = holder.itemView.findViewById(R.id.acknowledged_date_view);
                View acknowledgeView = holder.itemView.findViewById(R.id.acknowledge_view);

                vslView.setVisibility(renderData.getIsVSLButtonVisible() ? View.VISIBLE : View.GONE);
                acknowledgeView.setVisibility(renderData.getIsAcknowledgeActionEnabled() ? View.VISIBLE : View.GONE);

                // Visibility here checks only for null, so an empty date label still leaves the
                // view visible.
                acknowledgedDateView.setVisibility(renderData.getAcknowledgeDateViewLabel() != null ? View.VISIBLE : View.GONE);
                acknowledgedDateView.setText(renderData.getAcknowledgeDateViewLabel());
                break;
            }
            case TYPE_DAY_OF_WEEK_1:
            case TYPE_DAY_OF_WEEK_2:
            case TYPE_DAY_OF_WEEK_3:
            case TYPE_DAY_OF_WEEK_4:
            case TYPE_DAY_OF_WEEK_5:
            case TYPE_DAY_OF_WEEK_6:
            case TYPE_DAY_OF_WEEK_7: {
                // Positions 6..12 map to list indices 0..6 (for example, position 9 maps to index
                // 3), so the week list needs at least seven entries.
                WeekDayData weekDayData = renderData.getWeekDaysData()
                        .get(position - TYPE_DAY_OF_WEEK_1);
                ItemAnnouncedDayBinding binding = ItemAnnouncedDayBinding.bind(holder.itemView);
                binding.getRoot().setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
                // Only the last day row draws a bottom delimiter.
                binding.delimiterBottom.setVisibility(position == TYPE_DAY_OF_WEEK_7 ? View.VISIBLE : View.GONE);
                binding.weekDayLabel.setText(weekDayData.getWeekDayLabel());
                // The selected state marks working days so the layout can style them.
                holder.itemView.setSelected(!weekDayData.isNotWorking());
                // A recycled holder still holds the previous day's shift views, so they are
                // cleared before new ones are added.
                binding.shiftsContainer.removeAllViews();

                List<DayShift> dayShifts = weekDayData.getDayShifts();
                int count = dayShifts.size();
                // A day with no shifts, or one flagged as not working, gets a single not-working
                // row and its own icon. The break leaves the switch before the shift loop.
                if (count == 0 || weekDayData.isNotWorking()) {
                    ItemAnnouncedNotWorkingBinding notWorkingBinding = ItemAnnouncedNotWorkingBinding.inflate(LayoutInflater.from(holder.itemView.getContext()), binding.shiftsContainer, false);
                    binding.shiftsContainer.addView(notWorkingBinding.getRoot());
                    binding.weekDayLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_announced_day_not_working, 0, 0, 0);
                    break;
                }

                // The last shift is found with equals, so any earlier shift equal to it also has
                // its delimiter hidden.
                DayShift lastDayShift = dayShifts.get(count - 1);

                for (DayShift dayShift : dayShifts) {
                    ItemAnnouncedShiftBinding shiftBinding = ItemAnnouncedShiftBinding.inflate(LayoutInflater.from(holder.itemView.getContext()), binding.shiftsContainer, false);
                    shiftBinding.shiftTime.setText(dayShift.getHoursLabel());
                    shiftBinding.shiftBreaks.setText(dayShift.getBreakDurationLabel());
                    shiftBinding.shiftLocation.setText(dayShift.getLocationName());
                    if (dayShift.isLocationNameHidden()) {
                        shiftBinding.shiftLocation.setVisibility(View.GONE);
                    } else {
                        shiftBinding.shiftLocation.setVisibility(View.VISIBLE);
                    }

                    if (dayShift.equals(lastDayShift)) {
                        shiftBinding.multiShiftDelimiter.setVisibility(View.GONE);
                    } else {
                        shiftBinding.multiShiftDelimiter.setVisibility(View.VISIBLE);
                    }

                    binding.shiftsContainer.addView(shiftBinding.getRoot());
                }

                binding.weekDayLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vector_icon_announced_day_checkmark, 0, 0, 0);
                break;
            }
        }
    }

    /**
     * Moves the row's left and right border views inward by the given margin. Layouts that lack
     * either border id are left unchanged.
     */
    private void adjustPaddings(View itemView, int paddingHorizontal) {
        View leftBorder = itemView.findViewById(R.id.left_main_border);
        View rightBorder = itemView.findViewById(R.id.right_main_border);
        if (leftBorder == null || rightBorder == null) {
            return;
        }

        ((ViewGroup.MarginLayoutParams) leftBorder.getLayoutParams()).leftMargin = paddingHorizontal;
        ((ViewGroup.MarginLayoutParams) rightBorder.getLayoutParams()).rightMargin = paddingHorizontal;
    }

    /**
     * Scales the icon to the text view's measured height while keeping its aspect ratio, using
     * integer math. For example, a 24x24 icon in a 48px-tall view gets bounds of 48x48. A resource
     * that fails to load leaves the view's drawables unchanged.
     */
    private void adjustIcons(TextView view, int drawable) {
        Drawable scheduleIcon = AppCompatResources.getDrawable(view.getContext(), drawable);
        if (scheduleIcon == null) {
            return;
        }

        scheduleIcon.setBounds(0, 0, scheduleIcon.getIntrinsicWidth() * view.getMeasuredHeight() / scheduleIcon.getIntrinsicHeight(), view.getMeasuredHeight());
        view.setCompoundDrawables(scheduleIcon, null, null, null);
    }

    /**
     * The measured height is needed for scaling. If the view has not been laid out yet, a global
     * layout listener waits for the first pass with a non-zero height and then removes itself, so
     * the scaling runs once.
     */
    private void checkIconHeight(TextView textView, int drawableResId) {
        if (textView.getHeight() != 0) {
            adjustIcons(textView, drawableResId);
        } else {
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (textView.getHeight() == 0) {
                        return;
                    }
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adjustIcons(textView, drawableResId);
                }
            });
        }
    }

    private void setMessage(String message, TextView textView) {
        // Flag 0 selects the legacy HTML parsing mode. Copying into a SpannableStringBuilder keeps
        // the parsed styling spans.
        Spanned spanned = HtmlCompat.fromHtml(message, 0);
        textView.setText(new SpannableStringBuilder(spanned));
    }

    /**
     * Gives every digit character its own colour span and typeface span, one character wide. For
     * example, "40 hours" gets spans on index 0 and index 1 only. Non-digit characters keep the
     * text's existing styling.
     */
    private void setColoredNumbers(TextView textView) {
        CharSequence text = textView.getText();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        int spanIndex = 0;
        while (spanIndex < spannableString.length()) {
            // Reading from the original text is valid because the builder was copied from it and
            // has the same length.
            if (Character.isDigit(text.charAt(spanIndex))) {
                spannableString.setSpan(new ForegroundColorSpan(Color.rgb(35, 35, 100)), spanIndex, spanIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(
                        new CustomTypefaceSpan(null, typefaceResolver.get(R.font.mallory_medium)),
                        spanIndex,
                        spanIndex + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
            }
            spanIndex++;
        }
        textView.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        // Zero rows until data arrives. After that there are always all 13 rows, whatever the
        // content.
        if (renderData == null) {
            return 0;
        }
        return ITEMS_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets a distinct view type, so a holder is only ever reused for the same row
        // kind.
        return position;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vsl_view) {
            actionsCallback.onVSLExplainRequired();
        } else if (view.getId() == R.id.acknowledge_view || view.getId() == R.id.acknowledge) {
            actionsCallback.onAcknowledgeRequired();
        } else if (view.getId() == R.id.decline) {
            actionsCallback.onDeclineRequired();
        }
    }

    /**
     * Knows only the previous data. The new data plays no part in the comparison, so the result
     * depends only on whether old data existed.
     */
    private static class DiffUtilCallback extends DiffUtil.Callback {

        final GoodFaithEstimateRenderData currentRenderData;

        private DiffUtilCallback(GoodFaithEstimateRenderData currentRenderData) {
            this.currentRenderData = currentRenderData;
        }

        @Override
        public int getOldListSize() {
            if (currentRenderData == null) {
                return 0;
            }
            return ITEMS_COUNT;
        }

        @Override
        public int getNewListSize() {
            return ITEMS_COUNT;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Row identity is the position itself, which never moves.
            return true;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Every row except the actions row is treated as unchanged, so updates only rebind the
            // actions row.
            return oldItemPosition != TYPE_ACTIONS;
        }
    }

    /**
     * Holds no view references. Binding classes re-bind to itemView each time a row is bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
