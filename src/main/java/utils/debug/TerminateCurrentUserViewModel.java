/*
 * Holds the form state for terminating the current user as one immutable model in LiveData, and
 * runs the termination request. The form starts pre-filled from a credentials asset, and each
 * setter copies the current model with one field changed. terminateUserClicked validates the
 * input, marks progress and subscribes to the use case on the io scheduler, with results handled
 * on the main thread. After a success the stored result turns the same button into a
 * copy-to-clipboard action, which the dialog carries out when it sees the event.
 */
package utils.debug;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import base.SingleEvent;

import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.business.IAssetFileReader;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.usecases.IFastLogger;

import helpers.LegionPrefsManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import utils.wrappers.ISerializer;

public class TerminateCurrentUserViewModel extends BaseViewModel {

    private static final String DEBUG_ACCESS = "debug_console_access";

    private final IFastLogger fastLogger;

    private final UserTerminationUseCase terminationUseCase;
    private final IAssetFileReader assetFileReader;
    private final ISerializer serializer;

    private final MutableLiveData<TerminateCurrentUserModel> modelMutableLiveData;

    /**
     * Kept so that a repeated run and onCleared can dispose the request in flight, whose callbacks
     * would otherwise still update the model.
     */
    private Disposable terminationDisposable;

    public TerminateCurrentUserViewModel(@NotNull IStringResourcesResolver stringResourcesResolver,
                                         @NotNull LegionPrefsManager prefsManager,
                                         @NotNull IAssetFileReader assetFileReader,
                                         @NotNull UserTerminationUseCase terminationUseCase,
                                         @NotNull ISerializer serializer,
                                         @NonNull IFastLogger fastLogger) {
        super(stringResourcesResolver, prefsManager);

        this.assetFileReader = assetFileReader;
        this.serializer = serializer;

        this.terminationUseCase = terminationUseCase;

        this.fastLogger = fastLogger.with(this);

        // Seeded with a built model, which getCurrentModel relies on from the first call.
        modelMutableLiveData = new MutableLiveData<>(getInitialModel());
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Stops a running termination so its success or failure handler no longer writes to a
        // cleared view model.
        Extensions.disposeIt(terminationDisposable);
    }

    @NotNull
    public LiveData<TerminateCurrentUserModel> getModel() {
        return modelMutableLiveData;
    }

    /**
     * Each setter hides the status message, so an error or result text disappears as soon as the
     * user edits any field; a null sequence stores null.
     */
    public void setAdminName(CharSequence charSequence) {
        TerminateCurrentUserModel current = getCurrentModel();
        current = current
                .toBuilder()
                .adminName(charSequence != null ? charSequence.toString() : null)
                .statusMessageVisible(false)
                .build();
        modelMutableLiveData.setValue(current);
    }

    public void setAdminPassword(CharSequence charSequence) {
        TerminateCurrentUserModel current = getCurrentModel();
        current = current
                .toBuilder()
                .adminPassword(charSequence != null ? charSequence.toString() : null)
                .statusMessageVisible(false)
                .build();
        modelMutableLiveData.setValue(current);
    }

    public void setEnterpriseName(CharSequence charSequence) {
        TerminateCurrentUserModel current = getCurrentModel();
        current = current
                .toBuilder()
                .enterpriseName(charSequence != null ? charSequence.toString() : null)
                .statusMessageVisible(false)
                .build();
        modelMutableLiveData.setValue(current);
    }

    /**
     * Handles the single action button in one of two modes, chosen by whether a termination result
     * is already stored.
     */
    public void terminateUserClicked() {
        fastLogger.log("terminateUserClicked");

        TerminateCurrentUserModel current = getCurrentModel();

        final TerminationResult terminationResult = current.terminationResult();
        // After a success the button reads COPY TO CLIPBOARD, and a click then only emits the copy
        // event with the stored result and starts no new request.
        if (terminationResult != null) {
            modelMutableLiveData.setValue(
                    current.toBuilder()
                            .copyToClipboardEvent(SingleEvent.unit(current.terminationResult()))
                            .build()

            );
            return;
        }

        // Admin name and password must contain a non-space character. The enterprise name is only
        // checked for being empty, so "  " passes while "" and null fail. The first field that
        // fails ends the check.
        boolean missingParams = false;
        if (current.adminName() == null || current.adminName().trim().isEmpty()) {
            missingParams = true;
        } else if (current.adminPassword() == null || current.adminPassword().trim().isEmpty()) {
            missingParams = true;
        } else if (current.enterpriseName() == null || current.enterpriseName().isEmpty()) {
            missingParams = true;
        }

        if (missingParams) {
            modelMutableLiveData.setValue(
                    current
                            .toBuilder()
                            .statusMessageVisible(true)
                            .statusMessage("MISSING PARAMETERS")
                            .build()
            );
            return;
        }

        // Progress is set and the button disabled before subscribing, so the dialog offers no
        // second click while this run is pending.
        modelMutableLiveData.setValue(
                current
                        .toBuilder()
                        .statusMessageVisible(false)
                        .progress(true)
                        .runButtonEnabled(false)
                        .build()
        );

        Extensions.disposeIt(terminationDisposable);
        // Runs the use case on the io scheduler and delivers its outcome on the main thread, where
        // setValue must be called.
        terminationDisposable = performTermination(
                current.enterpriseName(),
                current.adminName(),
                current.adminPassword()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new CustomSingleDisposableObserver<>(
                                this::onTerminationSuccess,
                                this::onTerminationFail
                        )
                );
    }

    private Single<TerminationResult> performTermination(String enterpriseName,
                                                          String userAlias,
                                                          String password) {
        return terminationUseCase.terminate(enterpriseName, userAlias, password);
    }

    /**
     * Builds on the current model rather than the one read at click time, so field edits made
     * during the request are kept. Storing the result switches the next click to copy mode.
     */
    private void onTerminationSuccess(TerminationResult terminationResult) {
        fastLogger.log("onTerminationSuccess: " + terminationResult);

        modelMutableLiveData.setValue(
                getCurrentModel()
                        .toBuilder()
                        .statusMessageVisible(true)
                        .statusMessage(terminationResult.toString())
                        .progress(false)
                        .runButtonEnabled(true)
                        .actionButtonLabel("COPY TO CLIPBOARD")
                        .terminationResult(terminationResult)
                        .build()
        );
    }

    /**
     * Re-enables the button and shows the localized message of the error. No result is stored, so
     * the next click runs the termination again.
     */
    private void onTerminationFail(Throwable throwable) {
        fastLogger.log("onTerminationFail: " + throwable);

        modelMutableLiveData.setValue(
                getCurrentModel()
                        .toBuilder()
                        .statusMessageVisible(true)
                        .statusMessage(throwable.getLocalizedMessage())
                        .progress(false)
                        .runButtonEnabled(true)
                        .build()
        );
    }

    /**
     * Throws IllegalArgumentException if the LiveData holds no value.
     */
    private TerminateCurrentUserModel getCurrentModel() {
        final TerminateCurrentUserModel model = modelMutableLiveData.getValue();
        if (model == null) {
            throw new IllegalArgumentException();
        }
        return model;
    }

    /**
     * Reads the debug_console_access asset and deserializes it; when that gives null, all three
     * fields start as null. The button starts enabled, labelled TERMINATE USER, with no status
     * shown.
     */
    private TerminateCurrentUserModel getInitialModel() {
        final DebugConsoleAccess loginConsoleAccess = serializer.deserialize(
                DebugConsoleAccess.class,
                assetFileReader.read(DEBUG_ACCESS)
        );
        return TerminateCurrentUserModel.getBuilder()
                .adminName(loginConsoleAccess != null ? loginConsoleAccess.getLogin() : null)
                .adminPassword(loginConsoleAccess != null ? loginConsoleAccess.getPassword() : null)
                .enterpriseName(loginConsoleAccess != null ? loginConsoleAccess.getEnterprise() : null)
                .progress(false)
                .runButtonEnabled(true)
                .statusMessage(null)
                .statusMessageVisible(false)
                .actionButtonLabel("TERMINATE USER")
                .build();
    }
}
