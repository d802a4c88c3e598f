/*
 * Supplies every Language constant as a list, in declaration order.
 */
package co.velrevel.client.di.modules.settings.language;

import co.velrevel.client.models.local.Language;

import dagger.Module;
import dagger.Provides;

import java.util.Arrays;
import java.util.List;

/** The languages the language settings screen offers. */
@Module
public abstract class LanguageSettingsModule {

    @Provides
    static List<Language> provideLanguages() {
        // Fixed-size list over a fresh values() array; add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(Language.values());
    }
}
