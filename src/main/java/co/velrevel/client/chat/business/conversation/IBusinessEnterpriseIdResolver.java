/*
 * Answers synchronously with a plain string.
 */
package co.velrevel.client.chat.business.conversation;


/**
 * The enterprise of the user's business.
 */
public interface IBusinessEnterpriseIdResolver {

    String getBusinessEnterpriseId();
}
