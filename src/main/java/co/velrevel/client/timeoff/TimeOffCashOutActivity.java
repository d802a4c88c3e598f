package co.velrevel.client.timeoff;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BaseDaggerActivity;

import co.velrevel.client.R;
import co.velrevel.client.databinding.FragmentTimeOffListBinding;

/**
 * Cashing out accrued time off, opened instead of the time off screen where the business allows it.
 * Injected through its ActivityBindingModule line (TimeOffCashOutViewModelModule); the project holds
 * no cash-out view model or call yet, so the screen shows its layout under its title.
 */
public class TimeOffCashOutActivity extends BaseDaggerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentTimeOffListBinding binding = FragmentTimeOffListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.time_off_cash_out);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }
}
