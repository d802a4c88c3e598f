/*
 * This is the receiver that IFeatureNavigation's drawer overload hands a drawer feature to.
 */
package co.velrevel.client.base.features;

public interface IDrawerFragmentFeatureConsumer {

    void consume(IDrawerFragmentFeature feature);
}
