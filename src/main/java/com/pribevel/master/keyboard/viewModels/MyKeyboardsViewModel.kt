package com.pribevel.master.keyboard.viewModels

import android.content.Context

import androidx.lifecycle.ViewModel

/**
 * Main viewModel to handle the data for my keyboards fragment.
 */
class MyKeyboardsViewModel(context: Context) : ViewModel() {


}
