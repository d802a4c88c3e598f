/*
 * Empty, injectable implementation of ISigningOutUseCase, built by Dagger through its
 * package-private constructor.
 */
package co.velrevel.client.chat.business.implementations;

import co.velrevel.client.chat.business.ISigningOutUseCase;

import javax.inject.Inject;

/**
 * The sign-out the screens are given; ISigningOutUseCase names no operation yet, the screens only
 * hold it.
 */
public class SigningOutUseCase implements ISigningOutUseCase {

    @Inject
    SigningOutUseCase() {
    }
}
