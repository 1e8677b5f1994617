/*
 * Shows categories in a two-column grid fed by a view model, and opens the theme list for a
 * clicked category through the navigation controller. A back press first tries an interstitial ad.
 * If one is shown, the pop waits: interstitialClosed sets shouldPop and onResume then pops. A
 * loaded native ad is handed to the adapter. Without mobile data or Wi-Fi the grid is hidden, a
 * placeholder image is shown, and categories are never observed.
 */
package com.pribevel.master.keyboard.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.adapters.CategoriesAdapter
import com.pribevel.master.keyboard.database.models.CategoryModel
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.IntentKeyboardToAppModeNothing
import com.pribevel.master.keyboard.helpers.files.InternetMode
import com.pribevel.master.keyboard.helpers.files.MODE_FAVORITES
import com.pribevel.master.keyboard.helpers.files.MODE_MY_KEYBOARDS
import com.pribevel.master.keyboard.helpers.files.THEME_LIST_INTENT_CATEGORY
import com.pribevel.master.keyboard.helpers.files.THEME_LIST_INTENT_CATEGORY_NAME
import com.pribevel.master.keyboard.helpers.files.checkForInternet
import com.pribevel.master.keyboard.helpers.files.hideKeyboard
import com.pribevel.master.keyboard.interfaces.ICategoryClickListener
import com.pribevel.master.keyboard.viewModelFactories.CategoriesViewModelFactory
import com.pribevel.master.keyboard.viewModels.CategoriesViewModel
import com.pribevel.master.template.R
import com.pribevel.master.template.databinding.FragmentCategoriesBinding

class CategoriesFragment : Fragment(), ICategoryClickListener, ThaliaAdManager.NativeListenerInterface, ThaliaAdManager.OnInterstitialClosed {

    /**
     * Set only after the back-press interstitial closes; onResume reads it to finish the delayed
     * pop.
     */
    var shouldPop = false
    lateinit var backCallback: OnBackPressedCallback

    companion object {
        fun newInstance() = CategoriesFragment()
    }

    private var _binding: FragmentCategoriesBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView span, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so it only catches back presses while
        // the fragment is started.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            hideKeyboard(requireActivity())
            // False means no ad was shown, so the pop happens at once; when true, it waits for
            // interstitialClosed.
            if(!ThaliaAdManager.getInstance().showInterstitial(resources.getInteger(R.integer.Back), this@CategoriesFragment)) {
                findNavController().popBackStack()
            }
        }

        (activity as KeyboardOptionsActivity).startIntentMode = IntentKeyboardToAppModeNothing
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        binding.apply {
            try {
                // The adapter is created with the fragment, so the same instance is reattached
                // each time the view is rebuilt.
                categoriesRecyclerView.adapter = categoriesAdapter
                categoriesRecyclerView.itemAnimator = DefaultItemAnimator()
                categoriesRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)


                //load ads
                if(activity != null) {
                    ThaliaAdManager.getInstance().setContext(requireActivity())
                    ThaliaAdManager.getInstance().loadNativeAd(this@CategoriesFragment)
                    // Built by calling the factory directly rather than through a
                    // ViewModelProvider.
                    mViewModel = CategoriesViewModelFactory(requireActivity().application).create(CategoriesViewModel::class.java)

                    //Check for internet

                    val internetStatus = checkForInternet(requireActivity())
                    // Only these two modes count as online; any other status shows the no-internet
                    // image.
                    if(internetStatus == InternetMode.MOBILE_DATA || internetStatus == InternetMode.WIFI){
                        categoriesRecyclerView.visibility = View.VISIBLE
                        noInternetImage.visibility = View.GONE
                        // Tied to viewLifecycleOwner, so the observer stops when the view is
                        // destroyed and is added again on the next onCreateView.
                        mViewModel.categories.observe(viewLifecycleOwner, { values ->
                            allCategories = ArrayList(values)
                            if (allCategories.size > 1) {
                                // Sorts descending by position_in_list, so positions 1, 5, 3 are
                                // shown as 5, 3, 1; the emitted list itself stays unsorted because
                                // it was copied first.
                                allCategories.sortWith(Comparator { o1, o2 -> o2.position_in_list.compareTo(o1.position_in_list) })
                            }
                            Log.v("THEME_FRAGMENT", "1 all categories: " + allCategories.size)
                            categoriesAdapter.setCategories(allCategories, requireActivity())
                        })
                    }else{
                        categoriesRecyclerView.visibility = View.GONE
                        noInternetImage.visibility = View.VISIBLE
                    }



                }
            }catch (e:Exception){
                // Any setup failure is only logged, and the view is still returned with whatever
                // was set up before the error.
                Log.e("CATEGORY_ERROR", "error: "+e.message)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if(activity!=null) {
            (activity as KeyboardOptionsActivity).setTitle(getString(R.string.title_categories))
            hideKeyboard(requireActivity())
            (activity as KeyboardOptionsActivity).setDrawerEnabled(true)
        }
        // True here when the fragment resumes after the back-press interstitial has closed.
        if(shouldPop){
            findNavController().popBackStack()
        }
    }

    private var allCategories = ArrayList<CategoryModel>()

    private lateinit var mViewModel: CategoriesViewModel

    /**
     * Click events come back to this fragment through onCategoryClick.
     */
    private val categoriesAdapter = CategoriesAdapter(this)

    override fun onCategoryClick(category: CategoryModel) {
        Log.v("THEME_FRAGMENT", "clicked on ${category.name_en}")

        openThemeList(category)

    }

	/**
	 * A null ad is ignored and the adapter keeps its current state.
	 */
	override fun nativeLoaded(unifiedNativeAd: UnifiedNativeAd?) {
		unifiedNativeAd?.let {
			categoriesAdapter.setUnifiedNativeAd(it)
		}
	}



	private fun openThemeList(category:CategoryModel){
        val bundle = Bundle()
        // The theme list gets the category's id, plus its name in the device language for display.
        bundle.putString(THEME_LIST_INTENT_CATEGORY, category.category_id)
        bundle.putString(THEME_LIST_INTENT_CATEGORY_NAME, category.getNameWithLocale(requireActivity()))
        findNavController().navigate(R.id.nav_theme_list, bundle)

    }

    fun openPrivacyPolicy(){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
    }

    fun openSearch(){
       findNavController().navigate(R.id.nav_search)
    }

    fun openMyKeyboards(){

        val bundle = Bundle()
        // No category id is passed; the mode value alone tells the theme list to show the user's
        // keyboards.
        bundle.putInt(INTENT_THEME_LIST_MODE, MODE_MY_KEYBOARDS)
        findNavController().navigate(R.id.nav_theme_list, bundle)
    }

    fun openFavorites(){

        val bundle = Bundle()
        // Same destination as a category click, told apart only by the favorites mode.
        bundle.putInt(INTENT_THEME_LIST_MODE, MODE_FAVORITES)
        findNavController().navigate(R.id.nav_theme_list, bundle)
    }

    override fun interstitialClosed(type: Int) {
        // Interstitials closed for any other type leave the fragment where it is.
        if(type == resources.getInteger(R.integer.Back)){
            shouldPop = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed views.
        _binding = null
    }

}
