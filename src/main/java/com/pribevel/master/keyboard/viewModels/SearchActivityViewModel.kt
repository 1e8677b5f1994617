/*
 * Backs the search screen. It serves themes and tags as LiveData from DatabaseRepositoryV1,
 * filters tags by their localized name and themes by tag, and passes likes and ownership checks
 * through to the repository. Downloads run in steps that share selectedTheme: getTheme stores the
 * theme and hands it to ThemeDownloadHelper. When that helper stops to ask for permission or to
 * show a reward video, getThemeAfterPermission or getThemeAfterVideo resumes later with the same
 * stored theme. Both resume calls need getTheme to have run first, because reading selectedTheme
 * before it is set throws UninitializedPropertyAccessException.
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
import com.pribevel.master.keyboard.database.models.TagModel
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.logv
import com.pribevel.master.keyboard.helpers.objects.ThemeDownloadHelper
import com.pribevel.master.keyboard.interfaces.IThemeDownloadListener

/**
 * Main viewModel to handle the data for the search activity.
 */
class SearchActivityViewModel(context: Context) : ViewModel() {

    /**
     * Set only by getTheme, and read by the two resume methods.
     */
    lateinit var selectedTheme: KeyboardThemeModel

    /**
     * Fetched once at construction, so every observer of this view model shares the same LiveData.
     */
    val allThemes: LiveData<List<KeyboardThemeModel>> = DatabaseRepositoryV1.getAllThemes()

    fun getAllTags(): LiveData<List<TagModel>> = DatabaseRepositoryV1.getAllTags()


    /**
     * Keeps the tags whose localized name contains filterText. The match is case-sensitive, and an
     * empty filterText keeps every tag. Example: the name "Animals" matches "nim" but not "ani".
     */
    fun filterTags(
        tagList: ArrayList<TagModel>,
        filterText: String,
        context: Context
    ): List<TagModel> {
        return tagList.filter {
            it.getNameWithLocale(context).contains(filterText)
        }

    }

    /**
     * hasInternet is not read. A theme is listed once, in the order it first matched, however
     * many of the tags it matches. An empty tag list gives an empty result.
     */
    fun filterThemesForTags(
        themeList: ArrayList<KeyboardThemeModel>,
        tagList: ArrayList<TagModel>,
        hasInternet: Boolean
    ): List<KeyboardThemeModel> {
        val filteredThemeList = mutableListOf<KeyboardThemeModel>()
        if (tagList.size > 0) {
            for (tag in tagList) {
                for (theme in themeList) {
                    // Tags are matched only by name_en, whatever the device locale, against the
                    // theme's getTagsAsString result.
                    if (theme.getTagsAsString().contains(tag.name_en))
                        filteredThemeList.add(theme)
                }
            }
        }

        // distinct judges duplicates with KeyboardThemeModel equality, so any two equal entries
        // collapse into one, even if they came from separate entries in themeList.
        return filteredThemeList.distinct()
    }

    /**
     * Checks tag_list directly against name_en and keeps the order of themeList. Unlike
     * filterThemesForTags, it removes no duplicates: a theme listed twice in themeList stays
     * twice.
     */
    fun filterThemesForTag(
        themeList: ArrayList<KeyboardThemeModel>,
        tag: TagModel,
        hasInternet: Boolean
    ): List<KeyboardThemeModel> {
        return themeList.filter { it.tag_list.contains(tag.name_en) }
    }


    fun setLikeForTheme(context: Context, theme: KeyboardThemeModel) =
        DatabaseRepositoryV1.setLikeForTheme(context, theme)

    fun getTheme(
        theme: KeyboardThemeModel,
        progressGroup: Group,
        fragment: Fragment,
        themeDownloadListener: IThemeDownloadListener,
        rewardVideoFinishedListener: ThaliaAdManager.IRewardVideoFinished
    ) {
        // Stored before the helper runs, so a later resume after permission or after the video
        // finds this same theme.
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
     * Downloads selectedTheme without the internet and permission checks that
     * ThemeDownloadHelper.getTheme makes, so those checks must already have passed.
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
    fun checkIfThemeIsDownloaded(context: Context, theme: KeyboardThemeModel): Boolean {
        val isThemeDownloaded = theme.isThemeDownloaded(context)
        // The owned flag is written whether the result is true or false, so a theme with no local
        // file gets marked not owned. The download is recorded only when the file is found.
        DatabaseRepositoryV1.setThemeOwned(isThemeDownloaded, theme.theme_id)
        if (isThemeDownloaded) {
            DatabaseRepositoryV1.setDownloadForTheme(theme)
        }
        return isThemeDownloaded
    }

    /**
     * Reruns the full helper with selectedTheme, so the internet check repeats, and if permission
     * is still missing it asks again and stops.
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

}
