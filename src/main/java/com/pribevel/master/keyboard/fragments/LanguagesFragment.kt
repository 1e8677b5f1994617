/*
 * Lets the user tick one or more languages and saves their short codes in shared preferences.
 * onCreate reads the saved string under "selected_languages", builds a map from short code to
 * checked state, and gives that map to the adapter. The adapter reports changes through
 * onLanguageClick. Both the back button and system back run one callback, which saves the
 * selection and then either pops at once or shows a Back interstitial. If the interstitial is
 * shown, interstitialClosed sets shouldPop and the next onResume pops the fragment.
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.adapters.LanguageAdapter
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.getLanguageShort
import com.pribevel.master.keyboard.helpers.files.getSharedPreferences
import com.pribevel.master.keyboard.helpers.files.spPutString
import com.pribevel.master.keyboard.interfaces.ILanguageClickListener
import com.pribevel.master.template.R
import com.pribevel.master.template.databinding.FragmentLanguagesBinding

class LanguagesFragment : Fragment(), ThaliaAdManager.BannerListenerInterface,
    ILanguageClickListener, ThaliaAdManager.OnInterstitialClosed {

    //##########################################################################################################
    private var _binding: FragmentLanguagesBinding? = null
    private val binding get() = _binding!!
    lateinit var backCallback: OnBackPressedCallback
    var banner: AdView? = null
    /**
     * Set only by interstitialClosed for a Back interstitial, and acted on in onResume once the ad
     * has closed and the fragment is in front again.
     */
    var shouldPop = false
    private var selectedLanguagePref: String = ""
    lateinit var languageAdapter: LanguageAdapter
    private var checkedLanguages = ""
    var languageList: ArrayList<String> = arrayListOf()
    /**
     * Keyed by short code, not by display name. saveLanguages reads whichever map the adapter last
     * passed back.
     */
    var checkedLanguagesMap: HashMap<String, Boolean> = HashMap()
    //##########################################################################################################
    /**
    * LanguagesFragment shows a list of languages to the users,
    * so they can pick one or more of them.
    * */
    //##########################################################################################################
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, and onResume and onPause toggle isEnabled.
        // saveLanguages runs before the ad check, so the selection is stored whether or not an
        // interstitial appears. When showInterstitial returns false the fragment pops at once;
        // otherwise popping waits for interstitialClosed.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            saveLanguages()
            val manager = ThaliaAdManager.getInstance()
            if (!manager.showInterstitial(resources.getInteger(R.integer.Back), this@LanguagesFragment)) {
                findNavController().popBackStack()
            }
        }
        // The `!!` throws if no context is attached here. If the key is missing, the "" default
        // leaves every language unchecked.
        selectedLanguagePref = context?.getSharedPreferences()?.getString("selected_languages", "")!!
        languageList =
            resources.getStringArray(R.array.languages_list_array).toCollection(ArrayList())
        checkedLanguagesMap = HashMap()
        languageList.forEach { languageName ->
            val languageShort = getLanguageShort(languageName)
            // This is a substring test on the saved comma-joined string. For example, with
            // "en,fr," saved, a language whose short code is "fr" starts checked.
            val languageValue = selectedLanguagePref.contains(languageShort)
            checkedLanguagesMap[languageShort] = languageValue
        }
        // The adapter gets this same map instance, so its edits and the fragment's view of the
        // selection start out shared.
        languageAdapter = LanguageAdapter(requireContext(), this, checkedLanguagesMap)
        banner = ThaliaAdManager.getInstance().createBanner(context, this)
    }
    //##########################################################################################################

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View? {

        _binding = FragmentLanguagesBinding.inflate(inflater, container, false)
        val root: View = binding.root

        //##########################################################################################################
        binding.btnBack.setOnClickListener { backCallback.handleOnBackPressed() }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.languagesRecyclerView.adapter = languageAdapter
        binding.languagesRecyclerView.setHasFixedSize(true)
        binding.languagesRecyclerView.layoutManager = layoutManager
        // The adapter is set in onCreate before any view exists, so a recreated view reuses the
        // adapter and its checked state.
        binding.languagesRecyclerView.itemAnimator = DefaultItemAnimator()
        //##########################################################################################################
        checkedLanguages = ""
        return root

    }

    //##########################################################################################################
    override fun onResume() {
        super.onResume()
        (activity as KeyboardOptionsActivity).setDrawerEnabled (false)
        if (banner != null) banner!!.resume()
        if (backCallback != null) backCallback.isEnabled = true
        // Pops here, not from the ad callback, so navigation happens while the fragment is resumed
        // after a Back interstitial closes.
        if (shouldPop) findNavController().popBackStack()
    }
    //##########################################################################################################
    override fun onPause() {
        if (banner != null) banner!!.pause()
        if (backCallback != null) backCallback.isEnabled = false
        super.onPause()
    }
    //##########################################################################################################
    override fun onDestroy() {
        if (banner != null) banner!!.destroy()
        super.onDestroy()
        _binding = null
    }
    //##########################################################################################################
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    //##########################################################################################################
    override fun bannerLoaded(isLoaded: Boolean) {
        // The binding getter uses `!!`, so this callback needs the view to exist; if it arrives
        // after onDestroyView it throws.
        val binding = binding
        if (isLoaded && banner != null && binding.bannerView != null) {
            (banner?.parent as? ViewGroup)?.removeView(banner)
            binding.bannerView.addView(banner)
        }

    }
    //##########################################################################################################

    override fun onLanguageClick(position: Int, languageMap: HashMap<String, Boolean>)
    {
        // This replaces the reference, so saveLanguages writes whatever map the adapter sends
        // last.
        checkedLanguagesMap = languageMap

    }
    //##########################################################################################################
    override fun interstitialClosed(type: Int) {
        // Only closures of the Back interstitial mark the fragment for popping; other types leave
        // it in place.
        if (type == resources.getInteger(R.integer.Back)) {
            shouldPop = true
        }
    }
    //##########################################################################################################
     private fun saveLanguages (){
        var languages = ""
        languageList.forEach { languageName ->
            val languageShort = getLanguageShort(languageName)
            // Each language's short code must be a key in the map, or the `!!` throws. The map
            // built in onCreate has every code from languages_list_array.
            val languageValue = checkedLanguagesMap[languageShort]!!
            // With "en" and "de" checked, this builds "en,de," with a trailing comma. That is the
            // format the substring check in onCreate reads back.
            if (languageValue) languages += languageShort + ","

        }
        // Nothing is written if the fragment is no longer attached to an activity.
        activity?.let {
            spPutString(
                it,"selected_languages",
                languages
            )
        }

    }
    //##########################################################################################################
}
