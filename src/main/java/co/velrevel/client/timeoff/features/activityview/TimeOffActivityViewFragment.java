/*
 * Draws one time off activity in a drawer. The title and dates come straight from the activity in
 * the arguments. The balances, and whether they show, come from the view model's LiveData. The
 * same argument both builds the view model and fills the header, so the two always describe one
 * activity. The binding exists only between onCreateView and onDestroyView.
 */
package co.velrevel.client.timeoff.features.activityview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseViewModelFragment;

import co.velrevel.client.R;
import co.velrevel.client.activity.business.IActivityLocalRepository;
import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.base.interfaces.IColorResolver;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.databinding.ActivitiesTimeOffDetailViewBinding;
import co.velrevel.client.databinding.ItemAccruedTimeOffMinutesBinding;
import co.velrevel.client.models.Activity;
import co.velrevel.client.models.ApprovableTimeOff;
import co.velrevel.client.timeoff.models.AccruedTimeOffData;
import co.velrevel.client.timeoff.models.TimeOffUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import utils.LegionUtils;

/**
 * The drawer of a time off request in the activities (TimeOffActivityViewFeature): its reason,
 * days and status over the worker's accrued balances (TimeOffActivityViewViewModel).
 */
public class TimeOffActivityViewFragment extends BaseViewModelFragment<TimeOffActivityViewViewModel> {

    @Inject
    IActivityLocalRepository activityLocalRepository;
    @Inject
    IStringResourcesResolver stringResourcesResolver;
    @Inject
    IColorResolver colorResolver;
    @Inject
    TimeOffActivityViewViewModel.Factory factory;

    private ActivitiesTimeOffDetailViewBinding binding;

    /**
     * Reads the activity back from the "activity" argument on every call; requireArguments throws
     * if the fragment was created without arguments.
     */
    private Activity activity() {
        return (Activity) requireArguments().getSerializable("activity");
    }

    @Override
    protected TimeOffActivityViewViewModel createViewModel(@NonNull Context context) {
        // The view model is built through factory::create with this drawer's activity, so it
        // receives that activity when it is first created.
        return getViewModel(new AssistedViewModelProviderFactory<>(factory::create, activity()), TimeOffActivityViewViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivitiesTimeOffDetailViewBinding.inflate(inflater, container, false);
        final Activity activity = activity();
        // The cast requires the activity's approvable to be an ApprovableTimeOff; any other type
        // throws here.
        final ApprovableTimeOff timeOff = (ApprovableTimeOff) activity.getApprovable();
        // Dates show as a short weekday, month and day, in the device's language.
        final SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
        // With a business time zone the dates show in the business's zone; without one, the
        // formatter keeps the device's default zone.
        if (activity.getBusiness() != null && activity.getBusiness().getTimeZone() != null) {
            format.setTimeZone(TimeZone.getTimeZone(activity.getBusiness().getTimeZone()));
        }
        binding.tvItemText.setText(stringResourcesResolver.getString(R.string.time_off_activity_title,
                TimeOffUtils.getType(timeOff.getType(), prefsManager, stringResourcesResolver)));
        binding.tvReason.setText(stringResourcesResolver.getString(R.string.time_off_activity_dates,
                format.format(LegionUtils.getDateFromString(timeOff.getStartDateTime())),
                format.format(LegionUtils.getDateFromString(timeOff.getEndDateTime())), activity.getStatus()));
        binding.tvReason.setTextColor(colorResolver.getColor(R.color.team_member_schedule_date_label_default_color));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribe(viewModel.getAccruedTimeOffData(), this::showAccruedTimeOffData);
        // GONE rather than INVISIBLE, so a hidden summary also gives up its space.
        subscribe(viewModel.getBalanceWidgetVisibilityLiveData(),
                visible -> binding.accruedTimeOffSummary.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the views be collected while the fragment itself stays alive,
        // for example on the back stack.
        binding = null;
        super.onDestroyView();
    }

    private void showAccruedTimeOffData(AccruedTimeOffData data) {
        // Old rows are removed first, so each new emission redraws the summary instead of adding
        // to it.
        binding.accruedTimeOffSummary.removeAllViews();
        if (data.getTitle() != null) {
            ItemAccruedTimeOffMinutesBinding.inflate(getLayoutInflater(), binding.accruedTimeOffSummary, true)
                    .labelView.setText(data.getTitle());
        }
        for (AccruedTimeOffData.Item item : data.getItems()) {
            // Minutes become hours with at most two decimals: 90 gives "1.5", 100 gives "1.67",
            // 480 gives "8", and null minutes show "0".
            final String hours = new DecimalFormat("#.##").format(item.minutes == null ? 0 : item.minutes / 60.0);
            ItemAccruedTimeOffMinutesBinding.inflate(getLayoutInflater(), binding.accruedTimeOffSummary, true)
                    .labelView.setText(item.label + "  " + getString(R.string.hours_format, hours));
        }
    }
}
