/*
 * The enabled flag chooses registering or unregistering, and the answer arrives once,
 * asynchronously, through an RxJava Single.
 */
package co.velrevel.client.chat.business;

import io.reactivex.Single;

/**
 * Registers the device's push token with the chat provider when chat pushes are enabled, and
 * unregisters it when not (true when done).
 */
public interface IPushTokenRegistrationUseCase {

    Single<Boolean> update(boolean enabled);
}
