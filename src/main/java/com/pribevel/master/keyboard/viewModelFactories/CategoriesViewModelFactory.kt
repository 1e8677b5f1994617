/*
 * Ignores the requested class and returns a new CategoriesViewModel built with the stored
 * application, so it serves only that model.
 */
package com.pribevel.master.keyboard.viewModelFactories

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pribevel.master.keyboard.viewModels.CategoriesViewModel

/**
 * Builds the CategoriesViewModel with the application as its context.
 */
class CategoriesViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CategoriesViewModel(application) as T
}
