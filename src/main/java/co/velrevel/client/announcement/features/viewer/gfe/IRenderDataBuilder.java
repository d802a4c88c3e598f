/*
 * Builds the GoodFaithEstimateRenderData the viewer draws from a GoodFaithEstimateModel. The
 * viewer's model carries that data to the fragment's adapter.
 */
package co.velrevel.client.announcement.features.viewer.gfe;

import co.velrevel.client.announcement.features.viewer.gfe.models.GoodFaithEstimateRenderData;
import co.velrevel.client.announcement.models.GoodFaithEstimateModel;

/**
 * Makes what the estimate viewer draws from an estimate.
 */
public interface IRenderDataBuilder {
    GoodFaithEstimateRenderData generate(GoodFaithEstimateModel model);
}
