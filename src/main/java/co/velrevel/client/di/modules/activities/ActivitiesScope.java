package co.velrevel.client.di.modules.activities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The lifetime of the activities list's subcomponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivitiesScope {
}
