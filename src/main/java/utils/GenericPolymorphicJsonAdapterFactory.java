/*
 * A Moshi factory built through its Builder from a base class, a label key and label-to-class
 * pairs. create answers only for the base class and collects one adapter per distinct mapped
 * class, plus the base class's next adapter, into a PolymorphicAdapter. Reading scans a look-ahead
 * copy of the object for the label, then lets the chosen adapter read the untouched object.
 * Writing picks the adapter by the value's runtime class.
 */
package utils;

import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Reads a base class polymorphically: the value of one JSON key (for example "categorySubType")
 * picks the concrete class the object decodes as. Several labels may name the same class. An
 * object whose label is missing or unmapped decodes as the base class itself.
 */
public final class GenericPolymorphicJsonAdapterFactory implements JsonAdapter.Factory {

    private final Class<?> baseClass;
    private final String key;
    private final Map<String, Class<?>> labelToClass;

    private GenericPolymorphicJsonAdapterFactory(Builder builder) {
        this.baseClass = builder.baseClass;
        this.key = builder.key;
        // Copies the builder's map, so map calls made after build do not change this factory.
        this.labelToClass = new LinkedHashMap<>(builder.labelToClass);
    }

    @Nullable
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Only the base class itself; its subclasses get Moshi's ordinary class adapters, which
        // the polymorphic adapter uses to read and write them.
        if (!annotations.isEmpty() || Types.getRawType(type) != baseClass) {
            return null;
        }
        // nextAdapter skips this factory and returns the adapter Moshi would otherwise pick for
        // the base class; asking moshi.adapter for the base class would hand back this polymorphic
        // adapter again.
        JsonAdapter<Object> baseAdapter = moshi.nextAdapter(this, type, annotations);
        Map<Class<?>, JsonAdapter<Object>> adapters = new LinkedHashMap<>();
        for (Class<?> clazz : labelToClass.values()) {
            // Several labels can name one class, and this check builds that class's adapter once.
            if (!adapters.containsKey(clazz)) {
                @SuppressWarnings("unchecked")
                JsonAdapter<Object> adapter = (JsonAdapter<Object>) moshi.adapter(clazz);
                adapters.put(clazz, adapter);
            }
        }
        // nullSafe reads a JSON null as null and writes a null value as null without reaching the
        // polymorphic adapter.
        return new PolymorphicAdapter(key, labelToClass, adapters, baseAdapter).nullSafe();
    }

    private static final class PolymorphicAdapter extends JsonAdapter<Object> {

        private final String key;
        private final Map<String, Class<?>> labelToClass;
        private final Map<Class<?>, JsonAdapter<Object>> adapters;
        private final JsonAdapter<Object> baseAdapter;

        PolymorphicAdapter(String key, Map<String, Class<?>> labelToClass,
                           Map<Class<?>, JsonAdapter<Object>> adapters, JsonAdapter<Object> baseAdapter) {
            this.key = key;
            this.labelToClass = labelToClass;
            this.adapters = adapters;
            this.baseAdapter = baseAdapter;
        }

        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            String label = null;
            // A peeked reader looks ahead for the key without consuming the object.
            JsonReader peeked = reader.peekJson();
            // skipValue throws while failOnUnknown is on, and the scan skips every value that
            // comes before the key.
            peeked.setFailOnUnknown(false);
            try {
                peeked.beginObject();
                while (peeked.hasNext()) {
                    // The first entry named by the key that holds a string wins. A non-string
                    // value under the key is skipped like any other, so a later string entry with
                    // the same key can still supply the label.
                    if (key.equals(peeked.nextName()) && peeked.peek() == JsonReader.Token.STRING) {
                        label = peeked.nextString();
                        break;
                    }
                    peeked.skipValue();
                }
            } finally {
                // Closed in finally even when the scan throws; the original reader has not moved
                // and still sits at the start of the object.
                peeked.close();
            }
            // With map("a", A.class), an object whose key holds "a" reads through A's adapter; an
            // unmapped label such as "b", a missing key or a non-string value reads through
            // baseAdapter.
            Class<?> clazz = label == null ? null : labelToClass.get(label);
            if (clazz == null) {
                return baseAdapter.fromJson(reader);
            }
            // adapters holds an entry for every mapped class, so this lookup always finds one.
            return adapters.get(clazz).fromJson(reader);
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            // Lookup is by exact class, so a value whose own class is not mapped, such as a
            // subclass of a mapped class, is written by baseAdapter. No label is added here; it
            // appears only if the chosen adapter writes that field itself.
            JsonAdapter<Object> adapter = adapters.get(value.getClass());
            (adapter != null ? adapter : baseAdapter).toJson(writer, value);
        }
    }

    public static final class Builder {

        private final Class<?> baseClass;
        private String key;
        private final Map<String, Class<?>> labelToClass = new LinkedHashMap<>();

        public Builder(Class<?> baseClass) {
            this.baseClass = baseClass;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * A repeated label replaces its earlier class, and the map keeps the order in which labels
         * were first added.
         */
        public Builder map(String label, Class<?> clazz) {
            labelToClass.put(label, clazz);
            return this;
        }

        public GenericPolymorphicJsonAdapterFactory build() {
            return new GenericPolymorphicJsonAdapterFactory(this);
        }
    }
}
