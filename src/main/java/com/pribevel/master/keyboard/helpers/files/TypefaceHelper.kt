/*
 * Swaps a font into Typeface by reflection: the asset font is written into the named static field,
 * so any code reading that field afterwards gets it.
 */
package com.pribevel.master.keyboard.helpers.files

import android.content.Context
import android.graphics.Typeface

import java.lang.reflect.Field

fun setDefaultFont(context: Context, staticTypefaceFieldName: String, fontAssetName: String) {
    val regular = Typeface.createFromAsset(context.getAssets(), fontAssetName)
    val staticField: Field
    try {
        staticField = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
        staticField.isAccessible = true
        staticField.set(null, regular)
    } catch (e: Exception) {
        throw e
    }

}
