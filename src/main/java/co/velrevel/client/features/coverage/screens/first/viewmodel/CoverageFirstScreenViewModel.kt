/*
 * Keeps the render state of the break-coverage details screen and publishes it as LiveData.
 * Resuming or refreshing cancels any fetch still running and publishes isRefreshing. It then asks
 * the coverage provider for data for the shift id and start from the arguments, and publishes
 * either the converted data or an error. Back presses and navigation-drawer events both pass
 * through isReadyToLeaveFeatureScreen, which returns true. Leaving publishes a close event with
 * isCallMainInterfaceRequired cleared. Instances come from the assisted Factory, which supplies
 * the arguments at creation.
 */
package co.velrevel.client.features.coverage.screens.first.viewmodel

import androidx.lifecycle.LiveData

import base.BaseViewModel
import base.SingleEvent

import co.velrevel.client.R
import co.velrevel.client.activities.supporting.common.DefaultModelProvider
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.base.CustomViewModelFactory
import co.velrevel.client.base.interfaces.ILegionErrorGenerator
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.features.coverage.MainInterfaceInteractions
import co.velrevel.client.features.coverage.model.ScreenContextModel
import co.velrevel.client.features.coverage.screens.first.model.toBreakCoverageModel
import co.velrevel.client.features.coverage.screens.first.model.CoverageData
import co.velrevel.client.features.coverage.screens.first.model.CoverageFirstScreenArguments
import co.velrevel.client.features.coverage.screens.first.model.CoverageRenderModel
import co.velrevel.client.features.coverage.screens.first.providers.CoverageDataProvider
import co.velrevel.client.fragments.preference.work.RxAndroidHelper
import co.velrevel.client.rx.ISchedulersProvider
import co.velrevel.client.usecases.IFastLogger
import co.velrevel.client.utils.backpressed.BackPressedCallback

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import helpers.LegionPrefsManager

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class CoverageFirstScreenViewModel @AssistedInject constructor(
    @Assisted arguments: CoverageFirstScreenArguments,
    /// Private section.
    private val coverageDataProvider: CoverageDataProvider,
    private val legionErrorGenerator: ILegionErrorGenerator,
    private val stringResourcesResolver: IStringResourcesResolver,
    schedulersProvider: ISchedulersProvider,
    legionPrefsManager: LegionPrefsManager,
    fastLogger: IFastLogger
): BaseViewModel(stringResourcesResolver, legionPrefsManager), BackPressedCallback {

    /// Private section.
    private val firstFeatureArguments = arguments
    /**
     * Inside property initializers the bare name still means the constructor parameter, so the
     * next line uses this.fastLogger to get the tagged logger.
     */
    private val fastLogger = fastLogger.with(this)
    private val rxAndroidHelper = RxAndroidHelper(schedulersProvider, this.fastLogger)
    /**
     * State starts from getDefaultModel. Each updateAndPublish copies the current model, so fields
     * that are not named keep their values.
     */
    private val renderModelHolder = ModelHolder(DefaultModelProvider(::getDefaultModel))
    /**
     * Holds the fetch in flight, so that a new refresh or onCleared can cancel it.
     */
    private var refreshingDisposable: Disposable? = null

    init {
        this.fastLogger.log("init with $arguments")
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops fetch callbacks from updating state after the view model is
        // cleared.
        refreshingDisposable?.dispose()
        fastLogger.log("onCleared")
    }

    override fun onBackPressed() {
        fastLogger.log("onBackPressed")
        if (isReadyToLeaveFeatureScreen()) {
            onLeaveFeatureRequired()
        } else {
            fastLogger.log("onBackPressed... There are some unfinished affairs...")
        }
    }

    /**
     * LiveData
     */
    val coverageRenderModelLiveData: LiveData<CoverageRenderModel>
        get() = renderModelHolder.modelLiveData

    /***
     * Interaction specific methods / triggers.
     */
    fun onMainInterfaceInteractionsChanged(model: MainInterfaceInteractions?) {
        fastLogger.log("onMainInterfaceInteractionsChanged $model")
        // The toolbar navigation event value is only checked for presence, so any non-null value
        // triggers leaving.
        model ?: return
        model.openNavigationDrawer?.value?.let {
            if (isReadyToLeaveFeatureScreen()) {
                onLeaveFeatureRequired()
            } else {
                fastLogger.log("onMainInterfaceInteractionsChanged... There are some unfinished affairs...")
            }
        }
    }

    /**
     * Lifecycle specific methods
     */
    fun onResumed() {
        fastLogger.log("onResumed")
        // Every resume fetches again, so returning to the screen reloads the data.
        refreshData()
    }

    /**
     * Interaction specific methods / triggers.
     */
    fun onRefresh() {
        fastLogger.log("onRefresh")
        refreshData()
    }

    private fun onLeaveFeatureRequired() {
        renderModelHolder.updateAndPublish {
            it.copy(
                screenContextModel = it.screenContextModel.copy(isCallMainInterfaceRequired = false),
                closeScreenEvent = SingleEvent.unit(Unit)
            )
        }
    }

    /**
     * Only the action bar title is set, and every other field keeps its default.
     */
    private fun getDefaultModel(): CoverageRenderModel {
        return CoverageRenderModel(
            screenContextModel = ScreenContextModel(
                actionBarTitle = stringResourcesResolver.getString(R.string.break_coverage_details),
            ),
        )
    }

    private fun isReadyToLeaveFeatureScreen(): Boolean {
        fastLogger.log("isReadyToLeaveFeatureScreen")
        return true
    }

    private fun refreshData() {
        fastLogger.log("refreshData...")
        // Cancelling the previous fetch first means only the latest response updates the model.
        // For example, a pull-to-refresh during the resume fetch drops the resume result.
        refreshingDisposable?.dispose()

        // Published before the request starts, and cleared again by both the success and failure
        // callbacks.
        renderModelHolder.updateAndPublish {
            it.copy(
                isRefreshing = true
            )
        }

        // Runs getCoverageData and sends the result to exactly one of the two callbacks.
        refreshingDisposable = rxAndroidHelper.backendInteraction(
            ::getCoverageData, ::onCoverageDataFetchSuccess, ::onCoverageDataFetchFailure
        )
    }

    private fun getCoverageData(): Single<CoverageData> {
        // The shift id and start are fixed at construction, so every refresh asks for the same
        // shift.
        return coverageDataProvider.getData(firstFeatureArguments.shiftId, firstFeatureArguments.shiftStartDateTime)
    }

    private fun onCoverageDataFetchSuccess(data: CoverageData) {
        fastLogger.log("onCoverageDataFetchSuccess ${data.workers.size} items.")
        // Replaces the coverage data with the converted model.
        renderModelHolder.updateAndPublish {
            it.copy(
                isRefreshing = false,
                coverageData = data.toBreakCoverageModel()
            )
        }
    }

    private fun onCoverageDataFetchFailure(throwable: Throwable) {
        fastLogger.log("onCoverageDataFetchFailure $throwable")

        // On failure only the spinner is cleared, so any coverage data loaded earlier stays on
        // screen.
        renderModelHolder.updateAndPublish {
            it.copy(
                isRefreshing = false
            )
        }

        // The throwable is turned into an app error and passed to the base class handler.
        handleLegionError(legionErrorGenerator.generate(throwable))
    }


    /**
     * Dagger supplies the other dependencies, and the caller gives only the arguments.
     */
    @AssistedFactory
    interface Factory: CustomViewModelFactory<CoverageFirstScreenViewModel, CoverageFirstScreenArguments> {
        override fun create(arguments: CoverageFirstScreenArguments): CoverageFirstScreenViewModel
    }
}
