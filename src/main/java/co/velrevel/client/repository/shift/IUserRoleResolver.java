/*
 * One synchronous yes-or-no about the signed-in user's role.
 */
package co.velrevel.client.repository.shift;

public interface IUserRoleResolver {

    boolean isManagerRole();
}
