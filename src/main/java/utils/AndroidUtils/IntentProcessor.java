/*
 * Builds explicit Intents for Activity classes and moves values in and out of their extras.
 * addProperty stores a value under a key according to its runtime type. The two extract methods
 * read a Parcelable or Serializable extra back as the requested class. Both use the class-typed
 * getter on API 33 and later and the untyped getter on older versions, then cast the result. A
 * missing extra or a failed cast returns null instead of throwing, and a failed cast is also
 * logged.
 */
package utils.AndroidUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import co.velrevel.client.usecases.IFastLogger;

import java.io.Serializable;

import javax.inject.Inject;

public class IntentProcessor implements IIntentProcessor
{
    private final IFastLogger fastLogger;

    @Inject
    IntentProcessor(IFastLogger fastLogger)
    {
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Intent provideIntent(Context packageContext, Class<? extends Activity> cls)
    {
        return new Intent(packageContext, cls);
    }

    @Override
    public <T> Intent addProperty(Intent intent, String key, T value)
    {
        // A null value adds nothing, so any extra already stored under this key is kept.
        if ( value == null )
            return intent;

        // Integer and Long are also Serializable, so they are tested first to reach their own
        // putExtra overloads. Any other type that is neither Serializable nor Parcelable throws.
        if ( value instanceof Integer)
            intent.putExtra(key, (Integer) value);
        else if ( value instanceof Long)
            intent.putExtra(key, (Long) value);
        else if ( value instanceof Serializable)
            intent.putExtra(key, (Serializable) value);
        else if ( value instanceof Parcelable)
            intent.putExtra(key, (Parcelable) value);
        else
            throw new RuntimeException("Unsupported object " + value);

        // Returns the same Intent it was given, so calls can be chained.
        return intent;
    }

    @SuppressWarnings("deprecation")
    @Override
    public<Parcel extends Parcelable> Parcel extractParcelable(Intent intent, String key, Class<Parcel> cls)
    {
        Parcelable parcelable;
        // The class-typed getter exists from TIRAMISU (API 33). Older versions use the deprecated
        // untyped getter, hence the warning suppression.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU )
            parcelable = intent.getParcelableExtra(key, cls);
        else
            parcelable = intent.getParcelableExtra(key);

        if ( parcelable == null)
            return null;

        try
        {
            // On the untyped path the extra may be another Parcelable type; the cast then throws,
            // and the error is logged and turned into null.
            return cls.cast(parcelable);
        }
        catch (Exception e)
        {
            fastLogger.log(this, "extractParcelable", e);
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public<Parcel extends Serializable> Parcel extractSerializable(Intent intent, String key, Class<Parcel> cls)
    {
        Serializable serializable;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU )
            serializable = intent.getSerializableExtra(key, cls);
        else
            serializable = intent.getSerializableExtra(key);

        if ( serializable == null)
            return null;

        try
        {
            // Same handling as the Parcelable case: a stored Serializable of another type is
            // logged and returned as null.
            return cls.cast(serializable);
        }
        catch (Exception e)
        {
            fastLogger.log(this, "extractSerializable", e);
            return null;
        }
    }
}
