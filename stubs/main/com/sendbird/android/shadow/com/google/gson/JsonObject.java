package com.sendbird.android.shadow.com.google.gson;

/** Stand-in for SendBird's shadowed Gson JsonObject (see JsonElement). */
public final class JsonObject extends JsonElement {

    public JsonObject() {
        this(new com.google.gson.JsonObject());
    }

    JsonObject(com.google.gson.JsonObject object) {
        super(object);
    }

    public JsonElement get(String name) {
        final com.google.gson.JsonElement value = ((com.google.gson.JsonObject) element).get(name);
        return value == null ? null : new JsonElement(value);
    }

    public void addProperty(String name, String value) {
        ((com.google.gson.JsonObject) element).addProperty(name, value);
    }

    /**
     * A null value throws here, unlike Gson, which stores JsonNull for it.
     */
    public void add(String name, JsonElement value) {
        ((com.google.gson.JsonObject) element).add(name, value.element);
    }
}
