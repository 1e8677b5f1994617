/*
 * Sends two analytics events for keyboard themes, one for a download and one for a like, through a
 * FirebaseAnalytics instance the caller passes in. The nested Download and Like objects hold each
 * event's name and key strings. logDownload and logLike each build a Bundle from a
 * KeyboardThemeModel and log it under that event's name. Nothing is stored between calls, so they
 * can come in any order.
 */
package com.pribevel.master.keyboard.helpers.objects

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_FREE
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_INAPP
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_REWARD

object FirebaseEvents {


    /**
     * logDownload reads only name from this object; it keys its bundle with the
     * FirebaseAnalytics.Param constants instead.
     */
    object Download {
        const val name = "thalia_download"

        const val theme_id = "item_id"
        const val download_type = "item_variant"
    }

    object Like {
        const val name = "thalia_like"

        const val theme_id = "item_id"
    }


    /**
     * Only ITEM_ID (the theme id) and ITEM_VARIANT are put; the last ITEM_VARIANT write, the raw
     * shop_id, replaces the price type put before it.
     */
    fun logDownload(
        themeModel: KeyboardThemeModel,
        firebaseAnalytics: FirebaseAnalytics
    ) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, themeModel.theme_id)
            putString(
                FirebaseAnalytics.Param.ITEM_VARIANT, when (themeModel.shop_id) {
                    THEME_TYPE_FREE -> themeModel.shop_id
                    THEME_TYPE_REWARD -> themeModel.shop_id
                    else -> THEME_TYPE_INAPP
                }
            )
            putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                themeModel.shop_id
            )
        }

        firebaseAnalytics.logEvent(Download.name, bundle)
    }

    fun logLike(
        themeModel: KeyboardThemeModel,
        firebaseAnalytics: FirebaseAnalytics
    ) {
        val bundle = Bundle().apply {
            // logLike keys the theme id with this file's own Like.theme_id constant rather than a
            // Param constant.
            putString(Like.theme_id, themeModel.theme_id)
        }

        firebaseAnalytics.logEvent(Like.name, bundle)
    }

}
