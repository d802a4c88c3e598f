/*
 * Reads the first locale of the current resource configuration and falls back to the JVM default
 * when the list has none. getApplicationLocale reduces that locale to its language code.
 */
package co.velrevel.client.usecases.impl;

import android.content.Context;

import co.velrevel.client.usecases.IApplicationLocaleProvider;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The locale the app's resources are shown in.
 */
public class ApplicationLocaleProvider implements IApplicationLocaleProvider {

    private final Context context;

    @Inject
    public ApplicationLocaleProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getApplicationLocale() {
        // Only the language is kept, so a locale for English as used in Canada gives "en".
        return getApplicationLocaleObject().getLanguage();
    }

    @Override
    public Locale getApplicationLocaleObject() {
        // LocaleList.get returns null for an index past the end, so an empty list reaches the
        // fallback below.
        final Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale != null ? locale : Locale.getDefault();
    }
}
