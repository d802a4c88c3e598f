/*
 * Binds the good faith estimate provider and the render data builder interfaces to their
 * implementations.
 */
package co.velrevel.client.di.modules.announcements;

import co.velrevel.client.announcement.business.GoodFaithEstimateProvider;
import co.velrevel.client.announcement.business.IGoodFaithEstimateProvider;
import co.velrevel.client.announcement.features.viewer.gfe.IRenderDataBuilder;
import co.velrevel.client.announcement.features.viewer.gfe.RenderDataBuilder;

import dagger.Binds;
import dagger.Module;

/**
 * What the announcement screen reads announcements and estimates through.
 */
@Module
public abstract class AnnouncementModule {

    @Binds
    abstract IGoodFaithEstimateProvider bindGoodFaithEstimateProvider(GoodFaithEstimateProvider provider);

    /**
     * Neither binding carries a scope here, so any sharing of instances depends on the
     * implementation class.
     */
    @Binds
    abstract IRenderDataBuilder bindRenderDataBuilder(RenderDataBuilder builder);
}
