package co.velrevel.client.base.features;

/**
 * A feature shown inside the drawer; its consumer decides how.
 */
public interface IDrawerFragmentFeature extends IFeature {
}
