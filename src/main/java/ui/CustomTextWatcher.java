/*
 * Adapts the three-method TextWatcher to the one-method AfterTextChangedListener. The before and
 * during callbacks do nothing, and after each edit the whole Editable is turned into a String and
 * passed on.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells its listener the text of an edit field after each change.
 */
public class CustomTextWatcher implements TextWatcher {

    private final AfterTextChangedListener listener;

    public CustomTextWatcher(AfterTextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every change sends the full text, not just the edited part, and the listener must not be
        // null.
        listener.afterTextChanged(s.toString());
    }
}
