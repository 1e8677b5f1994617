// Local stand-in for the Firebase SDK class com.google.firebase.analytics.FirebaseAnalytics: events are
// only written to the Android log (not the real SDK; nothing is sent anywhere).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

/** Logs each event with android.util.Log under the tag [TAG]. */
class FirebaseAnalytics private constructor() {

    /**
     * Logs any name as given, while the SDK rejects invalid or reserved event names.
     */
    fun logEvent(name: String, params: Bundle?) {
        val text = if (params == null) {
            "{}"
        } else {
            params.keySet().sorted().joinToString(", ", "{", "}") { key ->
                @Suppress("DEPRECATION")
                "$key=${params.get(key)}"
            }
        }
        Log.i(TAG, "logEvent $name $text")
    }

    /** Parameter names used in event bundles. */
    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_VARIANT = "item_variant"
    }

    companion object {
        const val TAG = "FirebaseAnalytics"

        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
