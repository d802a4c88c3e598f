/*
 * Subclasses the AppCompat edit field only to change what the keyboard is told when an input
 * connection opens. After the superclass fills in the editor info, the no-enter-action flag is
 * removed, while the field keeps whatever multi-line input type it has.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line text field whose keyboard shows its IME action (for example Done) instead of a
 * new-line key; the text still wraps over several lines.
 */
public class ActionEditText extends AppCompatEditText {

    public ActionEditText(Context context) {
        super(context);
    }

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The superclass has to run first because it sets that flag from the input type; clearing
        // it earlier would simply be overwritten.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // A multi-line field asks the keyboard for no action key; this takes that flag back off.
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }
}
