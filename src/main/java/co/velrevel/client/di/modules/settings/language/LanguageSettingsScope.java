package co.velrevel.client.di.modules.settings.language;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of the injector of the screen this module's package is for. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LanguageSettingsScope {
}
