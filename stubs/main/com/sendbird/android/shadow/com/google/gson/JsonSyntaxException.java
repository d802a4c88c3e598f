package com.sendbird.android.shadow.com.google.gson;

/** Stand-in for SendBird's shadowed Gson JsonSyntaxException (see JsonElement). */
public class JsonSyntaxException extends RuntimeException {

    /**
     * Only a cause is taken here, unlike Gson, which also accepts a message.
     */
    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
