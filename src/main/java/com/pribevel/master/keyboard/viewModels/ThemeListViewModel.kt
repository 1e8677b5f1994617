/*
 * Supplies the theme list screen with theme LiveData from DatabaseRepositoryV1: all themes, the
 * themes for a category, and the owned, favorite, or owned-and-liked sets. Downloads follow the
 * same steps as in SearchActivityViewModel. getTheme records selectedTheme and starts
 * ThemeDownloadHelper. getThemeAfterPermission then reruns the helper, and getThemeAfterVideo
 * downloads directly. Both use the stored theme, so getTheme must be called before either of them.
 */
package com.pribevel.master.keyboard.viewModels

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.pribevel.master.keyboard.database.DatabaseRepositoryV1
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.logv
import com.pribevel.master.keyboard.helpers.objects.ThemeDownloadHelper
import com.pribevel.master.keyboard.interfaces.IThemeDownloadListener

/**
 * Main viewModel to handle the data for the theme list layout and fragment.
 */
class ThemeListViewModel(context: Context) : ViewModel() {

    /**
     * Assigned only in getTheme; reading it before then throws.
     */
    lateinit var selectedTheme: KeyboardThemeModel

    val allThemes: LiveData<List<KeyboardThemeModel>> = DatabaseRepositoryV1.getAllThemes()

    /**
     * The category string is passed on as a tag, so categories are looked up through the
     * repository's tag query.
     */
    fun getThemesForCategory(category: String): LiveData<List<KeyboardThemeModel>> =
        DatabaseRepositoryV1.getThemesForTag(category)

    /**
     * This and the two getters below return a fresh repository call on each use; nothing is cached
     * in this view model.
     */
    fun getOwnedThemes(): LiveData<List<KeyboardThemeModel>> =
        DatabaseRepositoryV1.getOwnedThemes()

    fun getFavoriteThemes(): LiveData<List<KeyboardThemeModel>> =
        DatabaseRepositoryV1.getFavoriteThemes()

    fun getOwnedAndLikedThemes(): LiveData<List<KeyboardThemeModel>> =
        DatabaseRepositoryV1.getOwnedAndLikedThemes()

    fun setLikeForTheme(context: Context, theme: KeyboardThemeModel) =
        DatabaseRepositoryV1.setLikeForTheme(context, theme)

    fun getTheme(
        theme: KeyboardThemeModel,
        progressGroup: Group,
        fragment: Fragment,
        themeDownloadListener: IThemeDownloadListener,
        rewardVideoFinishedListener: ThaliaAdManager.IRewardVideoFinished
    ) {
        selectedTheme = theme
        ThemeDownloadHelper.getTheme(
            theme,
            progressGroup,
            fragment,
            themeDownloadListener,
            rewardVideoFinishedListener
        )
    }

    /**
     * Goes back through the internet and permission checks, since it calls the full helper again
     * with the stored theme.
     */
    fun getThemeAfterPermission(
        progressGroup: Group,
        fragment: Fragment,
        themeDownloadListener: IThemeDownloadListener,
        rewardVideoFinishedListener: ThaliaAdManager.IRewardVideoFinished
    ) {
        ThemeDownloadHelper.getTheme(
            selectedTheme,
            progressGroup,
            fragment,
            themeDownloadListener,
            rewardVideoFinishedListener
        )
    }

    /**
     * Makes no internet or permission check; it shows the progress group and downloads the stored
     * theme at once.
     */
    fun getThemeAfterVideo(
        context: Context,
        themeDownloadListener: IThemeDownloadListener,
        progressGroup: Group
    ) {
        progressGroup.visibility = View.VISIBLE
        selectedTheme.toString().logv("after video: ")

        DatabaseRepositoryV1.downloadTheme(
            context,
            selectedTheme,
            themeDownloadListener
        )
    }

    /**
     * Check if a theme is marked as downloaded,
     * but has no local file and delete the download
     * mark if so.
     */
    fun checkIfThemeIsDownloaded(context: Context, theme: KeyboardThemeModel) {
        // Unlike the search version, this returns nothing, so callers get only its effects on the
        // owned and download marks.
        val isThemeDownloaded = theme.isThemeDownloaded(context)
        DatabaseRepositoryV1.setThemeOwned(isThemeDownloaded, theme.theme_id)
        if (isThemeDownloaded) {
            DatabaseRepositoryV1.setDownloadForTheme(theme)
        }

    }

}
