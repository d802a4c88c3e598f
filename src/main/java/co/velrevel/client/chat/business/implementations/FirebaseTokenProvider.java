/*
 * Turns Firebase Messaging's asynchronous token request into an RxJava Single. Each subscription
 * asks FirebaseMessaging for the token and completes the emitter from the task's completion
 * listener: with the token on success, or with an error otherwise. Both outcomes are logged
 * through the logger bound with with(this).
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.IFirebaseTokenProvider;
import co.velrevel.client.usecases.IFastLogger;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Objects;

import javax.inject.Inject;

public class FirebaseTokenProvider implements IFirebaseTokenProvider {

    private final IFastLogger fastLogger;

    @Inject
    FirebaseTokenProvider(IFastLogger fastLogger) {
        this.fastLogger = fastLogger.with(this);
    }

    @Override
    public Single<String> get() {
        return getFirebaseToken();
    }

    private Single<String> getFirebaseToken() {
        fastLogger.log(this,"getFirebaseToken");
        // Single.create starts a new token request for every subscriber. The Task listener added
        // without an executor runs on the main thread.
        return Single.create(emitter -> FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                task -> {
                    if (task.isSuccessful()) {
                        onFirebaseTokenReceived(emitter, task.getResult());
                    } else {
                        // A cancelled or failed task may carry no exception, so a substitute
                        // is emitted in that case.
                        Exception exception = task.getException();
                        onFirebaseTokenReceived(emitter, exception != null ? exception
                                : new IllegalStateException("Firebase token task did not succeed"));
                    }
                }
        ));
    }

    /**
     * Chosen over the Throwable overload by argument type; it emits the task's result as the
     * value.
     */
    private void onFirebaseTokenReceived(SingleEmitter<String> emitter, String token) {
        fastLogger.log("onFirebaseTokenReceived SUCCESS");
        emitter.onSuccess(token);
    }
    /**
     * Ends the Single with the task's exception, or with the substitute built in the listener.
     */
    private void onFirebaseTokenReceived(SingleEmitter<String> emitter, Throwable e) {
        fastLogger.log("onFirebaseTokenReceived FAIL " + e);
        emitter.onError(e);
    }

}
