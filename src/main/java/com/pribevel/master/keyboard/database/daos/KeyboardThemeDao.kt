/*
 * Room access for the themes table. Every read returns LiveData ordered by position_in_list,
 * filtered by tag, liked or owned as needed. Writes either replace whole rows, update a full
 * entity or a ThemeUpdate, or set a single column (liked, owned, like count, download count)
 * matched by theme_id. updateAllThemes groups its per-theme liked updates into one transaction.
 */
package com.pribevel.master.keyboard.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.database.models.ThemeUpdate

@Dao
interface KeyboardThemeDao {

    @Query("SELECT * FROM themes ORDER BY position_in_list ASC")
    fun getAllKeyboardThemes(): LiveData<List<KeyboardThemeModel>>

    /**
     * Matches themes whose serialized tag_list contains the tag; the ORDER BY keeps list order.
     */
    @Query(
        value = "SELECT * FROM themes WHERE tag_list LIKE '%' || :tag_id || '%' ORDER BY position_in_list ASC"
    )
    fun getKeyboardThemesForTag(tag_id: String): LiveData<List<KeyboardThemeModel>>

    @Query("SELECT * FROM themes WHERE liked = 1 ORDER BY position_in_list ASC")
    fun getFavoriteKeyboardThemes(): LiveData<List<KeyboardThemeModel>>

    @Query("SELECT * FROM themes WHERE owned = 1 ORDER BY position_in_list ASC")
    fun getOwnedKeyboardThemes(): LiveData<List<KeyboardThemeModel>>

    /**
     * Selects themes that are owned OR liked.
     */
    @Query("SELECT * FROM themes WHERE liked = 1 OR owned = 1 ORDER BY position_in_list ASC")
    fun getOwnedAndLikedThemes(): LiveData<List<KeyboardThemeModel>>

    /**
     * REPLACE deletes any row with the same theme_id and inserts the new one, so its liked and
     * owned values overwrite what was stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(keyboardThemeModels: List<KeyboardThemeModel>)

    /**
     * Matches on the primary key theme_id and writes every column; a theme with no stored row
     * changes nothing.
     */
    @Update
    fun updateTheme(theme: KeyboardThemeModel)

    /**
     * Updates only the liked flag of each given theme.
     */
    @Transaction
    fun updateAllThemes(keyboardThemeModels: List<KeyboardThemeModel>) {
        // @Transaction makes all these updates commit together, so a failure part way through
        // keeps none of them; other fields of the passed models are ignored.
        keyboardThemeModels.forEach { model -> updateIsThemeLiked(model.liked, model.theme_id) }
    }

    /**
     * Room binds the Boolean as 1 or 0, the values the liked = 1 filters above compare against.
     */
    @Query("UPDATE themes SET liked = :isLiked WHERE theme_id = :themeID")
    fun updateIsThemeLiked(isLiked: Boolean, themeID: String)

    /**
     * A themeID with no row updates nothing.
     */
    @Query("UPDATE themes SET owned = :isOwned WHERE theme_id = :themeID")
    fun updateOwned(isOwned: Boolean, themeID: String)

    //region partial updates

    @Update(entity = KeyboardThemeModel::class)
    fun updatePartial(themeUpdate: ThemeUpdate)


    /**
     * Overwrites the stored count with the given value instead of adding to it;
     * updateNumberOfDownloads below works the same way.
     */
    @Query("UPDATE themes SET theme_likes = :likes WHERE theme_id = :themeID")
    fun updateNumberOfLikes(
        likes: Int,
        themeID: String
    )

    @Query("UPDATE themes SET theme_downloads = :downloads WHERE theme_id = :themeID")
    fun updateNumberOfDownloads(
        downloads: Int,
        themeID: String
    )

    //endregion

}
