/*
 * Exposes the category list as LiveData that observers can watch. The list is fetched once from
 * DatabaseRepositoryV1 when the view model is created.
 */
package com.pribevel.master.keyboard.viewModels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.pribevel.master.keyboard.database.DatabaseRepositoryV1
import com.pribevel.master.keyboard.database.models.CategoryModel

/**
 * Main viewModel to handle the data for categories.
 */
class CategoriesViewModel(context: Context) : ViewModel() {

    val categories: LiveData<List<CategoryModel>> = DatabaseRepositoryV1.getAllCategories()


}
