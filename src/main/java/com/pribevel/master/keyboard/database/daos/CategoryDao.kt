/*
 * Room access for the categories table: reads every row as LiveData in position_in_list order and
 * bulk-inserts rows.
 */
package com.pribevel.master.keyboard.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pribevel.master.keyboard.database.models.CategoryModel

@Dao
interface CategoryDao {

    @Query("SELECT * FROM categories ORDER BY position_in_list ASC")
    fun getAllCategories(): LiveData<List<CategoryModel>>

    /**
     * A row whose category_id already exists is deleted and rewritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(categoryModels: List<CategoryModel>)

}
