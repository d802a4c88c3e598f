/*
 * Builds AgentOfMalevich for Dagger's dependency graph from five Provider objects, one per
 * constructor parameter. Each call to get takes a value from every provider and passes them to
 * newInstance, which calls the package-private constructor. create is the static way to build the
 * factory itself.
 */
package co.velrevel.client.chat.business.bitmap;

import co.velrevel.client.chat.business.IViewerDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentOfMalevich_Factory implements Factory<AgentOfMalevich> {
    private final Provider<IContract.IMalevich> malevichProvider;

    private final Provider<IContract.IBusinessPermission> businessPermissionProvider;

    private final Provider<IMediaMessageDimensionsResolver> resolverProvider;

    private final Provider<IViewerDispatcher> dispatcherProvider;

    /**
     * Supplies the constructor's isProd argument, which the agent inverts into its debug flag.
     */
    private final Provider<Boolean> isProductionProvider;

    public AgentOfMalevich_Factory(Provider<IContract.IMalevich> malevichProvider, Provider<IContract.IBusinessPermission> businessPermissionProvider, Provider<IMediaMessageDimensionsResolver> resolverProvider, Provider<IViewerDispatcher> dispatcherProvider, Provider<Boolean> isProductionProvider) {
        this.malevichProvider = malevichProvider;
        this.businessPermissionProvider = businessPermissionProvider;
        this.resolverProvider = resolverProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.isProductionProvider = isProductionProvider;
    }

    @Override
    public AgentOfMalevich get() {
        // Provider values must be passed in the same order as the constructor parameters.
        return newInstance(malevichProvider.get(), businessPermissionProvider.get(), resolverProvider.get(), dispatcherProvider.get(), isProductionProvider.get());
    }

    public static AgentOfMalevich_Factory create(Provider<IContract.IMalevich> malevichProvider, Provider<IContract.IBusinessPermission> businessPermissionProvider, Provider<IMediaMessageDimensionsResolver> resolverProvider, Provider<IViewerDispatcher> dispatcherProvider, Provider<Boolean> isProductionProvider) {
        return new AgentOfMalevich_Factory(malevichProvider, businessPermissionProvider, resolverProvider, dispatcherProvider, isProductionProvider);
    }

    /**
     * Lets callers that already hold the values skip providers. A null Boolean fails when the
     * constructor unboxes it for !isProd.
     */
    public static AgentOfMalevich newInstance(IContract.IMalevich malevich, IContract.IBusinessPermission businessPermission, IMediaMessageDimensionsResolver mediaMessageDimensionsResolver, IViewerDispatcher viewerDispatcher, Boolean isProd) {
        return new AgentOfMalevich(malevich, businessPermission, mediaMessageDimensionsResolver, viewerDispatcher, isProd);
    }
}
