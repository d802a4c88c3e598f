package utils.wrappers;

import java.util.List;

/**
 * JSON in and out of the app's model classes. A text that does not parse as the class reads as
 * null.
 */
public interface ISerializer {

    <T> String serialize(Class<T> clazz, T object);

    <T> T deserialize(Class<T> clazz, String json);

    <T> List<T> deserializeList(Class<T> clazz, String json);
}
