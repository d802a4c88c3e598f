/*
 * A static-only helper with a private constructor; it sets a dialog window's background color when
 * the dialog has a window.
 */
package utils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.ColorInt;

/**
 * Helpers for the app's dialogs.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Paints the dialog window's background, e.g. transparent so only the dialog's own layout
     * shows. Done before show() it takes effect when the window is created.
     */
    public static void setWindowBackgroundColor(Dialog dialog, @ColorInt int color) {
        Window window = dialog.getWindow();
        // getWindow can return null, and then the call does nothing.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
