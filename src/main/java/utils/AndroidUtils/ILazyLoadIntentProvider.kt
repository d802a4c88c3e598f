/*
 * Kotlin interface over notification and deep-link bundles: isDeepLinkOrNotification accepts a
 * null bundle, while getIntent needs a non-null bundle and a context.
 */
package utils.AndroidUtils

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Turns the payload of a push notification or deep link into the intent that opens the app on it.
 */
interface ILazyLoadIntentProvider {

    fun getIntent(bundle: Bundle, context: Context): Intent

    fun isDeepLinkOrNotification(bundle: Bundle?): Boolean
}
