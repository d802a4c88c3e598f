/*
 * Wraps the provider's fetch of a shift's coverage for callers that hold the shift itself.
 */
package co.velrevel.client.features.coverage.screens.first.providers

import co.velrevel.client.features.coverage.screens.first.model.BreakCoverageModel
import co.velrevel.client.features.coverage.screens.first.model.toBreakCoverageModel
import co.velrevel.client.timeoff.models.TimeOffUtils

import io.reactivex.Single

import models.ScheduleWorkerShift

/**
 * The break coverage block of this shift, fetched when subscribed. A shift without breaks has no
 * block (a hidden model); a shift without id or readable start date fails.
 */
fun ScheduleWorkerShift.getBreakCoverageDataSource(coverageDataProvider: CoverageDataProvider): Single<BreakCoverageModel> =
    Single.defer {
        // Only a shift with blank breaks and no coverage map is skipped; either condition alone
        // still fetches.
        if (breaks.isNullOrBlank() && breakCoverage == null) {
            return@defer Single.just(BreakCoverageModel())
        }
        // Inside defer, a missing id or a parse exception becomes the Single's error rather than a
        // throw at call time.
        coverageDataProvider.getData(shiftId, TimeOffUtils.parseIsoDateTimeFormat(shiftStartDate))
            .map { it.toBreakCoverageModel() }
    }
