package co.velrevel.client.timeoff;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import co.velrevel.client.databinding.FragmentTimeOffListBinding;

/**
 * The user's time off (a time off to show comes as the "timeOffId" extra). The screen shows its layout; its feature (view models, fragments and the module
 * ActivityBindingModule names for it) is not written yet, so nothing injects it.
 */
public class TimeOffFeatureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FragmentTimeOffListBinding.inflate(getLayoutInflater()).getRoot());
    }
}
