/*
 * Writes to Android logcat, either under a fixed default tag or under the simple class name of an
 * owner or caller. with returns a new logger whose tag is fixed to the owner's name, and the
 * one-argument log uses that tag. The caller forms compute a tag on every call and fall back to
 * the logger's own tag only for a null or anonymous caller.
 */
package co.velrevel.client.usecases.impl;

import android.util.Log;

import co.velrevel.client.usecases.IFastLogger;

import javax.inject.Inject;

/**
 * Writes to logcat. The tag is the simple class name of the owner (with) or of the caller.
 */
public class FastLogger implements IFastLogger {

    private static final String DEFAULT_TAG = "Legion";

    private final String tag;

    @Inject
    public FastLogger() {
        this(DEFAULT_TAG);
    }

    private FastLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public IFastLogger with(Object owner) {
        return new FastLogger(tagOf(owner));
    }

    @Override
    public void log(String message) {
        // String.valueOf turns a null message into "null", since Log.d needs a non-null text.
        Log.d(tag, String.valueOf(message));
    }

    @Override
    public void log(Object caller, String message) {
        Log.d(tagOf(caller), String.valueOf(message));
    }

    @Override
    public void log(Object caller, String message, Throwable throwable) {
        Log.w(tagOf(caller), String.valueOf(message), throwable);
    }

    @Override
    public void safeCrashlytics(Throwable throwable) {
        try {
            // The report goes to logcat at error level under this logger's tag, and anything
            // thrown while logging is swallowed.
            Log.e(tag, "non-fatal", throwable);
        } catch (Exception ignored) {
        }
    }

    private String tagOf(Object owner) {
        if (owner == null) {
            return tag;
        }
        // A Class is named as itself and any other object by its runtime class, so with(this) and
        // with the class literal give the same tag.
        String name = owner instanceof Class ? ((Class<?>) owner).getSimpleName() : owner.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so they get the current tag instead.
        return name.isEmpty() ? tag : name;
    }
}
