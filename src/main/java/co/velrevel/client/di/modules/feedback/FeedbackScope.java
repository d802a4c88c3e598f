package co.velrevel.client.di.modules.feedback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of the feedback form's injector. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FeedbackScope {
}
