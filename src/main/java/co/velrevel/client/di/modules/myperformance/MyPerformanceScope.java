package co.velrevel.client.di.modules.myperformance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of the performance screen's injector, which the notification center's reuses. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MyPerformanceScope {
}
