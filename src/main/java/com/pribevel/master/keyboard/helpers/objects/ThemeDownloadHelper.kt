/*
 * Starts getting a theme for a fragment, but only after two checks pass: the device must have
 * internet and the needed permissions must be granted. A free theme shows the progress group and
 * goes straight to DatabaseRepositoryV1.downloadTheme, which reports the outcome to the download
 * listener. A reward theme first asks ThaliaAdManager to show a reward video, and the download is
 * left to the handler of the video-finished callback. When permission is missing, it only requests
 * it and returns, so the caller must start the whole call again once permission arrives.
 */
package com.pribevel.master.keyboard.helpers.objects

import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.pribevel.master.keyboard.database.DatabaseRepositoryV1
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.InternetMode
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_FREE
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_REWARD
import com.pribevel.master.keyboard.helpers.files.checkForInternet
import com.pribevel.master.keyboard.interfaces.IThemeDownloadListener

object ThemeDownloadHelper {


    fun getTheme(
        theme: KeyboardThemeModel,
        progressGroup: Group,
        fragment: Fragment,
        themeDownloadListener: IThemeDownloadListener,
        rewardVideoFinishedListener: ThaliaAdManager.IRewardVideoFinished
    ) {
        if (checkForInternet(progressGroup.context) == InternetMode.NO_INTERNET) {
            themeDownloadListener.onThemeDownloadError(IThemeDownloadListener.ERROR_NO_INTERNET)
            return
        }

        if (!CheckPermissions.arePermissionsGranted(fragment.requireContext())) {
            CheckPermissions.requestPermission(fragment)
            return
        }

        // A shop_id that is neither free nor reward matches no branch, so nothing happens and the
        // listener is not called.
        when (theme.shop_id) {
            THEME_TYPE_FREE -> {
                progressGroup.visibility = View.VISIBLE
                DatabaseRepositoryV1.downloadTheme(
                    fragment.requireContext(),
                    theme,
                    themeDownloadListener
                )
            }

            THEME_TYPE_REWARD -> {
                val hasShownVideo =
                    ThaliaAdManager.getInstance()
                        .showRewardVideo(
                            fragment.requireActivity(),
                            rewardVideoFinishedListener
                        )
                if (!hasShownVideo) {
                    themeDownloadListener.onThemeDownloadError(IThemeDownloadListener.ERROR_NO_VIDEO)
                    return
                }
            }
        }
    }


}
