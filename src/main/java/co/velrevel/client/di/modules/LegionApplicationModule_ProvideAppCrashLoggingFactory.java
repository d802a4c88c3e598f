/*
 * Wraps the module's provideAppCrashLogging method in Dagger's Factory interface. get() pulls a
 * FirebaseCrashlytics and a Context from their providers at call time and passes them, with the
 * module instance, to the static helper, which calls the module method and rejects a null result.
 * The factory caches nothing, so each get() builds a new AppCrashLogging; keeping one instance per
 * component depends on how the component holds this factory.
 */
package co.velrevel.client.di.modules;

import android.content.Context;

import co.velrevel.client.application.AppCrashLogging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegionApplicationModule_ProvideAppCrashLoggingFactory implements Factory<AppCrashLogging> {
  private final LegionApplicationModule module;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final Provider<Context> contextProvider;

  public LegionApplicationModule_ProvideAppCrashLoggingFactory(LegionApplicationModule module,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCrashLogging get() {
    return provideAppCrashLogging(module, firebaseCrashlyticsProvider.get(), contextProvider.get());
  }

  public static LegionApplicationModule_ProvideAppCrashLoggingFactory create(
      LegionApplicationModule module, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<Context> contextProvider) {
    return new LegionApplicationModule_ProvideAppCrashLoggingFactory(module, firebaseCrashlyticsProvider, contextProvider);
  }

  public static AppCrashLogging provideAppCrashLogging(LegionApplicationModule instance,
      FirebaseCrashlytics firebaseCrashlytics, Context applicationContext) {
    // checkNotNullFromProvides throws NullPointerException when the @Provides method returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAppCrashLogging(firebaseCrashlytics, applicationContext));
  }
}
