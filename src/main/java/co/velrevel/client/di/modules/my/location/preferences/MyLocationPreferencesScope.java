package co.velrevel.client.di.modules.my.location.preferences;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** One my locations screen. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MyLocationPreferencesScope {
}
