/*
 * Performs field injection for TimesheetFragment in the Dagger members-injector style. The
 * constructor or create stores one Provider per dependency, and injectMembers calls get() on each
 * one and writes the result into the fragment. Fields that belong to the base fragments are set
 * first through their own injectors, then this class's static inject methods set the fragment's
 * own fields. Because these methods assign fields directly, every injected field must stay
 * non-private and keep its name.
 */
package co.velrevel.client.timesheet;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModelFragment_MembersInjector;

import co.velrevel.client.base.features.IConversationFeatureFactory;
import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.base.interfaces.IRateAppBusinessLogic;
import co.velrevel.client.chat.business.ISigningOutUseCase;
import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.chat.common.item.features.common.AbstractDaggerFragment_MembersInjector;
import co.velrevel.client.usecases.IFastLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;
import helpers.pendo.PendoTracker;

import javax.inject.Named;
import javax.inject.Provider;

import utils.wrappers.ISerializer;

public final class TimesheetFragment_MembersInjector implements MembersInjector<TimesheetFragment> {
  /**
   * Two IFastLogger providers and two LegionPrefsManager providers are kept apart, because each
   * one feeds a different field: one in a base fragment and one in TimesheetFragment itself.
   */
  private final Provider<LegionPrefsManager> prefsManagerProvider;

  private final Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IFastLogger> fastLoggerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ISigningOutUseCase> signingOutUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  /**
   * Feeds TimesheetFragment's own fastLogger field, separate from the provider passed to the
   * base-class injector.
   */
  private final Provider<IFastLogger> fastLoggerProvider2;

  private final Provider<IRateAppBusinessLogic> rateAppBusinessLogicProvider;

  private final Provider<IConversationFeatureFactory> conversationFeatureFactoryProvider;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  /**
   * Feeds the fragment's legionPrefsManager field; prefsManagerProvider instead feeds the
   * base-class prefsManager.
   */
  private final Provider<LegionPrefsManager> legionPrefsManagerProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<PendoTracker> pendoTrackerProvider;

  public TimesheetFragment_MembersInjector(Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<IRateAppBusinessLogic> rateAppBusinessLogicProvider,
      Provider<IConversationFeatureFactory> conversationFeatureFactoryProvider,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<ISerializer> serializerProvider, Provider<PendoTracker> pendoTrackerProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.softKeyboardHandlerProvider = softKeyboardHandlerProvider;
    this.contextProvider = contextProvider;
    this.fastLoggerProvider = fastLoggerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.signingOutUseCaseProvider = signingOutUseCaseProvider;
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.fastLoggerProvider2 = fastLoggerProvider2;
    this.rateAppBusinessLogicProvider = rateAppBusinessLogicProvider;
    this.conversationFeatureFactoryProvider = conversationFeatureFactoryProvider;
    this.featureNavigationProvider = featureNavigationProvider;
    this.legionPrefsManagerProvider = legionPrefsManagerProvider;
    this.serializerProvider = serializerProvider;
    this.pendoTrackerProvider = pendoTrackerProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter order; swapping two providers of the
   * same type, such as the two loggers, would still compile but would wire the wrong fields.
   */
  public static MembersInjector<TimesheetFragment> create(
      Provider<LegionPrefsManager> prefsManagerProvider,
      Provider<ISoftKeyboardHandler> softKeyboardHandlerProvider,
      Provider<Context> contextProvider, Provider<IFastLogger> fastLoggerProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ISigningOutUseCase> signingOutUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<IFastLogger> fastLoggerProvider2,
      Provider<IRateAppBusinessLogic> rateAppBusinessLogicProvider,
      Provider<IConversationFeatureFactory> conversationFeatureFactoryProvider,
      Provider<IFeatureNavigation> featureNavigationProvider,
      Provider<LegionPrefsManager> legionPrefsManagerProvider,
      Provider<ISerializer> serializerProvider, Provider<PendoTracker> pendoTrackerProvider) {
    return new TimesheetFragment_MembersInjector(prefsManagerProvider, softKeyboardHandlerProvider, contextProvider, fastLoggerProvider, fragmentInjectorProvider, signingOutUseCaseProvider, viewModelProviderFactoryProvider, fastLoggerProvider2, rateAppBusinessLogicProvider, conversationFeatureFactoryProvider, featureNavigationProvider, legionPrefsManagerProvider, serializerProvider, pendoTrackerProvider);
  }

  /**
   * get() is called at each injection, so whether the fragment shares an instance with other
   * classes depends on the scope of each binding.
   */
  @Override
  public void injectMembers(TimesheetFragment instance) {
    // Base-class members are injected before the fragment's own, so a same-named field set later
    // wins if both injectors write to the same field.
    AbstractDaggerFragment_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectSoftKeyboardHandler(instance, softKeyboardHandlerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectContext(instance, contextProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFastLogger(instance, fastLoggerProvider.get());
    AbstractDaggerFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The signing-out use case belongs to the view-model base fragment layer, so its own injector
    // sets it.
    BaseViewModelFragment_MembersInjector.injectSigningOutUseCase(instance, signingOutUseCaseProvider.get());
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    injectFastLogger(instance, fastLoggerProvider2.get());
    injectRateAppBusinessLogic(instance, rateAppBusinessLogicProvider.get());
    injectConversationFeatureFactory(instance, conversationFeatureFactoryProvider.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
    injectLegionPrefsManager(instance, legionPrefsManagerProvider.get());
    injectSerializer(instance, serializerProvider.get());
    injectPendoTracker(instance, pendoTrackerProvider.get());
  }

  /**
   * The TIMESHEET qualifier tells Dagger which ViewModelProvider.Factory binding to use for this
   * fragment when several are bound.
   */
  @Named("TIMESHEET")
  public static void injectViewModelProviderFactory(TimesheetFragment instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    // Each inject method is a plain field assignment with no null check, so a null from a provider
    // is stored as is.
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  /**
   * This overload is on TimesheetFragment's own injector, unlike the same-named base-class call
   * earlier in injectMembers, and it receives the value from fastLoggerProvider2.
   */
  public static void injectFastLogger(TimesheetFragment instance, IFastLogger fastLogger) {
    instance.fastLogger = fastLogger;
  }

  public static void injectRateAppBusinessLogic(TimesheetFragment instance,
      IRateAppBusinessLogic rateAppBusinessLogic) {
    instance.rateAppBusinessLogic = rateAppBusinessLogic;
  }

  public static void injectConversationFeatureFactory(TimesheetFragment instance,
      IConversationFeatureFactory conversationFeatureFactory) {
    instance.conversationFeatureFactory = conversationFeatureFactory;
  }

  public static void injectFeatureNavigation(TimesheetFragment instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }

  public static void injectLegionPrefsManager(TimesheetFragment instance,
      LegionPrefsManager legionPrefsManager) {
    instance.legionPrefsManager = legionPrefsManager;
  }

  public static void injectSerializer(TimesheetFragment instance, ISerializer serializer) {
    instance.serializer = serializer;
  }

  /**
   * Pendo tracking is injected last; nothing in injectMembers depends on this order among the
   * fragment's own fields.
   */
  public static void injectPendoTracker(TimesheetFragment instance, PendoTracker pendoTracker) {
    instance.pendoTracker = pendoTracker;
  }
}
