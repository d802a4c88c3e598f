/*
 * Base for fragments that get the preferences manager, keyboard handler, context and logger from
 * dagger-android, and that inject their own child fragments. Subclasses build their arguments with
 * pack, and can use onInjected for work that needs the injected fields before the superclass
 * attach runs.
 */
package co.velrevel.client.chat.common.item.features.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.velrevel.client.chat.common.item.base.navigation.ISoftKeyboardHandler;
import co.velrevel.client.usecases.IFastLogger;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import helpers.LegionPrefsManager;

import javax.inject.Inject;

/**
 * A fragment injected by dagger-android when it is attached; it injects its child fragments in
 * turn.
 */
public abstract class AbstractDaggerFragment extends Fragment implements HasAndroidInjector {

    /**
     * The arguments key under which pack stores a fragment's parcelable payload.
     */
    public static final String PAYLOAD_PARCELABLE = "PAYLOAD_PARCELABLE";

    @Inject
    protected LegionPrefsManager prefsManager;

    @Inject
    protected ISoftKeyboardHandler softKeyboardHandler;

    @Inject
    protected Context context;

    @Inject
    protected IFastLogger fastLogger;

    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;

    /**
     * Fragment arguments holding one parcelable payload.
     */
    protected static Bundle pack(Parcelable payload) {
        Bundle bundle = new Bundle();
        // A fragment reads the payload back from its arguments under this same key.
        bundle.putParcelable(PAYLOAD_PARCELABLE, payload);
        return bundle;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The order matters: inject, then onInjected, then super.onAttach. A subclass hook
        // therefore sees every field already set, but runs before the superclass finishes
        // attaching.
        AndroidSupportInjection.inject(this);
        onInjected(context);
        super.onAttach(context);
    }

    /**
     * Runs right after injection, while the fragment is being attached.
     */
    protected void onInjected(@NonNull Context context) {
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    /**
     * Gives the injected logger to code that holds only this fragment; it is null before attach.
     */
    public IFastLogger provideFastLogger() {
        return fastLogger;
    }
}
