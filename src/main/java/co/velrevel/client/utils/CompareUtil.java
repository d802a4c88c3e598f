/*
 * A static helper that compares two nullable strings without regard to case.
 */
package co.velrevel.client.utils;

import androidx.annotation.Nullable;

public final class CompareUtil {

    private CompareUtil() {
    }

    /**
     * Null-safe: two nulls are equal, a null and a text are not.
     */
    public static boolean equalsIgnoreCase(@Nullable String first, @Nullable String second) {
        if (first == null) {
            return second == null;
        }
        // String.equalsIgnoreCase returns false for a null argument, so a text against null is
        // unequal.
        return first.equalsIgnoreCase(second);
    }
}
