/*
 * Hosts the availability editor fragment under a toolbar and relays in both directions: toolbar
 * taps become MainInterfaceInteractions values on a LiveData the fragment observes, and the
 * fragment pushes a ScreenContextModel back through onScreenContextModelChanged to set the title,
 * close icon and right button. The binding is created in onCreate before the fragment is added, so
 * it exists when the fragment first reports its model.
 */
package co.velrevel.client.features.availability;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseDaggerActivity;
import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.databinding.FeatureAvailabilityLayoutBinding;
import co.velrevel.client.features.availability.model.ScreenContextModel;
import co.velrevel.client.features.availability.widget.model.EditAvailabilityArguments;
import co.velrevel.client.features.availability.widget.view.EditAvailabilityFragment;

import kotlin.Unit;

import org.threeten.bp.ZonedDateTime;

/**
 * The availability feature: a toolbar (title, close, the right action) over the availability
 * editor (on the week of the arguments, or of today), which sets the toolbar through its screen
 * context and hears the toolbar's taps.
 */
public class FeatureAvailabilityActivity extends BaseDaggerActivity {

    /**
     * Intent extra key for the EditAvailabilityArguments parcel; without it the editor opens on
     * the current week.
     */
    public static final String ARGUMENTS = "arguments";

    private final MutableLiveData<MainInterfaceInteractions> mainInterfaceInteractions = new MutableLiveData<>();
    private FeatureAvailabilityLayoutBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeatureAvailabilityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each tap posts a fresh value with only its own event set (close fills the first field,
        // the right action the second) and the rest null, so an observer tells which one fired by
        // the non-null field.
        binding.toolbar.setNavigationOnClickListener(v -> mainInterfaceInteractions.setValue(
                new MainInterfaceInteractions(SingleEvent.unit(Unit.INSTANCE), null, null, null)));
        binding.rightActionButton.setOnClickListener(v -> mainInterfaceInteractions.setValue(
                new MainInterfaceInteractions(null, SingleEvent.unit(Unit.INSTANCE), null, null)));
        // After recreation the FragmentManager restores the editor itself; replacing it again
        // would discard its restored state.
        if (savedInstanceState == null) {
            // Without the extra the editor gets today's date, the onboarding flag off and screen
            // id 0.
            final EditAvailabilityArguments arguments = getIntent().hasExtra(ARGUMENTS)
                    ? getIntent().getParcelableExtra(ARGUMENTS) : new EditAvailabilityArguments(ZonedDateTime.now(), false, 0);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_host_fragment, EditAvailabilityFragment.newInstance(arguments))
                    .commit();
        }
    }

    public LiveData<MainInterfaceInteractions> getMainInterfaceInteractionsLiveData() {
        return mainInterfaceInteractions;
    }

    public void onScreenContextModelChanged(ScreenContextModel model) {
        binding.title.setText(model.getTitle());
        // A zero icon id leaves the current icon in place, so an icon set by an earlier model
        // stays; the right button is shown only in edit mode.
        if (model.getCloseActionMenuIconResourceId() != 0) {
            binding.toolbar.setNavigationIcon(model.getCloseActionMenuIconResourceId());
        }
        binding.rightActionButton.setVisibility(model.isEditMode() ? View.VISIBLE : View.GONE);
        if (model.getRightMenuActionIconResourceId() != 0) {
            binding.rightActionButton.setImageResource(model.getRightMenuActionIconResourceId());
        }
    }
}
