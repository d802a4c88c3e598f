package co.velrevel.client.di.modules.shift.details;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * What lives as long as one shift details screen.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureShiftDetailsScope {
}
