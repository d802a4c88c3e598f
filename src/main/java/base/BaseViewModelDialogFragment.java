/*
 * Injects a dialog fragment on attach, builds its view model from the attaching context, and acts
 * as the injector its own child fragments ask for.
 */
package base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * A dialog fragment with a view model of its own, created right after injection (createViewModel).
 */
public abstract class BaseViewModelDialogFragment<VM extends BaseViewModel> extends AppCompatDialogFragment
        implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;

    protected VM viewModel;

    protected abstract VM createViewModel(@NonNull Context context);

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes first so that createViewModel can use injected fields. Both happen
        // before super.onAttach, so the view model exists for every later lifecycle callback.
        AndroidSupportInjection.inject(this);
        viewModel = createViewModel(context);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }
}
