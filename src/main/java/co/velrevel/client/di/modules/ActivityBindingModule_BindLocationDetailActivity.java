/*
 * Wires injection for LocationDetailActivity: a subcomponent able to inject that activity, and a
 * binding that puts the subcomponent's factory into Dagger's class-keyed map of AndroidInjector
 * factories under LocationDetailActivity.class.
 */
package co.velrevel.client.di.modules;

import co.velrevel.client.activities.LocationDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        ActivityBindingModule_BindLocationDetailActivity.LocationDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindLocationDetailActivity {
  private ActivityBindingModule_BindLocationDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LocationDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationDetailActivitySubcomponent.Factory builder);

  /**
   * With no modules and no scope, this subcomponent injects only from the parent component's
   * bindings.
   */
  @Subcomponent
  public interface LocationDetailActivitySubcomponent
      extends AndroidInjector<LocationDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationDetailActivity> {}
  }
}
