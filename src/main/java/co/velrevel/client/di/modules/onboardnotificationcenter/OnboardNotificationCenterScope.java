package co.velrevel.client.di.modules.onboardnotificationcenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of the onboarding notification center fragment's injector. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface OnboardNotificationCenterScope {
}
