package co.velrevel.client.models.rest;

/**
 * Response of GET v1.1/messaging/users/search.
 */
public class SearchChatUsersResponse {
}
