/*
 * Launcher activity that obtains NewLoginSplashViewModel when it is injected, then shows the
 * splash layout and watches two events. A finishing-feature event that carries a feature navigates
 * there and finishes. The locale event then sends a logged-in user home, unless the activity is
 * already finishing. A user who is not logged in stays here until they tap sign in.
 */
package co.velrevel.client.activities.newloginsplash;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import base.BaseDaggerActivity;
import base.SingleEvent;

import co.velrevel.client.account.ui.v2.FeatureNewLoginActivity;
import co.velrevel.client.activities.FeatureHomeActivity;
import co.velrevel.client.base.features.IActivityFeature;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.databinding.ActivityNewLoginSplashBinding;
import co.velrevel.client.di.modules.LegionApplicationModule;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The launcher. Its view model fetches the user's locale first; a signed-in user then goes on to
 * home (or to the work profile while they have no enterprise), anyone else stays here and signs in.
 */
public class InitialScreenActivity extends BaseDaggerActivity {

    @Inject
    @Named(LegionApplicationModule.NEW_LOGIN_SPLASH_ACTIVITY)
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    IFeatureNavigation featureNavigation;

    private NewLoginSplashViewModel viewModel;
    private ActivityNewLoginSplashBinding binding;

    @Override
    protected void onInjected() {
        super.onInjected();
        // The view model is created at injection time, and onCreate observes it right after
        // super.onCreate. Injection therefore has to be done by the time super.onCreate returns.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(NewLoginSplashViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewLoginSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.signInBT.setOnClickListener(this::onSignInClicked);
        // Two sign-in views share one handler, so either of them opens the same login feature.
        binding.signInBtn.setOnClickListener(this::onSignInClicked);

        viewModel.getFinishingFeatureEventLiveData().observe(this, this::onFinishingFeatureEvent);
        viewModel.getGotUserLocale().observe(this, this::onGotUserLocale);
    }

    private void onSignInClicked(View view) {
        featureNavigation.navigate(this, new FeatureNewLoginActivity(null, null, null, false, false, false));
    }

    /**
     * A signed-in user with no enterprise yet goes to the work profile. The event comes empty when
     * there is an enterprise; onGotUserLocale, which follows, takes that user home.
     */
    private void onFinishingFeatureEvent(SingleEvent<IActivityFeature> event) {
        final IActivityFeature feature = event.getValue();
        if (feature == null) {
            return;
        }
        featureNavigation.navigate(this, feature);
        finish();
    }

    private void onGotUserLocale(SingleEvent<Boolean> event) {
        // The isFinishing check stops a user whom onFinishingFeatureEvent has already sent to a
        // feature from also being sent home.
        if (event.getValue() == null || isFinishing()) {
            return;
        }
        // Logged in means the stored isLoggedIn preference equals "1". Any other value, or none,
        // leaves the user here to sign in.
        if ("1".equals(mPrefsManager.get("isLoggedIn"))) {
            featureNavigation.navigate(this, new FeatureHomeActivity());
            finish();
        }
    }
}
