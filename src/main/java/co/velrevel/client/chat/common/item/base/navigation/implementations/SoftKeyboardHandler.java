/*
 * Asks the input method manager to hide the keyboard attached to an activity's window.
 */
package co.velrevel.client.chat.common.item.base.navigation.implementations;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;

import javax.inject.Inject;

/**
 * Hides the soft keyboard from the activity's focused view (or its window when nothing is
 * focused).
 */
public class SoftKeyboardHandler implements ISoftKeyboardHandler {

    @Inject
    SoftKeyboardHandler() {
    }

    @Override
    public void hideSoftKeyboard(Activity activity) {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service there is nothing to hide, so the call does nothing.
        if (inputMethodManager == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // Any view in the window gives the same window token, so the decor view stands in when no
        // view has focus; calling getWindowToken on null would throw.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // Flags 0 asks for no special hiding behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
