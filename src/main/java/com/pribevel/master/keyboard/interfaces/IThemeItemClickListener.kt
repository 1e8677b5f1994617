/*
 * Theme click callback carrying the theme, a likeClicked flag and the item's index.
 */
package com.pribevel.master.keyboard.interfaces

import com.pribevel.master.keyboard.database.models.KeyboardThemeModel

interface IThemeItemClickListener {

    fun onThemeClick(theme: KeyboardThemeModel, likeClicked: Boolean, index: Int)

}
