/*
 * Loads the schedule role config for the offered shift's week and resolves the shift offers mode
 * for the shift's start date, both when a subclass calls onInit. Each request runs on the io
 * scheduler and delivers on the ui scheduler. Its disposable is kept so it can be disposed before
 * a rerun and in onCleared. Config results go only to overridable hooks. The resolved mode is
 * cached in shiftOffersMode, which the two deprecated query methods read. Subclasses supply the
 * shift for an offer through getShift and a logger through getFastLogger.
 */
package co.velrevel.client.activities.offer.details.common

import base.BaseViewModel

import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.models.rest.schedule.ScheduleRoleConfigRest
import co.velrevel.client.repository.roleconfig.IScheduleRoleConfigRepository
import co.velrevel.client.rx.CustomSingleDisposableObserver
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.timeoff.models.TimeOffUtils
import co.velrevel.client.usecases.IFastLogger

import helpers.LegionPrefsManager

import io.reactivex.disposables.Disposable

import models.ScheduleWorkerShift
import models.ShiftOffer

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import tabs.schedule.viewmodel.business.IShiftOffersModeResolver
import tabs.schedule.viewmodel.business.ShiftOffersMode

/**
 * Base class for shift offer details screen view models.
 */
abstract class BaseShiftOfferDetailsViewModel(
        private val arguments: ShiftOfferDetailsArguments,
        stringResourcesResolver: IStringResourcesResolver,
        legionPrefsManager: LegionPrefsManager,
        private val configRepository: IScheduleRoleConfigRepository,
        private val schedulersProvider: ISchedulersProvider,
        private val shiftOffersModeResolver: IShiftOffersModeResolver
) : BaseViewModel(
        stringResourcesResolver,
        legionPrefsManager
) {

    /**
     * Subscription for the role-config request; any previous one is disposed before a new request
     * starts.
     */
    private var disposable: Disposable? = null

    protected abstract fun getFastLogger(): IFastLogger

    /**
     * Must be called by the subclass. Both steps read arguments.shiftOffer and do nothing remote
     * when it is null.
     */
    protected fun onInit() {
        loadScheduleRoleConfig()
        resolveShiftOffersMode()
    }

    override fun onCleared() {
        super.onCleared()
        if (disposable != null) {
            disposable!!.dispose()
        }
        if (shiftOffersModeDisposable != null) {
            shiftOffersModeDisposable!!.dispose()
        }
    }

    protected abstract fun getShift(shiftOffer: ShiftOffer): ScheduleWorkerShift

    protected open fun onScheduleRoleConfigRestFetchSuccess(config: ScheduleRoleConfigRest) {
        // do nothing
    }

    protected open fun onScheduleRoleConfigRestFetchFailure(throwable: Throwable) {
        // do nothing
    }

    protected open fun onScheduleRoleConfigFetchStarted() {
        // do nothing
    }

    protected open fun onScheduleRoleConfigFetchTerminated() {
        // do nothing
    }

    /**
     * Fetches the config keyed by the shift's year and week-start day of the year, routing the
     * result to the success or failure hook on the ui scheduler.
     */
    private fun loadScheduleRoleConfig() {
        if (disposable != null) {
            disposable!!.dispose()
        }
        val shiftOffer = arguments.shiftOffer
        // With no offer, only the terminated hook fires. The started hook is not called and no
        // request is made.
        if (shiftOffer == null) {
            onScheduleRoleConfigFetchTerminated()
            return
        }
        onScheduleRoleConfigFetchStarted()
        val shift = getShift(shiftOffer)
        disposable = configRepository.getConfig(
                shift.getYearInt(),
                shift.getWeekStartDayOfTheYearInt()
        )
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(CustomSingleDisposableObserver<ScheduleRoleConfigRest>(
                        this::onScheduleRoleConfigRestFetchSuccess,
                        this::onScheduleRoleConfigRestFetchFailure
                ))
    }


    /**
     * Recommended / Normal offers mode. For details see [ShiftOffersMode] documentation.
     */
    @Deprecated("This is a workaround, don't use this approach if possible.")
    fun isShiftOfferModeInvalid(): Boolean {
        // True while no mode has been cached yet, for example before the resolver answers or when
        // there is no offer or the date could not be parsed.
        return (shiftOffersMode == null
                || !shiftOffersMode!!.isDefined)
    }

    /**
     * Recommended / Normal offers mode. For details see [ShiftOffersMode] documentation.
     */
    @Deprecated("This is a workaround, don't use this approach if possible.")
    fun isRecommendedOffersMode(): Boolean {
        // False until a mode has been cached, so callers cannot tell "not recommended" from "not
        // yet known".
        return shiftOffersMode != null && shiftOffersMode!!.isRecommendedOffersMode
    }

    private fun resolveShiftOffersMode() {
        getFastLogger().log("resolveShiftOffersMode...")
        if (shiftOffersModeDisposable != null) {
            shiftOffersModeDisposable!!.dispose()
        }
        // Without an offer nothing is resolved, so isShiftOfferModeInvalid keeps returning true.
        val shiftOffer = arguments.shiftOffer ?: return
        // A defined cached mode is kept and the resolver is not queried again.
        if (shiftOffersMode != null
                && shiftOffersMode!!.isDefined) {
            return
        }
        val shift = getShift(shiftOffer)
        val timeZone = shift.getBusinessKey().getTimeZone()
        var zonedDateTime: ZonedDateTime
        // The shift start is converted to the business time zone. Any parse or zone lookup failure
        // is logged and leaves the mode unset.
        try {
            zonedDateTime = TimeOffUtils
                    .parseIsoDateTimeFormat(shift.getShiftStartDate())
                    .withZoneSameInstant(ZoneId.of(timeZone ?: ""))
        } catch (e: Exception) {
            getFastLogger().log(this, "resolveShiftOffersMode", e)
            return
        }

        // The mode is looked up by the local date in the business zone. For example, a start of
        // 02:00 UTC in a zone at UTC-5 becomes the previous calendar day.
        shiftOffersModeDisposable = shiftOffersModeResolver.getShiftOffersMode(zonedDateTime.toLocalDate())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .doOnError { err: Throwable ->
                    getFastLogger().log(this, "resolveShiftOffersMode: error", err)
                    // A fallback mode for the same local date is cached before the error reaches
                    // the observer.
                    shiftOffersMode = ShiftOffersMode(false, false, zonedDateTime.toLocalDate())
                }
                .doOnSuccess { mode: ShiftOffersMode ->
                    getFastLogger().log("resolveShiftOffersMode: success $mode")
                    shiftOffersMode = mode
                }
                .subscribeWith(CustomSingleDisposableObserver.deaf())
    }

    /**
     * Subscription for the mode lookup; it is disposed before a rerun and in onCleared.
     */
    private var shiftOffersModeDisposable: Disposable? = null
    private var shiftOffersMode: ShiftOffersMode? = null
}
