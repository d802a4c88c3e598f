/*
 * Emits the token once, asynchronously, through an RxJava Single.
 */
package co.velrevel.client.chat;

import io.reactivex.Single;

/**
 * The device's push token.
 */
public interface IFirebaseTokenProvider {

    Single<String> get();
}
