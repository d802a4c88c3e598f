/*
 * Makes a @Binds @IntoMap method contribute one entry to a Map<Class<? extends ViewModel>,
 * Provider<ViewModel>>, keyed by the class given in value.
 */
package co.velrevel.client.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Map key of a view model bound into the map of view model providers that the screens' view model
 * factories (BaseViewModelFactory) create from.
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface ViewModelKey {
    // Two bindings with the same class in one component are a duplicate map key, and Dagger
    // rejects them at compile time.
    Class<? extends ViewModel> value();
}
