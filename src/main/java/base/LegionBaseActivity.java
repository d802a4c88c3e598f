/*
 * Base of the app's activities. It wraps the base context with the chosen language before any
 * resources are read, gives each activity a logger tagged with it, and routes progress and error
 * dialogs through LegionUtils with this activity as host.
 */
package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import co.velrevel.client.ui.dialogs.RegularMessagePopupArguments;
import co.velrevel.client.usecases.IFastLogger;
import co.velrevel.client.usecases.impl.FastLogger;

import helpers.AppLanguage;

import utils.LegionUtils;

/**
 * Base of the app's activities: a logger tagged with the activity, a progress indicator and an
 * error message of its own.
 */
public abstract class LegionBaseActivity extends AppCompatActivity {

    /**
     * Created with the activity object itself before onCreate, so it can log from any lifecycle
     * callback.
     */
    protected final IFastLogger fastLogger = new FastLogger().with(this);

    /** The screen shows in the language the user chose. */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppLanguage.apply(newBase));
    }

    public void showProgress() {
        LegionUtils.showProgressDialog(this);
    }

    public void hideProgress() {
        LegionUtils.hideProgressDialog(this);
    }

    /**
     * Shows a failure (for example a screen that could not be opened) to the user.
     */
    public void showCustomException(String message) {
        fastLogger.log(this, "showCustomException: " + message);
        LegionUtils.showDialog(this, message, true);
    }

    /** The positive button of a regular message popup over this screen; a screen that asks one answers it. */
    public void onPositiveClicked(RegularMessagePopupArguments arguments) {
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, whatever path ends the activity, so no progress indicator
        // is left for a destroyed screen.
        LegionUtils.hideProgressDialog(this);
        super.onDestroy();
    }
}
