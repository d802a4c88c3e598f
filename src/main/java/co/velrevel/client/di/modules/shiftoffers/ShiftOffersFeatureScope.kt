package co.velrevel.client.di.modules.shiftoffers

import javax.inject.Scope

/**
 * Scope of the shift offers screen's subcomponent, shared by the fragments it hosts.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ShiftOffersFeatureScope
