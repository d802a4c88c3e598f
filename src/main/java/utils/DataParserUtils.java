/*
 * Keeps the Moshi instance passed to its constructor; the class holds no other state.
 */
package utils;

import com.squareup.moshi.Moshi;

/**
 * Parsing helpers over the app's shared Moshi.
 */
public class DataParserUtils {

    private final Moshi moshi;

    public DataParserUtils(Moshi moshi) {
        this.moshi = moshi;
    }
}
