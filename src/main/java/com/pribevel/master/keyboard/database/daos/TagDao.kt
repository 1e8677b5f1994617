package com.pribevel.master.keyboard.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pribevel.master.keyboard.database.models.TagModel

@Dao
interface TagDao {

    /**
     * Tags keep no list position, so the order is unspecified; the search screen sorts them by
     * their localized name.
     */
    @Query("SELECT * FROM tags_table")
    fun getAllTags(): LiveData<List<TagModel>>

    /**
     * An existing tag with the same primary key is replaced by the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tagModels: List<TagModel>)

}
