/*
 * Dagger MembersInjector that fills the injectable fields of a ViewAnnouncementFragment from nine
 * providers. The providers are stored at construction and queried on each injectMembers call, so
 * every injection takes whatever instance each provider supplies at that moment. Fields are set in
 * hierarchy order: first those of AbstractDaggerFragment, then BaseViewModelFragment, then
 * BaseAnnouncementFragment, and last the fragment's own typefaceResolver.
 */
package co.velrevel.client.announcement.features.viewer.gfe;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.announcement.IAnnouncementNavigation;
import co.velrevel.client.announcement.features.common.BaseAnnouncementFragment_MembersInjector;
import co.velrevel.client.base.interfaces.ITypefaceResolver;
import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class ViewAnnouncementFragment_MembersInjector
        implements MembersInjector<ViewAnnouncementFragment> {
    /**
     * The first five providers feed fields declared by AbstractDaggerFragment; the rest serve the
     * base view-model fragment, the base announcement fragment and this fragment, in that order.
     */
    private final Provider<LegionPrefsManager> prefsManagerProvider;
    private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<IFastLogger> fastLoggerProvider;
    private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;
    private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;
    private final Provider<IAnnouncementNavigation> mNavigationProvider;
    private final Provider<ITypefaceResolver> typefaceResolverProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs, so building the
     * injector creates none of the dependencies.
     */
    public ViewAnnouncementFragment_MembersInjector(
            Provider<LegionPrefsManager> prefsManagerProvider,
            Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
            Provider<Context> contextProvider,
            Provider<IFastLogger> fastLoggerProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<ISigningOutUseCase> signingOutUseCaseProvider,
            Provider<ViewModelProvider.Factory> mFactoryProvider,
            Provider<IAnnouncementNavigation> mNavigationProvider,
            Provider<ITypefaceResolver> typefaceResolverProvider) {
        this.prefsManagerProvider = prefsManagerProvider;
        this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
        this.contextProvider = contextProvider;
        this.fastLoggerProvider = fastLoggerProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.signingOutUseCaseProvider = signingOutUseCaseProvider;
        this.mFactoryProvider = mFactoryProvider;
        this.mNavigationProvider = mNavigationProvider;
        this.typefaceResolverProvider = typefaceResolverProvider;
    }

    /**
     * Static factory that forwards the providers unchanged and in the same order to the
     * constructor, with no extra checks.
     */
    public static MembersInjector<ViewAnnouncementFragment> create(
            Provider<LegionPrefsManager> prefsManagerProvider,
            Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
            Provider<Context> contextProvider,
            Provider<IFastLogger> fastLoggerProvider,
            Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
            Provider<ISigningOutUseCase> signingOutUseCaseProvider,
            Provider<ViewModelProvider.Factory> mFactoryProvider,
            Provider<IAnnouncementNavigation> mNavigationProvider,
            Provider<ITypefaceResolver> typefaceResolverProvider) {
        return new ViewAnnouncementFragment_MembersInjector(
                prefsManagerProvider,
                softKeyboardHandlerProvider,
                contextProvider,
                fastLoggerProvider,
                fragmentInjectorProvider,
                signingOutUseCaseProvider,
                mFactoryProvider,
                mNavigationProvider,
                typefaceResolverProvider);
    }

    /**
     * Each field is set through the static helper of the class that declares it, so this injector
     * does not need access to superclass fields itself. get() is called once per field on every
     * call.
     */
    @Override
    public void injectMembers(ViewAnnouncementFragment instance) {
        AbstractDaggerFragment_MembersInjector.injectPrefsManager(
                instance, prefsManagerProvider.get());
        AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(
                instance, softKeyboardHandlerProvider.get());
        AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
        AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
        AbstractDaggerFragment_MembersInjector.injectFragmentInjector(
                instance, fragmentInjectorProvider.get());
        BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(
                instance, signingOutUseCaseProvider.get());
        BaseAnnouncementFragment_MembersInjector.injectMFactory(instance, mFactoryProvider.get());
        BaseAnnouncementFragment_MembersInjector.injectMNavigation(
                instance, mNavigationProvider.get());
        injectTypefaceResolver(instance, typefaceResolverProvider.get());
    }

    /**
     * A static helper in the same style as the superclass helpers called above. It lets other code
     * set this field without an injector instance, and it writes the field directly with no null
     * check.
     */
    public static void injectTypefaceResolver(
            ViewAnnouncementFragment instance, ITypefaceResolver typefaceResolver) {
        instance.typefaceResolver = typefaceResolver;
    }
}
