/*
 * Declares a runtime-retained injection scope annotation for onboard-success bindings.
 */
package co.velrevel.client.di.modules.onboardSuccess

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardSuccessScope
