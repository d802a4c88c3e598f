/*
 * Single-method callback that CustomTextWatcher feeds with the field's whole text.
 */
package ui

/** Told the text of an edit field after each change. */
interface AfterTextChangedListener {
    fun afterTextChanged(text: String)
}
