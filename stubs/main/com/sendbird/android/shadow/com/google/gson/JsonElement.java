package com.sendbird.android.shadow.com.google.gson;

/**
 * Stand-in for the SendBird SDK's shadowed copy of Gson (the SDK is not served): these classes wrap
 * Gson's own, which is on the class path, with only the members called.
 */
public class JsonElement {

    final com.google.gson.JsonElement element;

    JsonElement(com.google.gson.JsonElement element) {
        this.element = element;
    }

    public JsonObject getAsJsonObject() {
        return new JsonObject(element.getAsJsonObject());
    }

    public JsonArray getAsJsonArray() {
        return new JsonArray(element.getAsJsonArray());
    }

    public String getAsString() {
        return element.getAsString();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
