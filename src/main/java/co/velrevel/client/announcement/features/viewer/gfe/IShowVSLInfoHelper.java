/*
 * Adds a default handler that shows a dismissible voluntary standby list info dialog with a single
 * OK button. Implementers supply getString and getChildFragmentManager. The dialog's button
 * callbacks default to doing nothing.
 */
package co.velrevel.client.announcement.features.viewer.gfe;

import android.graphics.Color;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.ui.dialogs.base.BaseWarningDialogFragment;

public interface IShowVSLInfoHelper extends BaseWarningDialogFragment.ICallback {

    String getString(@StringRes int resId);

    FragmentManager getChildFragmentManager();

    default void onLeftButtonClick(String tag) {
    }

    default void onRightButtonClick(String tag) {
    }

    default void handleVSLInfoDialogEvent(SingleEvent<Boolean> event) {
        // Any event carrying a non-null value shows the same dialog, whether that value is true or
        // false.
        if (event != null && event.getValue() != null) {
            //show dialog
            new BaseWarningDialogFragment.DialogBuilder(getChildFragmentManager())
                    .setCancellable(true)
                    .setLeftButtonLabel(getString(R.string.Ok))
                    .setMessage(this.getString(R.string.vsl_info))
                    .setTitle(this.getString(R.string.voluntary_standby_list))
                    .hideIcon()
                    .setButtonTextColor(Color.rgb(0, 121, 255))
                    .show(IShowVSLInfoHelper.this);
        }
    }
}
