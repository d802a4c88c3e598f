/*
 * Base for bottom sheet dialogs that get their dependencies from dagger-android and serve as the
 * injector for their own child fragments.
 */
package co.velrevel.client.chat.common.item.features.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * A bottom sheet injected by dagger-android when it is attached; it injects its child fragments
 * in turn.
 */
public abstract class AbstractBottomSheetFragment extends BottomSheetDialogFragment implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the fields are ready for the rest of attach and
        // for onCreate, and subclasses need no injection call of their own.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Child fragments injected through AndroidSupportInjection look up the nearest
        // HasAndroidInjector and reach this one.
        return fragmentInjector;
    }
}
