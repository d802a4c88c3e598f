package co.velrevel.client.di.modules.announcements;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The lifetime of the announcement screen's subcomponent.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnouncementsScope {
}
