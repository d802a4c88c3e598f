package com.sendbird.android.shadow.com.google.gson;

/** Stand-in for SendBird's shadowed Gson JsonArray (see JsonElement). */
public final class JsonArray extends JsonElement {

    public JsonArray() {
        this(new com.google.gson.JsonArray());
    }

    JsonArray(com.google.gson.JsonArray array) {
        super(array);
    }

    public int size() {
        return ((com.google.gson.JsonArray) element).size();
    }

    public JsonElement get(int index) {
        // Always a plain JsonElement wrapper, so an instanceof JsonObject check fails, unlike
        // Gson.
        return new JsonElement(((com.google.gson.JsonArray) element).get(index));
    }

    public void add(String value) {
        ((com.google.gson.JsonArray) element).add(value);
    }
}
