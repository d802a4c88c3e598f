/*
 * Fills a MessageAnnouncementCreateFragment's injected fields when Dagger calls injectMembers on
 * it. Eleven providers are held from construction and read with get() only during injection. Five
 * inherited fields are set through AbstractDaggerFragment_MembersInjector, and the signing-out use
 * case through BaseViewModelFragment_MembersInjector. After those come the fragment's own fields:
 * a logger, two int arrays, the view-model factory and the feature navigation.
 */
package co.velrevel.client.chat.messageannouncementfeature.create;

import android.content.Context;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Named;
import javax.inject.Provider;

public final class MessageAnnouncementCreateFragment_MembersInjector implements MembersInjector<MessageAnnouncementCreateFragment> {
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  /**
   * Second IFastLogger provider. Its value goes to the fragment's own fastLogger field, while
   * fastLoggerProvider fills the inherited one.
   */
  private final Provider<IFastLogger> fastLoggerProvider2;

  private final Provider<int[]> labelsProvider;

  private final Provider<int[]> iconsProvider;

  /**
   * Provides the MessageAnnouncementCreateViewModelFactory that ends up in the fragment's factory
   * field.
   */
  private final Provider<MessageAnnouncementCreateViewModel.MessageAnnouncementCreateViewModelFactory> factoryProvider;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  public MessageAnnouncementCreateFragment_MembersInjector(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> fastLoggerProvider2, Provider<int[]> labelsProvider,
      Provider<int[]> iconsProvider,
      Provider<MessageAnnouncementCreateViewModel.MessageAnnouncementCreateViewModelFactory> factoryProvider,
      Provider<IFeatureNavigation> featureNavigationProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.signingOutUseCaseProvider = signingOutUseCaseProvider;
    this.fastLoggerProvider2 = fastLoggerProvider2;
    this.labelsProvider = labelsProvider;
    this.iconsProvider = iconsProvider;
    this.factoryProvider = factoryProvider;
    this.featureNavigationProvider = featureNavigationProvider;
  }

  /**
   * Static entry that only wraps the providers. The eleven arguments must follow constructor
   * order, where the two IFastLogger and the two int[] parameters could be swapped without a
   * compile error.
   */
  public static MembersInjector<MessageAnnouncementCreateFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<IFastLogger> fastLoggerProvider2, Provider<int[]> labelsProvider,
      Provider<int[]> iconsProvider,
      Provider<MessageAnnouncementCreateViewModel.MessageAnnouncementCreateViewModelFactory> factoryProvider,
      Provider<IFeatureNavigation> featureNavigationProvider) {
    return new MessageAnnouncementCreateFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, fastLoggerProvider2, labelsProvider, iconsProvider, factoryProvider, featureNavigationProvider);
  }

  @Override
  public void injectMembers(MessageAnnouncementCreateFragment instance) {
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
    injectFastLogger(instance, fastLoggerProvider2.get());
    injectLabels(instance, labelsProvider.get());
    injectIcons(instance, iconsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
  }

  public static void injectFastLogger(MessageAnnouncementCreateFragment instance,
      IFastLogger fastLogger) {
    instance.fastLogger = fastLogger;
  }

  /**
   * Stores the given array reference as the fragment's labels, and the ATTACHMENT_LABELS_WITH_PDF
   * qualifier selects which int[] binding feeds it.
   */
  @Named("ATTACHMENT_LABELS_WITH_PDF")
  public static void injectLabels(MessageAnnouncementCreateFragment instance, int[] labels) {
    instance.labels = labels;
  }

  /**
   * Works like injectLabels but for the icons array, which the ATTACHMENT_ICONS_WITH_PDF qualifier
   * selects.
   */
  @Named("ATTACHMENT_ICONS_WITH_PDF")
  public static void injectIcons(MessageAnnouncementCreateFragment instance, int[] icons) {
    instance.icons = icons;
  }

  public static void injectFactory(MessageAnnouncementCreateFragment instance,
      MessageAnnouncementCreateViewModel.MessageAnnouncementCreateViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Plain field write with no null check, like the other static setters here.
   */
  public static void injectFeatureNavigation(MessageAnnouncementCreateFragment instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }
}
