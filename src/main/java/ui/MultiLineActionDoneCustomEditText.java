/*
 * Sets multi-line, sentence-capitalised text and a Done action at construction. The ActionEditText
 * parent then clears the no-enter-action flag that a multi-line type brings, which lets Done
 * appear.
 */
package ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * A text field that wraps its text over several lines and whose keyboard key is Done (the reason
 * of a declined shift).
 */
public class MultiLineActionDoneCustomEditText extends ActionEditText {

    public MultiLineActionDoneCustomEditText(Context context) {
        super(context);
        init();
    }

    public MultiLineActionDoneCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiLineActionDoneCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // These run after the superclass constructors, so they replace any inputType or imeOptions
        // set in XML.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
}
