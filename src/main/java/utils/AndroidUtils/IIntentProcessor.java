/*
 * An interface for building an explicit intent to an activity class, adding typed extras to it,
 * and reading Parcelable or Serializable extras back as a requested class.
 */
package utils.AndroidUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Builds intents and reads their extras.
 */
public interface IIntentProcessor {

    Intent provideIntent(Context packageContext, Class<? extends Activity> cls);

    <T> Intent addProperty(Intent intent, String key, T value);

    <Parcel extends Parcelable> Parcel extractParcelable(Intent intent, String key, Class<Parcel> cls);

    <Parcel extends Serializable> Parcel extractSerializable(Intent intent, String key, Class<Parcel> cls);
}
