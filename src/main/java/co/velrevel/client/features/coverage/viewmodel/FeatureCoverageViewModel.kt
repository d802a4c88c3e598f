/*
 * Holds the coverage screen state for one set of FeatureCoverageArguments. One ModelHolder carries
 * the FeatureCoverageModel, which starts with an event to open CoverageFirstScreenFeature for the
 * given shift and then takes screen context updates. A second ModelHolder carries
 * MainInterfaceInteractions, which navigation clicks update. Both are exposed only as read-only
 * LiveData, and each change copies the current value through updateAndPublish.
 */
package co.velrevel.client.features.coverage.viewmodel

import androidx.lifecycle.LiveData
import base.BaseViewModel
import base.SingleEvent
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.base.AssistedViewModelProviderFactory
import co.velrevel.client.base.interfaces.IStringResourcesResolver
import co.velrevel.client.features.coverage.MainInterfaceInteractions
import co.velrevel.client.features.coverage.model.FeatureCoverageArguments
import co.velrevel.client.features.coverage.model.FeatureCoverageModel
import co.velrevel.client.features.coverage.model.ScreenContextModel
import co.velrevel.client.features.coverage.screens.first.CoverageFirstScreenFeature
import co.velrevel.client.features.coverage.screens.first.model.CoverageFirstScreenArguments
import co.velrevel.client.usecases.IFastLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import helpers.LegionPrefsManager

class FeatureCoverageViewModel @AssistedInject constructor(
    @Assisted private val featureNameArguments: FeatureCoverageArguments,
    stringResourcesResolver: IStringResourcesResolver,
    legionPrefsManager: LegionPrefsManager,
    fastLogger: IFastLogger
) : BaseViewModel(stringResourcesResolver, legionPrefsManager) {

    @AssistedFactory
    interface Factory : AssistedViewModelProviderFactory.Factory<FeatureCoverageViewModel, FeatureCoverageArguments> {
        override fun create(featureNameArguments: FeatureCoverageArguments): FeatureCoverageViewModel
    }

    private val fastLogger = fastLogger.with(this)

    /**
     * This block must stay below the fastLogger property, because initializers run in declaration
     * order and an earlier block would read the field before it is set.
     */
    init {
        // The this qualifier picks the tagged logger field, not the constructor parameter of the
        // same name.
        this.fastLogger.log("Init with $featureNameArguments")
    }

    private val modelHolder = ModelHolder {
        defaultModel
    }

    private val mainInterfaceInteractionsHolder = ModelHolder {
        MainInterfaceInteractions()
    }

    override fun onCleared() {
        super.onCleared()

        fastLogger.log("onCleared")
    }

    val featureCoverageModelLiveData: LiveData<FeatureCoverageModel>
        get() = modelHolder.modelLiveData

    val mainInterfaceInteractionsLiveData: LiveData<MainInterfaceInteractions>
        get() = mainInterfaceInteractionsHolder.modelLiveData

    fun onNavigationClicked() {
        fastLogger.log("onNavigationClicked")

        // Only openNavigationDrawer changes, because copy keeps every other field, and each click
        // stores a new SingleEvent instance.
        mainInterfaceInteractionsHolder.updateAndPublish { current ->
            current.copy(
                openNavigationDrawer = SingleEvent(Unit)
            )
        }
    }

    fun onScreenContextModelChanged(screenContextModel: ScreenContextModel) {
        modelHolder.updateAndPublish { model ->
            model.copy(
                screenContextModel = screenContextModel
            )
        }
    }

    /**
     * This is a getter, not a stored value, so each read builds a new model and open event.
     * modelHolder above can use it because it needs only the constructor argument.
     */
    private val defaultModel: FeatureCoverageModel
        get() = FeatureCoverageModel(
            openFeature = SingleEvent(
                CoverageFirstScreenFeature(
                    CoverageFirstScreenArguments(
                        "CoverageFirstScreen",
                        featureNameArguments.shiftId,
                        featureNameArguments.shiftStartDateTime,
                    )
                )
            )
        )
}
