package co.velrevel.client.di.modules.messageannnouncementfeature;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The lifetime of the message announcement screen's subcomponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageAnnouncementFeatureScope {
}
