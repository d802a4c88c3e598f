package co.velrevel.client.di.modules.instantPayBanner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The instant pay banner's scope. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface InstantPayBannerScope {
}
