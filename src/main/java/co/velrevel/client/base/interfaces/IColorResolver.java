/*
 * Turns a colour resource id into a colour int. ColorResolver implements it with the injected
 * Context.
 */
package co.velrevel.client.base.interfaces;

public interface IColorResolver {

    int getColor(int colorResId);
}
