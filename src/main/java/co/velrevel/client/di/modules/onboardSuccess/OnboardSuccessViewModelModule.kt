/*
 * Dagger module that puts OnboardSuccessViewModel into the ViewModel map under its own class key.
 * It also exposes OnboardSuccessViewModelFactory as the ViewModelProvider.Factory named by
 * ONBOARD_SUCCESS, so injection sites must ask for the factory with that same qualifier.
 */
package co.velrevel.client.di.modules.onboardSuccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.velrevel.client.di.modules.ViewModelKey
import co.velrevel.client.fragments.onboardSuccess.OnboardSuccessViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module
abstract class OnboardSuccessViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(OnboardSuccessViewModel::class)
    abstract fun bindViewModel(viewModel: OnboardSuccessViewModel): ViewModel

    @Binds
    @Named(ONBOARD_SUCCESS)
    abstract fun bindViewModelFactory(viewModelFactory: OnboardSuccessViewModelFactory): ViewModelProvider.Factory

    companion object {
        const val ONBOARD_SUCCESS = "ONBOARD_SUCCESS"
    }
}
