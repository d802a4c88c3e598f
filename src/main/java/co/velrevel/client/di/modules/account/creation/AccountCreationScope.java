package co.velrevel.client.di.modules.account.creation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Custom Dagger scope; bindings annotated with it live once per component carrying this scope. The
 * login splash screen's injector carries it too.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AccountCreationScope {
}
