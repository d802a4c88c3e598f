/*
 * Waits for the push token from the token provider, then registers it with SendBird or unregisters
 * it, as the flag says. The Single emits true when SendBird's callback reports no error and false
 * when it reports one.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.IFirebaseTokenProvider;
import co.velrevel.client.chat.business.IPushTokenRegistrationUseCase;

import com.sendbird.android.SendBird;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Hands the push token to SendBird for the connected user, or takes it back.
 */
public class PushTokenRegistrationUseCase implements IPushTokenRegistrationUseCase {

    private final IFirebaseTokenProvider tokenProvider;

    @Inject
    PushTokenRegistrationUseCase(IFirebaseTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Single<Boolean> update(boolean enabled) {
        // If the token provider itself fails, flatMap passes that error on, so the Single ends
        // with it instead of a boolean.
        return tokenProvider.get().flatMap(token -> Single.create(emitter -> {
            if (enabled) {
                SendBird.registerPushTokenForCurrentUser(token, e -> emitter.onSuccess(e == null));
            } else {
                SendBird.unregisterPushTokenForCurrentUser(token, e -> emitter.onSuccess(e == null));
            }
        }));
    }
}
