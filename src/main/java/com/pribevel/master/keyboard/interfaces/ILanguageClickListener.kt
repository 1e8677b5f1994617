/*
 * Click callback that hands over a position and a String-to-Boolean map.
 */
package com.pribevel.master.keyboard.interfaces

import java.util.HashMap

interface ILanguageClickListener {

    fun onLanguageClick(position: Int, languageMap: HashMap<String, Boolean>)
}
