/*
 * String constants grouped in a nested class, both classes closed to instances by private
 * constructors; each key's text is the constant's own name.
 */
package utils;

/**
 * Names shared across screens.
 */
public final class LegionConstants {

    private LegionConstants() {
    }

    /**
     * Keys of intent extras and result bundles.
     */
    public static final class Extras_Keys {

        /** The chat a screen opens on. */
        public static final String CHAT_ID = "CHAT_ID";

        /** The shift notes the notes editor hands back. */
        public static final String NOTES = "NOTES";

        private Extras_Keys() {
        }
    }
}
