/*
 * Reads back two values kept as JSON in the app's preferences under the keys below. Both readers
 * parse the stored JSON again on every call.
 */
package co.velrevel.client.pay.model

import co.velrevel.client.account.repositories.model.PartnerApp
import co.velrevel.client.account.repositories.model.WorkerInstantPayData
import helpers.LegionPrefsManager
import utils.wrappers.ISerializer

/**
 * The settings keys under which sign-in keeps the instant pay partner and the worker's instant pay
 * data, each as JSON.
 */
const val PARTNER_APP_KEY = "partnerApp"
const val WORKER_INSTANT_PAY_DATA_KEY = "workerInstantPayData"

/**
 * The business's instant pay partner, or null when it has none.
 */
fun LegionPrefsManager.getPartnerApp(serializer: ISerializer, openHelpCenter: Boolean): PartnerApp? {
    val json = get(PARTNER_APP_KEY) ?: return null
    // The stored JSON never decides openHelpCenter: copy always replaces it with the caller's
    // value. A missing key returns null, and so does a null from the serializer.
    return serializer.deserialize(PartnerApp::class.java, json)?.copy(openHelpCenter = openHelpCenter)
}

/**
 * The worker's instant pay data; a worker with none stored has the defaults (not enrolled, not
 * eligible).
 */
fun LegionPrefsManager.getWorkerInstantPayData(serializer: ISerializer): WorkerInstantPayData {
    val json = get(WORKER_INSTANT_PAY_DATA_KEY) ?: return WorkerInstantPayData()
    // A missing key and a null from the serializer both fall back to the default data, so this
    // never returns null.
    return serializer.deserialize(WorkerInstantPayData::class.java, json) ?: WorkerInstantPayData()
}
