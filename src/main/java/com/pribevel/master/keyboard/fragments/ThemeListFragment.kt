/*
 * Shows a two-column grid of keyboard themes and a popup for previewing, applying or downloading
 * one, with banner, interstitial and reward-video ads around it. The creation arguments decide the
 * source: a category id with a name loads that category, otherwise the list mode picks favorite or
 * owned themes from the view model. Each LiveData emission is sorted and handed to the adapter,
 * and a tapped theme opens the popup, whose buttons either apply an owned theme or start a
 * download through the view model. Download, permission and reward callbacks come back to this
 * fragment, which hides the progress group and shows the keyboard on the test field. Two fields
 * carry state across callbacks: openedTheme lets observers reopen the popup after a refresh, and
 * shouldPop defers a back navigation until the next onResume.
 */
package com.pribevel.master.keyboard.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdView
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.adapters.ThemeListAdapter
import com.pribevel.master.keyboard.application.KeyboardApplication
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.InternetMode
import com.pribevel.master.keyboard.helpers.files.MODE_FAVORITES
import com.pribevel.master.keyboard.helpers.files.MODE_MY_KEYBOARDS
import com.pribevel.master.keyboard.helpers.files.MODE_NOTHING
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_FREE
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_REWARD
import com.pribevel.master.keyboard.helpers.files.checkForInternet
import com.pribevel.master.keyboard.helpers.files.defaultThemes
import com.pribevel.master.keyboard.helpers.files.hideKeyboard
import com.pribevel.master.keyboard.helpers.files.hideThenShowKeyboard
import com.pribevel.master.keyboard.helpers.files.logv
import com.pribevel.master.keyboard.helpers.files.setTheme
import com.pribevel.master.keyboard.helpers.files.showKeyboard
import com.pribevel.master.keyboard.helpers.objects.CheckPermissions
import com.pribevel.master.keyboard.interfaces.IPermissionResultListener
import com.pribevel.master.keyboard.interfaces.IThemeDownloadListener
import com.pribevel.master.keyboard.interfaces.IThemeItemClickListener
import com.pribevel.master.keyboard.viewModelFactories.ThemeListViewModelFactory
import com.pribevel.master.keyboard.viewModels.ThemeListViewModel
import com.pribevel.master.template.R
import com.pribevel.master.template.databinding.FragmentThemeListBinding
import kotlin.jvm.JvmStatic

/**
 * Argument key for the list mode; it is public while the two category keys stay private to this
 * file.
 */
const val INTENT_THEME_LIST_MODE = "INTENT_THEME_LIST_MODE"
private const val THEME_LIST_INTENT_CATEGORY = "THEME_LIST_INTENT_CATEGORY"
private const val THEME_LIST_INTENT_CATEGORY_NAME = "THEME_LIST_INTENT_CATEGORY_NAME"


/**
 * Acts as the listener for theme clicks, banner loading, interstitial closing, theme downloads,
 * reward videos, permission results and the popup's close button, so every callback lands on the
 * same binding and view model.
 */
class ThemeListFragment : Fragment(), IThemeItemClickListener, ThaliaAdManager.BannerListenerInterface,
    ThaliaAdManager.OnInterstitialClosed, IThemeDownloadListener, ThaliaAdManager.IRewardVideoFinished,
    IPermissionResultListener, View.OnClickListener {

    private var _binding: FragmentThemeListBinding? = null
    /**
     * Valid only once onCreateView has run; any access before that throws.
     */
    private val binding get() = _binding!!

    lateinit var viewModel: ThemeListViewModel
    /**
     * Category mode needs both categoryFilter and categoryName to be non-empty; with either
     * missing, listMode alone chooses what is listed.
     */
    private var categoryFilter : String? = ""
    private var categoryName: String? = ""
    /**
     * Stays MODE_NOTHING when there are no arguments; with arguments but no mode key, getInt
     * yields 0.
     */
    private var listMode: Int = MODE_NOTHING
    private var themeList: ArrayList<KeyboardThemeModel> = arrayListOf()
    private lateinit var themeListAdapter: ThemeListAdapter

    lateinit var backCallback: OnBackPressedCallback
    var shouldPop: Boolean = false

    var banner: AdView? = null
    /**
     * The theme shown in the popup, or null when the popup is closed; observers in category and
     * "my keyboards" modes reopen it after each emission.
     */
    var openedTheme: KeyboardThemeModel? = null

    /**
     * Sampled once in onCreate and read only in favorites mode to choose between the online and
     * offline source.
     */
    var internetMode: InternetMode = InternetMode.WIFI

    companion object {
        @JvmStatic
        fun newInstance(categoryId: String, categoryName: String, listMode: Int) =
                ThemeListFragment().apply {
                    arguments = Bundle().apply {
                        putString(THEME_LIST_INTENT_CATEGORY, categoryId)
                        putString(THEME_LIST_INTENT_CATEGORY_NAME, categoryName)
                        putInt(INTENT_THEME_LIST_MODE, listMode)
                    }
                }
    }

    /**
     * Reads the arguments, registers back handling, prepares ads and the view model, and hides the
     * soft keyboard before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryFilter = it.getString(THEME_LIST_INTENT_CATEGORY)
            categoryName = it.getString(THEME_LIST_INTENT_CATEGORY_NAME)
            listMode = it.getInt(INTENT_THEME_LIST_MODE)
            Log.i("THEME_TEST", "listMode = $listMode")
        }
        // Back first tries an interstitial of the Back type; if none is shown it pops at once,
        // otherwise interstitialClosed sets shouldPop and onResume does the pop after the ad.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            requireActivity().hideKeyboard()
            if (!ThaliaAdManager.getInstance().showInterstitial(resources.getInteger(R.integer.Back), this@ThemeListFragment)) {
                findNavController().popBackStack()
            }
        }
        ThaliaAdManager.getInstance().setContext(requireContext())
        // The reward video is loaded only if it is not already loaded, so it is ready when a
        // reward theme is requested.
        if (!ThaliaAdManager.getInstance().isRewardVideoLoaded) {
            ThaliaAdManager.getInstance().loadRewardVideo()
        }
        banner = ThaliaAdManager.getInstance().createBanner(context, this)

        themeListAdapter = ThemeListAdapter(context = requireContext(), themeClickListener = this)
        internetMode = checkForInternet(requireActivity())

        viewModel = ThemeListViewModelFactory(requireActivity().application).create(ThemeListViewModel::class.java)
        requireActivity().hideKeyboard()
    }

    /**
     * Inflates the view, wires the back button and keyboard hiding, and picks a page title: a
     * non-empty category name wins, otherwise the list mode picks the favorites, "my keyboards" or
     * themes title.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentThemeListBinding.inflate(inflater, container, false)
        val root: View = binding.root


        binding.btnBack.setOnClickListener {
            requireActivity().hideKeyboard()
            backCallback.handleOnBackPressed()
        }
        // Both hint groups start hidden; the observers in onViewCreated reveal them when a list
        // comes back empty.
        binding.groupNoFavorites.visibility = View.GONE
        binding.comingSoon.visibility = View.GONE
        // page title
        if (categoryName != null && !categoryName.isNullOrEmpty()){
            binding.pageTitle.text = categoryName
        }
        else{
            when(listMode){
                MODE_FAVORITES -> {
                    binding.pageTitle.text = getString(R.string.menu_favorites)
                }

                MODE_MY_KEYBOARDS -> {
                    binding.pageTitle.text = getString(R.string.menu_my_keyboards)
                }
                else -> {
                    // Any other mode above MODE_NOTHING sets no title here, leaving the layout's
                    // text; MODE_NOTHING or lower gets the themes title.
                    if (listMode > MODE_NOTHING) {
                        when(listMode){
                            MODE_FAVORITES -> {
                                binding.pageTitle.text = getString(R.string.menu_favorites)
                            }

                            MODE_MY_KEYBOARDS -> {
                                binding.pageTitle.text = getString(R.string.menu_my_keyboards)
                            }
                        }
                    } else {
                        binding.pageTitle.text = getString(R.string.menu_themes)
                    }
                }
            }
        }
        binding.themeRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.themeRecyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.themeRecyclerView.adapter = themeListAdapter
        // Returning false lets the RecyclerView still scroll and deliver item clicks; on finger
        // lift the keyboard is hidden and the test field loses focus.
        binding.themeRecyclerView.setOnTouchListener({ _: View, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                requireActivity().hideKeyboard()
                binding.testEditText.clearFocus()
            }
            false
        })
        // Losing focus on the test field also hides the soft keyboard, whatever took the focus.
        binding.testEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                requireActivity().hideKeyboard()
            }
        }
        return root
    }

    /**
     * Subscribes to exactly one LiveData source, chosen by category arguments first and list mode
     * second, scoped to the view lifecycle so observers end with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!categoryFilter.isNullOrEmpty() && !categoryName.isNullOrEmpty()) {
            viewModel.getThemesForCategory(categoryFilter!!).observe(viewLifecycleOwner, { models ->
                if (models.none { it.tag_list[0] == categoryFilter }){
                    binding.comingSoon.visibility = View.VISIBLE
                }else {
                    themeList = ArrayList(models)
                    if (themeList.size > 1) {
                        // Sorting happens before filtering; the filter keeps order, so positions
                        // 3, 7, 5 end up listed as 7, 5, 3.
                        themeList.sortByDescending { it.position_in_list }
                    }
                    themeList = ArrayList(themeList.filter { it.tag_list[0] == categoryFilter })
                    themeListAdapter.themes = themeList
                }
                // Reopening the remembered theme keeps the popup in step with the refreshed data;
                // with nothing remembered the popup is hidden.
                if (openedTheme != null){
                    openThemePopup(openedTheme!!)
                } else binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
            })
        }
        else {
            when(listMode){
                MODE_FAVORITES -> {
                    Log.i("THEME_TEST", "mode favorites")
                    // With Wi-Fi or mobile data the favorites source is used; any other connection
                    // state falls back to owned-and-liked themes.
                    if (internetMode == InternetMode.MOBILE_DATA || internetMode == InternetMode.WIFI) {
                        viewModel.getFavoriteThemes().observe(viewLifecycleOwner, { favorites ->
                            themeList = ArrayList(favorites)
                            if (themeList.size > 1) {
                                themeList.sortByDescending { it.position_in_list }
                            }
                            themeListAdapter.themes = themeList
                            if (themeList.size == 0) {
                                binding.groupNoFavorites.visibility = View.VISIBLE
                            }
                            // In favorites mode every emission closes the popup and forgets
                            // openedTheme, unlike the other modes, which reopen it.
                            binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
                            openedTheme = null
                        })
                    } else {
                        viewModel.getOwnedAndLikedThemes().observe(viewLifecycleOwner, { themes ->
                            themeList = ArrayList(themes)
                            if (themeList.size > 1) {
                                themeList.sortByDescending { it.position_in_list }
                            }
                            themeListAdapter.themes = themeList
                            if (themeList.size == 0) {
                                binding.groupNoFavorites.visibility = View.VISIBLE
                            }
                            binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
                            openedTheme = null
                        })
                    }
                }

                MODE_MY_KEYBOARDS -> {
                    Log.i("THEME_TEST", "mode my")

                    // "My keyboards" keeps an open popup open by refilling it from openedTheme
                    // after each update.
                    viewModel.getOwnedThemes().observe(viewLifecycleOwner, { themes ->
                        themeList = ArrayList(themes)
                        if (themeList.size > 1) {
                            themeList.sortByDescending { it.position_in_list }
                        }
                        themeListAdapter.themes = themeList
                        openedTheme?.let { openThemePopup(it) }
                    })

                }

            }
        }
    }

    /**
     * likeClicked and index are ignored; any tap makes the popup visible and fills it with the
     * tapped theme.
     */
    override fun onThemeClick(theme: KeyboardThemeModel, likeClicked: Boolean, index: Int) {
        binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.VISIBLE
        openThemePopup(theme)
    }

    /**
     * Requires the host to be KeyboardOptionsActivity, since the cast throws otherwise.
     */
    override fun onResume() {
        super.onResume()
        (activity as KeyboardOptionsActivity).setDrawerEnabled(false)
         banner?.resume()
        backCallback.isEnabled = true
        // Finishes a back navigation that was deferred while an interstitial covered the screen.
        if (shouldPop) findNavController().popBackStack()
    }

    override fun onPause() {
         banner?.pause()
        // Disabling the callback while paused stops back presses from starting a second
        // interstitial.
        backCallback.isEnabled = false
        super.onPause()
    }

    override fun onDestroy() {
         banner?.destroy()
        super.onDestroy()
    }

    override fun bannerLoaded(isLoaded: Boolean) {
        // binding throws if the view is already destroyed, so this relies on the banner loading
        // while the view exists. Taking the banner from its earlier parent keeps it from being
        // added twice.
        if (isLoaded && banner != null && binding.bannerView != null) {
            (banner?.parent as? ViewGroup)?.removeView(banner)
            binding.bannerView.addView(banner)
        }
    }

    override fun interstitialClosed(type: Int) {
        // Only the interstitial started by back sets shouldPop; the pop itself waits for onResume.
        if (type == resources.getInteger(R.integer.Back)) {
            shouldPop = true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Hands the result to CheckPermissions with this fragment as the listener that receives
        // permissionGranted.
        CheckPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, requireActivity(), this)
    }

    override fun permissionGranted() {
        logv("permission granted, continue getTheme")
        // Continues the theme fetch that waited for permission, reusing this fragment for the
        // download, reward and permission callbacks.
        viewModel.getThemeAfterPermission(binding.groupProgress, this, this, this)
    }

    /**
     * Applies a downloaded theme and opens the keyboard on the test field so it can be tried at
     * once.
     */
    override fun onThemeDownloadSuccess(theme: KeyboardThemeModel) {
        // Stops when the fragment is detached or hidden, before requireContext or binding could
        // fail.
        if (!isAdded || !isVisible){
            return
        }
        viewModel.checkIfThemeIsDownloaded(requireContext(), theme)
        binding.groupProgress.visibility = View.GONE
        setTheme(requireContext(), theme)
        requireActivity().showKeyboard(binding.testEditText)
    }

    /**
     * Maps known error codes to toasts through the application context; an unknown code shows no
     * toast but still hides the progress group.
     */
    override fun onThemeDownloadError(error: String) {
        when (error) {
            IThemeDownloadListener.ERROR_DOWNLOAD -> Toast.makeText(KeyboardApplication.context, "An error has occured.", Toast.LENGTH_SHORT).show()
            IThemeDownloadListener.ERROR_NO_VIDEO -> Toast.makeText(KeyboardApplication.context, R.string.no_video_warning, Toast.LENGTH_SHORT).show()
            IThemeDownloadListener.ERROR_NO_INTERNET -> Toast.makeText(KeyboardApplication.context, R.string.no_internet, Toast.LENGTH_SHORT).show()
        }
        binding.groupProgress.visibility = View.GONE
    }

    override fun onRewardVideoFinished(finished: Boolean) {
        // A video closed before the end grants nothing and leaves the progress group as it was.
        if (finished)
            viewModel.getThemeAfterVideo(requireContext(), this, binding.groupProgress)
    }

    override fun onClick(v: View?) {
        // Only the popup's down arrow closes it; clearing openedTheme keeps observers from
        // reopening it.
        if (v == binding.groupPopupKeyboard.popupKeyboardDown) {
            binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
            openedTheme = null
        }
    }

    /**
     * Fills the popup for one theme; click listeners are replaced on each call, so the buttons
     * always act on the theme most recently passed in.
     */
    private fun openThemePopup(theme: KeyboardThemeModel) {
        requireActivity().hideKeyboard()
        binding.groupPopupKeyboard.popupKeyboardDown.setOnClickListener(this)

        openedTheme = theme
        val previewImageView = binding.groupPopupKeyboard.popupKeyboardPreview
        theme.showPreviewWithGlide(previewImageView)

        // Owned themes get a "set" button that applies the theme, restarts the keyboard on the
        // test field and closes the popup.
        if (theme.owned) {
            binding.groupPopupKeyboard.popupKeyboardGetIc.visibility = View.INVISIBLE
            binding.groupPopupKeyboard.popupKeyboardTypeIc.visibility = View.INVISIBLE
            binding.groupPopupKeyboard.popupKeyboardGetText.text = getString(R.string.set_text)
            binding.groupPopupKeyboard.popupKeyboardGetBg.setOnClickListener {
                setTheme(requireContext(), theme)
                requireActivity().hideThenShowKeyboard(binding.testEditText)
                binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
                openedTheme = null
            }
        } else {
            binding.groupPopupKeyboard.popupKeyboardGetText.text = getString(R.string.download_text)
            binding.groupPopupKeyboard.popupKeyboardGetIc.visibility = View.VISIBLE
            // A reward theme shows the type icon and a free one hides it; any other shop_id leaves
            // the icon as the previous theme set it.
            when (theme.shop_id) {
                THEME_TYPE_REWARD -> {
                    Log.v("THEME_TEST_1", "case reward")
                    binding.groupPopupKeyboard.popupKeyboardTypeIc.visibility = View.VISIBLE
                }

                THEME_TYPE_FREE -> {
                    Log.v("THEME_TEST_1", "case free")
                    binding.groupPopupKeyboard.popupKeyboardTypeIc.visibility = View.INVISIBLE
                }
            }

            binding.groupPopupKeyboard.popupKeyboardGetBg.setOnClickListener {
                // Starts the view-model download, which reports back through
                // onThemeDownloadSuccess or onThemeDownloadError.
                viewModel.getTheme(theme, binding.groupProgress, this, this, this)
                binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
                openedTheme = null
            }
        }

        // Default themes show no like count, so the like icon is constrained to both edges of its
        // background to centre it; others unset the end constraint so the icon sits at the start
        // beside the count.
        if (defaultThemes.contains(theme.theme_id)) {
            binding.groupPopupKeyboard.popupKeyboardLikeText.text = ""
            val likeIconParams = (binding.groupPopupKeyboard.popupKeyboardLikeIc.layoutParams as ConstraintLayout.LayoutParams)
            likeIconParams.startToStart = binding.groupPopupKeyboard.popupKeyboardLikesBg.id
            likeIconParams.endToEnd = binding.groupPopupKeyboard.popupKeyboardLikesBg.id
            binding.groupPopupKeyboard.popupKeyboardLikeIc.layoutParams = likeIconParams
        } else {
            binding.groupPopupKeyboard.popupKeyboardLikeText.text = theme.theme_likes.toString()
            val likeIconParams = (binding.groupPopupKeyboard.popupKeyboardLikeIc.layoutParams as ConstraintLayout.LayoutParams)
            likeIconParams.startToStart = binding.groupPopupKeyboard.popupKeyboardLikesBg.id
            likeIconParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            binding.groupPopupKeyboard.popupKeyboardLikeIc.layoutParams = likeIconParams
        }
        if (theme.liked)
            binding.groupPopupKeyboard.popupKeyboardLikeIc.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.pop_up_like_on))
        else binding.groupPopupKeyboard.popupKeyboardLikeIc.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.pop_up_like_off))
        // The like toggle goes through the view model; the popup reflects it only when an
        // observer's next emission reopens openedTheme.
        binding.groupPopupKeyboard.popupKeyboardLikesBg.setOnClickListener {
            viewModel.setLikeForTheme(requireContext(), theme)
        }
    }
}
