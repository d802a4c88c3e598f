/*
 * Keeps the Resources of a context with the chosen language applied, together with that
 * configuration's first locale, in volatile fields. The constructor fills both by calling
 * onLoggedInUserChange. Every getter reads whatever the last call stored, and volatile makes a
 * replacement visible to getters on other threads.
 */
package co.velrevel.client.base.implementations;

import android.content.Context;
import android.content.res.Resources;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.usecases.IFastLogger;

import helpers.AppLanguage;

import java.util.Locale;

/**
 * Resolves strings through the application's resources. The resources and their locale are taken
 * when it is built and again on each user change, so strings follow the language the signed-in
 * user chose (AppLanguage).
 */
public class StringResourcesResolver implements IStringResourcesResolver {

    private final Context context;
    private final IFastLogger fastLogger;

    private volatile Resources resources;
    private volatile Locale selectedLocale;

    public StringResourcesResolver(Context context, IFastLogger fastLogger) {
        this.context = context;
        this.fastLogger = fastLogger.with(this);
        onLoggedInUserChange();
    }

    @Override
    public void onLoggedInUserChange() {
        resources = AppLanguage.apply(context).getResources();
        // The first locale in the configuration is the preferred one. If the list is empty, get(0)
        // returns null and the JVM default locale is used instead.
        Locale locale = resources.getConfiguration().getLocales().get(0);
        selectedLocale = locale != null ? locale : Locale.getDefault();
        fastLogger.log("onLoggedInUserChange: locale " + selectedLocale);
    }

    @Override
    public String getString(int resId, Object... args) {
        // Formats with the current resources, so strings switch language as soon as
        // onLoggedInUserChange has run. The args are substituted into the resource's format
        // placeholders.
        return resources.getString(resId, args);
    }

    @Override
    public String getString(int resId) {
        return resources.getString(resId);
    }

    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        return resources.getQuantityString(id, quantity, formatArgs);
    }

    @Override
    public Locale getSelectedLocale() {
        return selectedLocale;
    }
}
