package co.velrevel.client.di.modules.news;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The lifetime of the news feed screen's subcomponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface NewsFeatureScope {
}
