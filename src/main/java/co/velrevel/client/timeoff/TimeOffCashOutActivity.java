package co.velrevel.client.timeoff;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.di.modules.LegionApplicationModule;
import co.velrevel.client.models.rest.AccruedTimeOffDataRest.RecordRest.Accrued;
import co.velrevel.client.timeoff.models.TimeOffUtils;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import utils.LegionUtils;

/**
 * Cashing out accrued time off, opened instead of the time off screen where the business allows it:
 * the balances, one chosen, and the hours of it to cash out.
 */
public class TimeOffCashOutActivity extends BaseViewModelActivity<TimeOffCashOutViewModel> {

    @Inject
    @Named(LegionApplicationModule.TIME_OFF_CASH_OUT)
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    IStringResourcesResolver stringResourcesResolver;

    private RadioGroup balances;

    @NonNull
    @Override
    protected TimeOffCashOutViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(TimeOffCashOutViewModel.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_off_cash_out);
        final Toolbar toolbar = findViewById(R.id.cash_out_toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        balances = findViewById(R.id.cash_out_balances);
        final EditText hours = findViewById(R.id.cash_out_hours);
        findViewById(R.id.cash_out_send).setOnClickListener(v -> {
            final RadioButton chosen = balances.findViewById(balances.getCheckedRadioButtonId());
            if (chosen != null) {
                viewModel.onCashOutClicked((String) chosen.getTag(), hours.getText().toString());
            }
        });
        viewModel.getBalances().observe(this, this::showBalances);
        viewModel.getRequested().observe(this, event -> {
            if (event.getValue() != null) {
                hours.setText(null);
                Toast.makeText(this, R.string.cash_out_requested, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getRefused().observe(this, this::showRefusal);
    }

    private void showBalances(List<Accrued> data) {
        final Object checked = balances.getCheckedRadioButtonId() == -1 ? null
                : balances.findViewById(balances.getCheckedRadioButtonId()).getTag();
        balances.clearCheck();
        balances.removeAllViews();
        for (Accrued item : data) {
            final String hours = new DecimalFormat("#.##").format(item.getMinutes() == null ? 0 : item.getMinutes() / 60.0);
            final RadioButton balance = new RadioButton(this);
            balance.setId(android.view.View.generateViewId());
            balance.setTag(item.getType());
            balance.setText(TimeOffUtils.getType(item.getType(), prefsManager, stringResourcesResolver)
                    + "  " + getString(R.string.hours_format, hours));
            balances.addView(balance);
            if (balances.getCheckedRadioButtonId() == -1 && (checked == null || checked.equals(item.getType()))) {
                balances.check(balance.getId());
            }
        }
    }

    private void showRefusal(SingleEvent<String> event) {
        final String reason = event.getValue();
        if (reason != null) {
            LegionUtils.showDialog(this, reason, true);
        }
    }
}
