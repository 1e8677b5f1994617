/*
 * Room entity for one category row, holding a display name per language, a preview image path, a
 * list position and a tag. getNameWithLocale picks the name for the device's first configured
 * language and falls back to English, while showPreviewWithGlide loads the preview into an
 * ImageView.
 */
package com.pribevel.master.keyboard.database.models

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.ImageView
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bumptech.glide.Glide
import java.util.Locale

@Entity(tableName = "categories")
class CategoryModel(
        var name_en: String = "",
        var preview_path: String = "",
        var position_in_list: Int = 0,
        var tag_en: String = "",
        var name_de: String = "",
        var name_es: String = "",
        var name_fr: String = "",
        var name_in: String = "",
        var name_it: String = "",
        var name_ms: String = "",
        var name_pl: String = "",
        var name_pt: String = "",
        var name_ro: String = "",
        var name_ru: String = "",
        var name_sr: String = "",
        var name_tr: String = "",
        var name_vi: String = "") {

    /**
     * Declared in the body, not the constructor, yet still the primary key that insertAll's
     * REPLACE conflicts on.
     */
    @PrimaryKey
    var category_id: String = ""




    fun getNameWithLocale(context: Context): String {

        // API 24 and up exposes a locale list and the first entry is used; older releases read the
        // single locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }

        Log.v("LOCALE_TEST", "locale for category: ${locale.country}")
        Log.v("LOCALE_TEST", "locale for category: ${locale.language}")

        // Both "id" and "in" return name_in because Java's Locale may report Indonesian by the
        // legacy code "in". Any unlisted language, for example "ja", falls to name_en.
        return when (locale.language.toLowerCase()) {
            "pl" -> name_pl
            "ro" -> name_ro
            "fr" -> name_fr
            "sr" -> name_sr
            "es" -> name_es
            "tr" -> name_tr
            "vi" -> name_vi
            "it" -> name_it
            "de" -> name_de
            "pt" -> name_pt
            "ru" -> name_ru
            "id" -> name_in
            "in" -> name_in
            "ms" -> name_ms
            "en" -> name_en
            else -> name_en

        }



    }

    /**
     * A null view is ignored; otherwise preview_path is decoded as a bitmap and the load is tied
     * to the view's context.
     */
    fun showPreviewWithGlide(view: ImageView?){
        view?.let {
                Glide
                        .with(it.context)
                        .asBitmap()
                        .load(preview_path)
                        .into(it)

        }
    }

    override fun toString(): String {


        // Debug text only: position and English name, then tag and id on separate lines.
        return "$position_in_list $name_en\ntag: $tag_en\nid: $category_id"
    }


}
