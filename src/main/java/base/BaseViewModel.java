/*
 * Wraps each error in a SingleEvent and publishes it on one LiveData, using setValue on the main
 * thread and postValue on any other. reCAPTCHA outcomes arrive through two overridable callbacks,
 * and failure is routed into the same error path as a server error. Subclasses pass their string
 * resolver and prefs manager up through the constructor.
 */
package base;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.velrevel.client.base.LegionError;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;

import helpers.LegionPrefsManager;

/**
 * Base of the app's view models. Errors handed to handleLegionError reach the screen once, through
 * getLegionErrorLiveData, where BaseViewModelFragment shows them.
 */
public abstract class BaseViewModel extends ViewModel {

    private final IStringResourcesResolver stringResourcesResolver;
    private final LegionPrefsManager legionPrefsManager;
    /**
     * Holds only the latest error; each new one replaces it.
     */
    private final MutableLiveData<SingleEvent<LegionError>> legionErrorLiveData = new MutableLiveData<>();

    protected BaseViewModel(IStringResourcesResolver stringResourcesResolver, LegionPrefsManager legionPrefsManager) {
        this.stringResourcesResolver = stringResourcesResolver;
        this.legionPrefsManager = legionPrefsManager;
    }

    public LiveData<SingleEvent<LegionError>> getLegionErrorLiveData() {
        return legionErrorLiveData;
    }

    /**
     * Hands the error to the screen. Safe to call from any thread.
     */
    protected void handleLegionError(@NonNull LegionError legionError) {
        SingleEvent<LegionError> event = new SingleEvent<>(legionError);
        // setValue may only be called on the main thread; there, observers receive the error
        // synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            legionErrorLiveData.setValue(event);
        } else {
            // Errors posted from background threads before the main thread runs are merged, and
            // only the last one reaches observers.
            legionErrorLiveData.postValue(event);
        }
    }

    /**
     * The reCAPTCHA check the screen started (Utils.initializeRecaptchaClient) passed with this
     * token; screens that start the check override this to go on with their request.
     */
    public void onCaptchaSuccess(String token, boolean isLoginAction) {
    }

    /**
     * The reCAPTCHA check could not be run or was refused: shown as a server error.
     */
    public void onCaptchaFail(Exception exception) {
        // The error is built on whatever thread the callback arrives on, and handleLegionError
        // chooses how to deliver it.
        handleLegionError(new LegionError.Builder(exception).setServerError(true).get());
    }
}
