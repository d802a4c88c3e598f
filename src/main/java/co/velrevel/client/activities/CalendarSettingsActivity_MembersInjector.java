/*
 * Fills a CalendarSettingsActivity's injected fields from three stored providers. The prefs
 * manager and Android injector go through the base activity's injector, and the workers launcher
 * is written straight into the activity's own field. Each injectMembers call asks every provider
 * for a value again, so any sharing of instances depends on the providers.
 */
package co.velrevel.client.activities;

import base.BaseDaggerActivity_MembersInjector;

import co.velrevel.client.managers.IWorkersLauncher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarSettingsActivity_MembersInjector implements MembersInjector<CalendarSettingsActivity> {
  private final Provider<LegionPrefsManager> mPrefsManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IWorkersLauncher> workersLauncherProvider;

  public CalendarSettingsActivity_MembersInjector(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IWorkersLauncher> workersLauncherProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.workersLauncherProvider = workersLauncherProvider;
  }

  // Only wraps the constructor. The three providers have distinct generic types, so passing them
  // in the wrong order fails to compile.
  public static MembersInjector<CalendarSettingsActivity> create(
      Provider<LegionPrefsManager> mPrefsManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IWorkersLauncher> workersLauncherProvider) {
    return new CalendarSettingsActivity_MembersInjector(mPrefsManagerProvider, androidInjectorProvider, workersLauncherProvider);
  }

  @Override
  public void injectMembers(CalendarSettingsActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPrefsManager(instance, mPrefsManagerProvider.get());
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkersLauncher(instance, workersLauncherProvider.get());
  }

  // Public and static so the field can be set without building an injector.
  public static void injectWorkersLauncher(CalendarSettingsActivity instance,
      IWorkersLauncher workersLauncher) {
    instance.workersLauncher = workersLauncher;
  }
}
