/*
 * Only a default method is declared, so implementers inherit it unchanged. It guards against both
 * a missing Response and a missing error body before reading the body with string(). Any exception
 * while reading, not only an I/O one, turns into null.
 */
package co.velrevel.client.base.interfaces;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Reads the raw error body of a failed HTTP call.
 */
public interface IRawErrorExtractor {

    /**
     * The error body as text, or null when the call has none or it can't be read. The body can be
     * read once only.
     */
    default String extractRawError(HttpException httpException) {
        final Response<?> response = httpException.response();
        final ResponseBody errorBody = response == null ? null : response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            return errorBody.string();
        } catch (Exception e) {
            return null;
        }
    }
}
