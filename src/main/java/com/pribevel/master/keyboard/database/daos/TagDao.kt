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
     * Ordered by position_in_list so the UI shows tags in their stored order.
     */
    @Query("SELECT * FROM tags ORDER BY position_in_list ASC")
    fun getAllTags(): LiveData<List<TagModel>>

    /**
     * An existing tag with the same primary key is replaced by the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tagModels: List<TagModel>)

}
