/*
 * Settings screen that sends taps to the language, sound and vibration screens and offers public
 * openers for the privacy policy, search, my keyboards and favorites, all through the nav
 * controller. A back press is intercepted: the soft keyboard is hidden and an interstitial of the
 * Back type is offered, and if none is shown the screen pops at once. When an ad was shown,
 * interstitialClosed sets shouldPop, and the next onResume pops the screen instead. The two
 * theme-list openers differ only in the mode put under INTENT_THEME_LIST_MODE.
 */
package com.pribevel.master.keyboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.MODE_FAVORITES
import com.pribevel.master.keyboard.helpers.files.MODE_MY_KEYBOARDS
import com.pribevel.master.keyboard.helpers.files.hideKeyboard
import com.pribevel.master.template.R
import com.pribevel.master.template.databinding.FragmentSettingsBinding

class SettingsFragment : Fragment(), ThaliaAdManager.OnInterstitialClosed {

    /**
     * Read by onResume, which pops this screen while it is true; only interstitialClosed sets it.
     */
    var shouldPop = false
    lateinit var backCallback: OnBackPressedCallback

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; read outside that span, the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and goes away when it is destroyed.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            hideKeyboard(requireActivity())
            // false means no ad was shown, so the pop happens now; on true the pop waits for
            // interstitialClosed and onResume.
            if (!ThaliaAdManager.getInstance().showInterstitial(resources.getInteger(R.integer.Back), this@SettingsFragment)) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.btnLanguageSelection.setOnClickListener { findNavController().navigate(R.id.nav_languages) }
        binding.btnSound.setOnClickListener { findNavController().navigate(R.id.nav_sound) }
        binding.btnVibration.setOnClickListener { findNavController().navigate(R.id.nav_vibration) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            (activity as KeyboardOptionsActivity).setTitle(getString(R.string.title_settings))
            hideKeyboard(requireActivity())
            (activity as KeyboardOptionsActivity).setDrawerEnabled(true)
        }
        // Finishes a back press that was held back while the interstitial was shown.
        if (shouldPop) {
            findNavController().popBackStack()
        }
    }

    fun openPrivacyPolicy() {
        findNavController().navigate(R.id.nav_privacy_policy)
    }

    fun openSearch() {
        findNavController().navigate(R.id.nav_search)
    }

    fun openMyKeyboards() {
        val bundle = Bundle()
        // The theme list reads its mode from this argument; openFavorites sends MODE_FAVORITES
        // under the same key.
        bundle.putInt(INTENT_THEME_LIST_MODE, MODE_MY_KEYBOARDS)
        findNavController().navigate(R.id.nav_theme_list, bundle)
    }

    fun openFavorites() {
        val bundle = Bundle()
        bundle.putInt(INTENT_THEME_LIST_MODE, MODE_FAVORITES)
        findNavController().navigate(R.id.nav_theme_list, bundle)
    }

    override fun interstitialClosed(type: Int) {
        // Only the Back type leads to a pop; other interstitial types leave the screen in place.
        if (type == resources.getInteger(R.integer.Back)) {
            shouldPop = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
