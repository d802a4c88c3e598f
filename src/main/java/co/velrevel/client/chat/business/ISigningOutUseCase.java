package co.velrevel.client.chat.business;

/**
 * Signs the user out.
 */
public interface ISigningOutUseCase {
}
