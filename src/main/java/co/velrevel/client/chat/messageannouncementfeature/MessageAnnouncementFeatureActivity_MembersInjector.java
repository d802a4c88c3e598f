/*
 * Fills a MessageAnnouncementFeatureActivity's injected fields when Dagger calls injectMembers on
 * it. The five providers are stored at construction and read with get() only during injection. The
 * prefs manager and Android injector go to inherited fields through
 * BaseDaggerActivity_MembersInjector first. Then the view-model factory and the two navigation
 * objects are assigned straight to the activity's own fields.
 */
package co.velrevel.client.chat.messageannouncementfeature;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.base.features.IFeatureNavigation;
import co.velrevel.client.chat.messageannouncementfeature.navigation.IMessageAnnouncementFeatureNavigation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

public final class MessageAnnouncementFeatureActivity_MembersInjector implements MembersInjector<MessageAnnouncementFeatureActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the assisted factory whose create call takes MessageAnnouncementFeatureArguments, so
   * the activity can build its view model with arguments of its own.
   */
  private final Provider<MessageAnnouncementFeatureViewModel.Factory> factoryProvider;

  private final Provider<IMessageAnnouncementFeatureNavigation> navigationProvider;

  private final Provider<IFeatureNavigation> featureNavigationProvider;

  public MessageAnnouncementFeatureActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MessageAnnouncementFeatureViewModel.Factory> factoryProvider,
      Provider<IMessageAnnouncementFeatureNavigation> navigationProvider,
      Provider<IFeatureNavigation> featureNavigationProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.navigationProvider = navigationProvider;
    this.featureNavigationProvider = featureNavigationProvider;
  }

  /**
   * Static entry that only wraps the providers, with parameters in constructor order; nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<MessageAnnouncementFeatureActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MessageAnnouncementFeatureViewModel.Factory> factoryProvider,
      Provider<IMessageAnnouncementFeatureNavigation> navigationProvider,
      Provider<IFeatureNavigation> featureNavigationProvider) {
    return new MessageAnnouncementFeatureActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, factoryProvider, navigationProvider, featureNavigationProvider);
  }

  @Override
  public void injectMembers(MessageAnnouncementFeatureActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectFeatureNavigation(instance, featureNavigationProvider.get());
  }

  public static void injectFactory(MessageAnnouncementFeatureActivity instance,
      MessageAnnouncementFeatureViewModel.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Plain field write with no null check. Like the other public static setters here, it can be
   * called on its own to set just one field.
   */
  public static void injectNavigation(MessageAnnouncementFeatureActivity instance,
      IMessageAnnouncementFeatureNavigation navigation) {
    instance.navigation = navigation;
  }

  public static void injectFeatureNavigation(MessageAnnouncementFeatureActivity instance,
      IFeatureNavigation featureNavigation) {
    instance.featureNavigation = featureNavigation;
  }
}
