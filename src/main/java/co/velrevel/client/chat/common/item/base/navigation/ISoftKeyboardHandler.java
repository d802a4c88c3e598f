/*
 * Lets screens and fragments hide the soft keyboard of an activity.
 */
package co.velrevel.client.chat.common.item.base.navigation;

import android.app.Activity;

public interface ISoftKeyboardHandler {

    void hideSoftKeyboard(Activity activity);
}
