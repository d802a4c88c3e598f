/*
 * Binds the availability_calendar_week_range layout, a ConstraintLayout with two images, previous
 * and next week buttons, and a week date label. inflate hands the inflated root to bind. bind
 * finds each child by ID in order and returns a binding only when all five exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class AvailabilityCalendarWeekRangeBinding implements ViewBinding {
    @NonNull
    public final ImageView calendarImage;
    @NonNull
    public final ImageView lockImage;
    @NonNull
    public final ImageButton nextWeekButton;
    @NonNull
    public final ImageButton previousWeekButton;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView weekDateLabel;

    private AvailabilityCalendarWeekRangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView calendarImage, @NonNull ImageView lockImage, @NonNull ImageButton nextWeekButton, @NonNull ImageButton previousWeekButton, @NonNull AppCompatTextView weekDateLabel) {
        this.rootView = rootView;
        this.calendarImage = calendarImage;
        this.lockImage = lockImage;
        this.nextWeekButton = nextWeekButton;
        this.previousWeekButton = previousWeekButton;
        this.weekDateLabel = weekDateLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvailabilityCalendarWeekRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvailabilityCalendarWeekRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but does not attach; attachment is done only
        // on request below and needs a non-null parent.
        View root = inflater.inflate(R.layout.availability_calendar_week_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvailabilityCalendarWeekRangeBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup fails, break skips every later lookup, so views after the missing one are
        // never searched.
        missingId:
        {
            id = R.id.calendarImage;
            ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
            if (calendarImage == null) {
                break missingId;
            }

            id = R.id.lockImage;
            ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
            if (lockImage == null) {
                break missingId;
            }

            // The remaining three views use underscore IDs while the first two use camelCase, so
            // each R.id name must match the layout exactly.
            id = R.id.next_week_button;
            ImageButton nextWeekButton = ViewBindings.findChildViewById(rootView, id);
            if (nextWeekButton == null) {
                break missingId;
            }

            id = R.id.previous_week_button;
            ImageButton previousWeekButton = ViewBindings.findChildViewById(rootView, id);
            if (previousWeekButton == null) {
                break missingId;
            }

            id = R.id.week_date_label;
            AppCompatTextView weekDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (weekDateLabel == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException after all lookups succeed.
            return new AvailabilityCalendarWeekRangeBinding((ConstraintLayout) rootView, calendarImage, lockImage,
                    nextWeekButton, previousWeekButton, weekDateLabel);
        }
        // The message carries the resource name of the ID still held in id when the block was
        // left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
