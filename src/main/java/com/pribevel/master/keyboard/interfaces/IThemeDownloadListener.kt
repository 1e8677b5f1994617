/*
 * Reports how a theme download ended: success with the theme, or failure with one of the three
 * error strings held in the companion object.
 */
package com.pribevel.master.keyboard.interfaces

import com.pribevel.master.keyboard.database.models.KeyboardThemeModel

interface IThemeDownloadListener {

    fun onThemeDownloadSuccess(theme: KeyboardThemeModel)

    fun onThemeDownloadError(error: String)

    companion object {
        const val ERROR_NO_VIDEO = "no_video"
        const val ERROR_DOWNLOAD = "download_error"
        const val ERROR_NO_INTERNET = "no_internet"
    }

}
