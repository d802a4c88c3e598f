/*
 * An immutable AutoValue result of a worker operation: a success flag and an optional cause.
 */
package co.velrevel.client.managers;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Whether a worker operation went through, and what stopped it when it did not.
 */
@AutoValue
public abstract class OperationResult {

    /**
     * The throwable may be null, as in create(true, null); AutoValue generates equals and hashCode
     * over both fields.
     */
    public static OperationResult create(boolean isSuccess, @Nullable Throwable throwable) {
        return new AutoValue_OperationResult(isSuccess, throwable);
    }

    public abstract boolean getIsSuccess();

    @Nullable
    public abstract Throwable getThrowable();
}
