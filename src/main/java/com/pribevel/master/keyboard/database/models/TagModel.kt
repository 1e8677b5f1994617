/*
 * Holds a tag's id and its display name in fourteen languages, and returns the name for the
 * device's current language, falling back to English.
 */
package com.pribevel.master.keyboard.database.models

import android.content.Context
import android.os.Build

class TagModel(
	var name_en:String = "", var name_de:String = "", var name_es:String = "",
	var name_fr:String = "", var name_in:String = "", var name_it:String = "",
	var name_ms:String = "", var name_pl:String = "", var name_pt:String = "",
	var name_ro:String = "", var name_ru:String = "", var name_sr:String = "",
	var name_tr:String = "", var name_vi:String = ""
) {


	var tag_id:String = ""

	fun getNameWithLocale(context: Context): String {
		// From API 24 the configuration holds a locale list whose first entry is the preferred
		// one; older versions expose a single locale.
		val language: String = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			context.resources.configuration.locales.get(0).language
		}else{
			context.resources.configuration.locale.language
		}

		// Indonesian may arrive as "id" or as Java's legacy "in", so both map to name_in.
		return when(language.lowercase()){
			"de" -> this.name_de
			"en" -> this.name_en
			"es" -> this.name_es
			"fr" -> this.name_fr
			"id" -> this.name_in
			"in" -> this.name_in
			"it" -> this.name_it
			"ms" -> this.name_ms
			"pl" -> this.name_pl
			"pt" -> this.name_pt
			"ro" -> this.name_ro
			"ru" -> this.name_ru
			"sr" -> this.name_sr
			"tr" -> this.name_tr
			"vi" -> this.name_vi
			else -> name_en
		}
	}



}
