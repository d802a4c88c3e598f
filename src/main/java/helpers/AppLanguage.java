/*
 * Returns a context whose resources follow the stored language setting; callers use it in place of
 * the one they passed in.
 */
package helpers;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app in the language stored in the settings ("language", such as "es" or "en_US"): a context
 * whose resources are in that language, for the screens and the string resolver.
 */
public final class AppLanguage {

    private AppLanguage() {
    }

    public static Context apply(Context base) {
        String language = new LegionPrefsManager(base).get("language");
        if (language == null) {
            return base;
        }
        // Underscores become hyphens to form a tag. Only the language part is compared with the
        // first configured locale, so en_US on an en device returns base as it is.
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        if (locale.getLanguage().equals(base.getResources().getConfiguration().getLocales().get(0).getLanguage())) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
