package co.velrevel.client.chat.models;

/**
 * A conversation would have more members than a channel may hold.
 */
public class MaxParticipantsAmountException extends RuntimeException {
}
