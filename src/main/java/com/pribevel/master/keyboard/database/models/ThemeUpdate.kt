/*
 * Carries a theme's id with its download and like counts.
 */
package com.pribevel.master.keyboard.database.models

class ThemeUpdate {

	var theme_id:String = ""
	var theme_downloads:Int = 0
	var theme_likes:Int = 0
}
