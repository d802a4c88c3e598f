package co.velrevel.client.di.modules.pay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The pay screen's scope. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LegionPayScope {
}
