/*
 * Base for activities that get their dependencies from dagger-android and supply the injector for
 * the fragments they host.
 */
package co.velrevel.client.chat.common.item.base.views;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.LegionBaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * An activity injected by dagger-android before onCreate goes on, without the settings the other
 * base activity takes.
 */
public abstract class BaseActivity extends LegionBaseActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set by the time the superclass
        // restores any fragments, which may ask this activity's injector for their own injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
