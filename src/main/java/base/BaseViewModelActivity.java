/*
 * Gives an injected activity a view model and shows the errors that view model reports. Injection
 * runs onInjected, which copies the settings into prefsManager and builds the view model through
 * the subclass's createViewModel. onCreate then observes the view model's error events for this
 * activity's lifecycle. Each error event is read once and turned into one reaction: offline
 * dialog, SSO screen, sign-out, maintenance message or contact popup.
 */
package base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.velrevel.client.account.ui.login.SsoExpiredActivity;
import co.velrevel.client.base.LegionError;

import helpers.LegionPrefsManager;

import utils.LegionUtils;

/**
 * An activity with a view model of its own. The view model is created right after injection
 * (createViewModel), and the errors it reports are shown here.
 */
public abstract class BaseViewModelActivity<VM extends BaseViewModel> extends BaseDaggerActivity {

    protected VM viewModel;

    /** The injected settings, under the name the screens use. */
    protected LegionPrefsManager prefsManager;

    @NonNull
    protected abstract VM createViewModel();

    @Override
    protected void onInjected() {
        super.onInjected();
        prefsManager = mPrefsManager;
        viewModel = createViewModel();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs viewModel already set by onInjected. Observing with this activity as owner stops
        // delivery once it is destroyed.
        viewModel.getLegionErrorLiveData().observe(this, this::handleLegionError);
    }

    private void handleLegionError(@Nullable SingleEvent<LegionError> event) {
        LegionError legionError = event == null ? null : event.getValue();
        if (legionError == null) {
            return;
        }
        fastLogger.log(this, "handleLegionError " + legionError);
        // The first matching case wins. An error that is both a network error and carries an
        // errorCode shows only the offline dialog; one matching no case is logged and nothing
        // more.
        if (legionError.isNetwork) {
            LegionUtils.showOfflineDialog(this);
        } else if (legionError.isSSOSessionExpired) {
            startActivity(new Intent(this, SsoExpiredActivity.class));
        } else if (legionError.isSessionExpired) {
            LegionUtils.doLogoutDueInvalidSessionId(this);
        } else if (legionError.serverMaintenance != null) {
            LegionUtils.showDialog(this, legionError.serverMaintenance.getErrorMessage(), false);
        } else if (legionError.isServerError || legionError.errorCode != null) {
            LegionUtils.showContactUsPopup(this);
        }
    }
}
