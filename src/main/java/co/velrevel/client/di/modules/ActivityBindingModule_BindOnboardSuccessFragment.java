package co.velrevel.client.di.modules;

import co.velrevel.client.di.modules.onboardSuccess.OnboardSuccessScope;
import co.velrevel.client.di.modules.onboardSuccess.OnboardSuccessViewModelModule;
import co.velrevel.client.fragments.onboardSuccess.OnboardSuccessFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the OnboardSuccessFragment subcomponent with Dagger and binds its
 * AndroidInjector factory into the injector map keyed by the fragment class.
 */
@dagger.Module(subcomponents = ActivityBindingModule_BindOnboardSuccessFragment.OnboardSuccessFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindOnboardSuccessFragment {


    /**
     * Private constructor keeps this module abstract-only; Dagger reads its annotations and never
     * instantiates it.
     */
    private ActivityBindingModule_BindOnboardSuccessFragment() {
    }

    /**
     * Maps OnboardSuccessFragment.class to the subcomponent factory, letting AndroidInjection find
     * the injector by the fragment's class; a second binding for the same key would fail the graph
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(OnboardSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardSuccessFragmentSubcomponent.Factory factory);


    /**
     * Subcomponent that injects the OnboardSuccessFragment, using the OnboardSuccessViewModelModule.
     */
    @OnboardSuccessScope
    @Subcomponent(modules = OnboardSuccessViewModelModule.class)
    public interface OnboardSuccessFragmentSubcomponent extends AndroidInjector<OnboardSuccessFragment> {

        /**
         * Dagger generates this factory; the subcomponent it creates lives in OnboardSuccessScope,
         * so scoped bindings are shared for one fragment injection only.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnboardSuccessFragment> {

        }
    }
}
