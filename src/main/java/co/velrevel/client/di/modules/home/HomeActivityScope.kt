package co.velrevel.client.di.modules.home

import javax.inject.Scope

/**
 * Custom Dagger scope of the home screen's subcomponent; bindings annotated with it live once per
 * home screen injection and are shared by its tab fragments.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeActivityScope
