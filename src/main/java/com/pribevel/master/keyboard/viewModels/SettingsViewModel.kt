package com.pribevel.master.keyboard.viewModels

import androidx.lifecycle.ViewModel

/**
 * Main viewModel to handle the data for settings layout and fragment.
 */
class SettingsViewModel : ViewModel() {



}
