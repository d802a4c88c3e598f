/*
 * Binds the basic_date_cell layout, a LinearLayout holding three AppCompatTextView labels for the
 * day of month, the day of week and the month. inflate inflates the layout and calls bind. bind
 * looks up each label by ID and returns the binding, or throws a NullPointerException naming the
 * first label it cannot find.
 */
package co.velrevel.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.velrevel.client.R;

public final class BasicDateCellBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView dayOfMonthName;
    @NonNull
    public final AppCompatTextView dayOfWeekName;
    @NonNull
    public final AppCompatTextView monthName;
    @NonNull
    private final LinearLayout rootView;

    private BasicDateCellBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView dayOfMonthName, @NonNull AppCompatTextView dayOfWeekName, @NonNull AppCompatTextView monthName) {
        this.rootView = rootView;
        this.dayOfMonthName = dayOfMonthName;
        this.dayOfWeekName = dayOfWeekName;
        this.monthName = monthName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicDateCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicDateCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false sizes the root from parent without attaching it;
        // the check below attaches only when asked.
        View root = inflater.inflate(R.layout.basic_date_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicDateCellBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block leaves id set to the ID whose lookup just returned null.
        missingId:
        {
            id = R.id.day_of_month_name;
            AppCompatTextView dayOfMonthName = ViewBindings.findChildViewById(rootView, id);
            if (dayOfMonthName == null) {
                break missingId;
            }

            id = R.id.day_of_week_name;
            AppCompatTextView dayOfWeekName = ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeekName == null) {
                break missingId;
            }

            id = R.id.month_name;
            AppCompatTextView monthName = ViewBindings.findChildViewById(rootView, id);
            if (monthName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout. By this point all three
            // labels are non-null.
            return new BasicDateCellBinding((LinearLayout) rootView, dayOfMonthName, dayOfWeekName, monthName);
        }
        // For example, a layout without month_name breaks on the third lookup and reports that
        // ID's full resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
