/*
 * Implementers receive only the extras, never the Intent or a Context.
 */
package ui.broadcasts;

import android.os.Bundle;

/**
 * Takes the extras of a broadcast it was registered for.
 */
public interface IReceiver {

    void onReceive(Bundle extras);
}
