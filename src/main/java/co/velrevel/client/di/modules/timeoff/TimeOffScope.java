package co.velrevel.client.di.modules.timeoff;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The time off screen's scope. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface TimeOffScope {
}
