package com.sendbird.android.shadow.com.google.gson;

/** Stand-in for SendBird's shadowed Gson JsonParser (see JsonElement). */
public final class JsonParser {

    public JsonElement parse(String json) {
        try {
            return new JsonElement(com.google.gson.JsonParser.parseString(json));
        } catch (com.google.gson.JsonSyntaxException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
