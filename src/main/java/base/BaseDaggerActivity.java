/*
 * Injects the activity through dagger-android before the superclass onCreate runs, and gives
 * subclasses a hook between injection and creation. It also offers a helper that builds assisted
 * view models through ViewModelProvider. Its own DispatchingAndroidInjector is what this
 * activity's fragments receive when they ask their host for an injector.
 */
package base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.velrevel.client.base.AssistedViewModelProviderFactory;
import co.velrevel.client.base.CustomViewModelFactory;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * An activity that is injected by dagger-android before onCreate goes on, and injects its
 * fragments in turn.
 */
public abstract class BaseDaggerActivity extends LegionBaseActivity implements HasAndroidInjector {

    @Inject
    protected LegionPrefsManager mPrefsManager;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate, so mPrefsManager and subclass @Inject fields are set
        // before LegionBaseActivity's onCreate and any fragments it restores use them.
        AndroidInjection.inject(this);
        onInjected();
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs right after injection, before the activity's own onCreate work.
     */
    protected void onInjected() {
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * The activity's view model of the given class, built once from the assisted factory and the
     * screen arguments.
     */
    protected <VM extends ViewModel, A> VM getAssistedViewModel(CustomViewModelFactory<VM, A> factory,
                                                                Class<VM> viewModelClass, A arguments) {
        // ViewModelProvider keeps one instance per class in the activity's store, so
        // factory.create runs only when none exists yet; on later calls, including after rotation,
        // arguments are ignored and the stored view model is returned.
        return new ViewModelProvider(this, new AssistedViewModelProviderFactory<>(factory::create, arguments))
                .get(viewModelClass);
    }
}
