package com.pribevel.master.keyboard.viewModels

import androidx.lifecycle.ViewModel

/**
 * Main viewModel to handle data shared by all fragments of the main activity.
 */
class MainViewModel : ViewModel() {


}
