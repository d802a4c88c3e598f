package co.velrevel.client.timeoff;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import co.velrevel.client.databinding.FragmentTimeOffListBinding;

/**
 * Cashing out accrued time off, opened instead of the time off screen where the business allows it. The screen shows its layout; its feature (view models, fragments and the module
 * ActivityBindingModule names for it) is not written yet, so nothing injects it.
 */
public class TimeOffCashOutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FragmentTimeOffListBinding.inflate(getLayoutInflater()).getRoot());
    }
}
