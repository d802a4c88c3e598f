/*
 * Fills the injected fields of a CommonAccessRequestFragment from eight providers. Inherited
 * fields are set through the static setters of the two base-class injectors, and the fragment's
 * own view-model factory and serializer through setters in this class. Each injectMembers call
 * asks every provider for a value again, so whether the same object is reused is decided by the
 * provider.
 */
package tabs.home.teammember.view.widgets.clocking.runtimepermissions.container;

import android.content.Context;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

import utils.wrappers.ISerializer;

public final class CommonAccessRequestFragment_MembersInjector implements MembersInjector<CommonAccessRequestFragment> {
    /**
     * The first five providers feed fields of the abstract dagger fragment base, the sixth feeds
     * the base view-model fragment, and the last two feed this fragment.
     */
    private final Provider<LegionPrefsManager> prefsManagerProvider;

    private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<IFastLogger> fastLoggerProvider;

    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

    private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

    private final Provider<CommonAccessRequestViewModel.Factory> factoryProvider;

    private final Provider<ISerializer> serializerProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public CommonAccessRequestFragment_MembersInjector(Provider<LegionPrefsManager> prefsManagerProvider, Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider, Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider, Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider, Provider<ISigningOutUseCase> signingOutUseCaseProvider, Provider<CommonAccessRequestViewModel.Factory> factoryProvider, Provider<ISerializer> serializerProvider) {
        this.prefsManagerProvider = prefsManagerProvider;
        this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
        this.contextProvider = contextProvider;
        this.fastLoggerProvider = fastLoggerProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.signingOutUseCaseProvider = signingOutUseCaseProvider;
        this.factoryProvider = factoryProvider;
        this.serializerProvider = serializerProvider;
    }

    public static MembersInjector<CommonAccessRequestFragment> create(Provider<LegionPrefsManager> prefsManagerProvider, Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider, Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider, Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider, Provider<ISigningOutUseCase> signingOutUseCaseProvider, Provider<CommonAccessRequestViewModel.Factory> factoryProvider, Provider<ISerializer> serializerProvider) {
        // Static factory that takes the same parameters, in the same order, as the constructor.
        return new CommonAccessRequestFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, factoryProvider, serializerProvider);
    }

    @Override
    public void injectMembers(CommonAccessRequestFragment instance) {
        // Base-class fields are filled first and the fragment's own fields last; each call fetches
        // a fresh value from its provider at that moment.
        AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
        AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
        AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
        AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
        AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
        // These two are static, so any code holding a fragment and a value can set just one field
        // without a full injection pass.
        injectFactory(instance, factoryProvider.get());
        injectSerializer(instance, serializerProvider.get());
    }

    public static void injectFactory(CommonAccessRequestFragment instance,
                                     CommonAccessRequestViewModel.Factory factory) {
        // The field is written directly, so it must be non-private and visible from this package
        // for this to compile, and a null argument is stored as is.
        instance.factory = factory;
    }

    public static void injectSerializer(CommonAccessRequestFragment instance, ISerializer serializer) {
        // Same direct assignment as injectFactory, for the serializer field.
        instance.serializer = serializer;
    }
}
