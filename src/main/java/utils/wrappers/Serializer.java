/*
 * Implements ISerializer on a Moshi derived from the injected one, so the app's own adapters are
 * tried first. Each call asks that Moshi for an adapter of the requested type. serialize lets
 * errors propagate. The two read methods turn a null text, or any failure while decoding, into
 * null, so callers test for null instead of catching exceptions.
 */
package utils.wrappers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * ISerializer over the app's shared Moshi. Kotlin classes are read through their constructors
 * (KotlinJsonAdapterFactory, consulted after the app's own adapters).
 */
public class Serializer implements ISerializer {

    private final Moshi moshi;

    @Inject
    public Serializer(Moshi moshi) {
        // newBuilder leaves the injected Moshi unchanged, and addLast places the Kotlin reflection
        // factory after every factory already registered on it.
        this.moshi = moshi.newBuilder().addLast(new KotlinJsonAdapterFactory()).build();
    }

    @Override
    public <T> String serialize(Class<T> clazz, T object) {
        return moshi.adapter(clazz).toJson(object);
    }

    @Override
    public <T> T deserialize(Class<T> clazz, String json) {
        // A null text returns null before any adapter is looked up.
        if (json == null) {
            return null;
        }
        try {
            return moshi.adapter(clazz).fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public <T> List<T> deserializeList(Class<T> clazz, String json) {
        if (json == null) {
            return null;
        }
        // Types.newParameterizedType describes List<clazz>, so each element is decoded with
        // clazz's adapter rather than as a raw map.
        JsonAdapter<List<T>> adapter = moshi.adapter(Types.newParameterizedType(List.class, clazz));
        try {
            return adapter.fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }
}
