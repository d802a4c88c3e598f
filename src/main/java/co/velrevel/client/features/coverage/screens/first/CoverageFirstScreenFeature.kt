package co.velrevel.client.features.coverage.screens.first

import co.velrevel.client.base.features.IFeature
import co.velrevel.client.features.coverage.screens.first.model.CoverageFirstScreenArguments

/**
 * Shows the first coverage screen (CoverageFirstScreenFragment) in the coverage screen.
 */
class CoverageFirstScreenFeature(val arguments: CoverageFirstScreenArguments) : IFeature
