package co.velrevel.client.di.modules.browser;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of the in-app browser's injector. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface InAppBrowserScope {
}
