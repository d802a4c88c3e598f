package co.velrevel.client.di.modules.featureEnablement;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of the feature enablement fragment's injector. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureEnablementScope {
}
