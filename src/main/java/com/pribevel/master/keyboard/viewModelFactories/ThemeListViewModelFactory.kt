/*
 * Ignores the requested class and returns a new ThemeListViewModel built with the stored
 * application, so it serves only that model.
 */
package com.pribevel.master.keyboard.viewModelFactories

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pribevel.master.keyboard.viewModels.ThemeListViewModel

/**
 * Builds the ThemeListViewModel with the application as its context.
 */
class ThemeListViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ThemeListViewModel(application) as T
}
