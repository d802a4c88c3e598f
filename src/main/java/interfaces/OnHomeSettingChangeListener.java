/*
 * Two callbacks: one when loading finishes, and one per change saying whether it was saved.
 */
package interfaces;

/** Told when the home location's settings have loaded and when the user changes one. */
public interface OnHomeSettingChangeListener {

    void onLoadComplete();

    void onSettingChanged(boolean saved);
}
