/*
 * Resolves strings from the app's resources under a fixed locale chosen at construction, rather
 * than the device's current one. The constructor copies the current configuration, sets the locale
 * on the copy and keeps the Resources of a context built from it; all three getters read from
 * those Resources.
 */
package co.velrevel.client.base.implementations;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;

import java.util.Locale;

public class TestStringResourceResolver implements IStringResourcesResolver {

	private final Resources resources;

	public TestStringResourceResolver(Context context, Locale locale) {
		Configuration configuration = context.getResources().getConfiguration();
		Configuration newConfiguration = new Configuration(configuration);
		newConfiguration.setLocale(locale);
		Context newWrapperContext = context.createConfigurationContext(newConfiguration);
		resources = newWrapperContext.getResources();
	}

	@Override
	public void onLoggedInUserChange() {
		// This always throws a RuntimeException, so any caller that signals a user change through
		// this resolver fails.
		throw new RuntimeException("STUB!");
	}

	@Override
	public String getString(int resId, Object... args) {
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
}
