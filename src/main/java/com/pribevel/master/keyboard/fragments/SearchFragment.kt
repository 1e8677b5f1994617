/*
 * Lets the user search keyboard themes by tag and then set, download or like a chosen theme in a
 * popup. The view model's tag and theme LiveData fill two local lists, and every edit to the
 * search bar filters the tags and then picks the themes that match those filtered tags. Tapping a
 * tag or a theme card comes back through the listener interfaces this class implements. Downloads,
 * reward videos and permission results report back to the same callbacks, which update the popup,
 * the progress group and the current theme. Leaving the screen goes through an interstitial ad
 * first, and the fragment pops itself once that ad has closed.
 */
package com.pribevel.master.keyboard.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent.ACTION_UP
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
import com.pribevel.master.keyboard.adapters.TagListAdapter
import com.pribevel.master.keyboard.adapters.ThemeListAdapter
import com.pribevel.master.keyboard.application.KeyboardApplication
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.database.models.TagModel
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.InternetMode
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_FREE
import com.pribevel.master.keyboard.helpers.files.THEME_TYPE_REWARD
import com.pribevel.master.keyboard.helpers.files.checkForInternet
import com.pribevel.master.keyboard.helpers.files.defaultThemes
import com.pribevel.master.keyboard.helpers.files.hideKeyboard
import com.pribevel.master.keyboard.helpers.files.hideThenShowKeyboard
import com.pribevel.master.keyboard.helpers.files.loge
import com.pribevel.master.keyboard.helpers.files.setTheme
import com.pribevel.master.keyboard.helpers.files.showKeyboard
import com.pribevel.master.keyboard.helpers.objects.CheckPermissions
import com.pribevel.master.keyboard.interfaces.IPermissionResultListener
import com.pribevel.master.keyboard.interfaces.ITagClickListener
import com.pribevel.master.keyboard.interfaces.IThemeDownloadListener
import com.pribevel.master.keyboard.interfaces.IThemeItemClickListener
import com.pribevel.master.keyboard.viewModelFactories.SearchActivityViewModelFactory
import com.pribevel.master.keyboard.viewModels.SearchActivityViewModel
import com.pribevel.master.template.R
import com.pribevel.master.template.databinding.FragmentSearchBinding

class SearchFragment : Fragment(), ThaliaAdManager.OnInterstitialClosed,
    ThaliaAdManager.BannerListenerInterface, IPermissionResultListener, ITagClickListener,
    IThemeItemClickListener, IThemeDownloadListener, ThaliaAdManager.IRewardVideoFinished,
    View.OnClickListener {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the binding is only usable while the view exists.
     */
    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example from a late callback once
     * onDestroyView has run.
     */
    private val binding get() = _binding!!

    /**
     * Set when the back-triggered interstitial closes. onResume then pops this fragment instead of
     * the back callback doing it.
     */
    var shouldPop: Boolean = false

    var banner: AdView? = null

    private lateinit var tagListAdapter: TagListAdapter
    private lateinit var themeListAdapter: ThemeListAdapter
    /**
     * Theme shown in the popup, or null when the popup is closed. It lives in the fragment rather
     * than the view, so the popup can be rebuilt when the view is recreated.
     */
    private var openedTheme: KeyboardThemeModel? = null

    lateinit var backCallback: OnBackPressedCallback

    /**
     * Unfiltered source lists that the search filters read from. They are replaced, not mutated,
     * each time the LiveData emits.
     */
    private var allThemesList: ArrayList<KeyboardThemeModel> = ArrayList()
    private var allTagsList: ArrayList<TagModel> = ArrayList()

    lateinit var viewModel: SearchActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses first try to show the interstitial for the Back slot. Only when
        // showInterstitial returns false does the fragment pop at once; otherwise the pop waits
        // for interstitialClosed and onResume.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!ThaliaAdManager.getInstance()
                    .showInterstitial(
                        resources.getInteger(R.integer.Back),
                        this@SearchFragment
                    )
            ) {
                findNavController().popBackStack()
            }
        }

        ThaliaAdManager.getInstance().setContext(context)

        // A reward video is requested only when none is loaded yet, so reopening the screen does
        // not queue repeated loads.
        if (!ThaliaAdManager.getInstance().isRewardVideoLoaded) {
            ThaliaAdManager.getInstance().loadRewardVideo()
        }
        // The banner is created here but only attached to the layout in bannerLoaded, because the
        // view may not exist yet.
        banner = ThaliaAdManager.getInstance().createBanner(context, this)

        tagListAdapter = TagListAdapter(requireContext(), this)

        themeListAdapter = ThemeListAdapter(requireContext(), this)

        // Built straight from the factory, so every run of onCreate gets a new view model
        // instance.
        viewModel = SearchActivityViewModelFactory(requireActivity().application).create(
            SearchActivityViewModel::class.java)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        // The on-screen back button reuses the dispatcher callback, so it follows the same
        // interstitial-then-pop path as the system back key.
        binding.btnBack.setOnClickListener { backCallback.handleOnBackPressed() }

        binding.tagListRecycler.itemAnimator = DefaultItemAnimator()
        // Tags are laid out in two horizontal rows that scroll sideways.
        binding.tagListRecycler.layoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        binding.tagListRecycler.adapter = tagListAdapter

        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit, including the programmatic setText in onTagClick. Tags are
            // always re-filtered, and the themes are then filtered against that new tag list
            // rather than against the text itself.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //filter tags
                val newTagList: ArrayList<TagModel> =
                    ArrayList(viewModel.filterTags(allTagsList, s.toString(), requireContext()))
                tagListAdapter.tags = newTagList
                //filter Themes
                if (themeFilterFlag) {
                    // Empty text clears the theme grid, so no themes are listed until something
                    // has been typed.
                    if (s == null || s.isEmpty()) {
                        themeListAdapter.themes = ArrayList()
                    } else {
                        val internetMode = checkForInternet(requireContext())
                        // Only mobile data or Wi-Fi counts as usable internet here; any other mode
                        // passes false to the filter.
                        val goodInternet = (internetMode == InternetMode.MOBILE_DATA || internetMode == InternetMode.WIFI)


                        val finalThemeList: ArrayList<KeyboardThemeModel> =
                            ArrayList(viewModel.filterThemesForTags(allThemesList,
                                                                    newTagList,
                                                                    goodInternet))
                        themeListAdapter.themes = finalThemeList
                    }
                } else {
                    // This edit came from onTagClick. Skipping it keeps the single-tag result that
                    // onTagClick set, and resetting the flag lets the next keystroke filter
                    // normally.
                    themeFilterFlag = true
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.searchBar.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // Losing focus to another view hides the soft keyboard.
                hideKeyboard(requireActivity())
            }
        }

        binding.searchThemeListRecycler.itemAnimator = DefaultItemAnimator()
        // Theme results are shown in two vertical columns.
        binding.searchThemeListRecycler.layoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.searchThemeListRecycler.adapter = themeListAdapter

        // Returning false leaves the touch unconsumed, so the list still scrolls and its items
        // still get clicks. Only the keyboard is dismissed, and only on finger-up.
        binding.searchThemeListRecycler.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == ACTION_UP) {
                hideKeyboard(requireActivity())
                binding.searchThemeListRecycler.clearFocus()
            }
            false
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getAllTags().observe(viewLifecycleOwner) { list ->
            allTagsList = ArrayList(list)

            loge(allTagsList.size.toString(), "total tags ")
            // Sorts tags alphabetically by their localized names; lists of zero or one item skip
            // the sort.
            if (allTagsList.size > 1) {
                allTagsList.sortWith { first, second ->
                    compareValues(first.getNameWithLocale(requireContext()),
                                  second.getNameWithLocale(requireContext()))
                }
            }
            tagListAdapter.tags = allTagsList
        }

        viewModel.allThemes.observe(viewLifecycleOwner) { list ->
            allThemesList = ArrayList(list)

            if (allThemesList.size > 1) {
                // Sorts in descending order of position_in_list, so positions 1, 5, 3 end up as 5,
                // 3, 1.
                allThemesList.sortWith { first, second ->
                    compareValues(second.position_in_list,
                                  first.position_in_list)//second then first to sort backwards
                }
            }
            // With no theme open the popup is kept hidden. Otherwise it is rebuilt for the stored
            // theme, which restores it after the view is recreated and re-renders it whenever the
            // theme list emits.
            if (openedTheme == null) {
                binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
            } else {
                openThemePopup(openedTheme!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as KeyboardOptionsActivity).setDrawerEnabled(false)

        banner?.resume()

        // The back callback is enabled only between onResume and onPause, so back presses are
        // intercepted only while this screen is in the foreground.
        backCallback.isEnabled = true

        // Completes a back navigation that was deferred while the interstitial was showing.
        if (shouldPop) {
            findNavController().popBackStack()
        }
    }

    override fun onPause() {
        banner?.pause()
        backCallback.isEnabled = false
        super.onPause()
    }

    override fun onDestroy() {
        banner?.destroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        Log.v("PERMISSION_TEST", "onRequestPermissionsResult")
        // The result is handed to CheckPermissions together with this fragment as its listener; a
        // grant comes back through permissionGranted.
        CheckPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            requireActivity(),
            this)
    }

    override fun bannerLoaded(isLoaded: Boolean) {
        if (isLoaded) {
            banner?.let {
                // Taken from its parent first (this view's container or a destroyed view's), so a
                // repeated load does not add the AdView while it already has a parent.
                (it.parent as? ViewGroup)?.removeView(it)
                binding.bannerView.addView(it)
            }
        }
    }

    override fun interstitialClosed(type: Int) {
        // Only the Back slot's interstitial triggers a pop. Interstitials of other types leave
        // navigation unchanged.
        if (type == resources.getInteger(R.integer.Back)) {
            shouldPop = true
        }
    }

    override fun onTagClick(tag: TagModel) {
        // Same internet check as the search watcher; only mobile data or Wi-Fi count.
        val internetMode = checkForInternet(requireActivity())
        val goodInternet = (internetMode == InternetMode.MOBILE_DATA || internetMode == InternetMode.WIFI)

        themeListAdapter.themes = ArrayList(viewModel.filterThemesForTag(allThemesList, tag, goodInternet))

        // Must be set before setText below. setText fires onTextChanged, which would otherwise
        // replace this single-tag result with a text-based one.
        themeFilterFlag = false

        binding.searchBar.setText(tag.getNameWithLocale(requireContext()))
        // Places the cursor after the inserted tag name so further typing appends to it.
        binding.searchBar.setSelection(binding.searchBar.text.length)
    }

    private var themeFilterFlag = true
    override fun onThemeClick(theme: KeyboardThemeModel,
                              likeClicked: Boolean,
                              index: Int) {
        // Shows the popup before filling it. openThemePopup itself only sets visibility on the
        // close paths.
        binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.VISIBLE
        openThemePopup(theme)
    }

    override fun onThemeDownloadSuccess(theme: KeyboardThemeModel) {
        // Ownership is refreshed before the attachment check, using KeyboardApplication.context
        // rather than the fragment's context. That way the model is updated even when the screen
        // is gone.
        theme.owned = viewModel.checkIfThemeIsDownloaded(KeyboardApplication.context, theme)
        // A result that arrives after the screen was left is dropped: its view and context are gone.
        if (!isAdded || !isVisible) return
        binding.groupProgress.visibility = View.GONE
        themeListAdapter.notifyItemChanged(theme)
        // A successful download immediately becomes the active theme, and the keyboard is shown on
        // the search bar.
        setTheme(requireContext(), theme)
        showKeyboard(requireActivity(), binding.searchBar)
    }

    override fun onThemeDownloadError(error: String) {
        // Unknown error strings show no message but still hide the progress indicator below. As
        // with success, a result that arrives after the screen was left is dropped.
        if (!isAdded || !isVisible) return
        when (error) {
            IThemeDownloadListener.ERROR_NO_INTERNET -> Toast.makeText(requireContext(),
                                            R.string.no_internet,
                                            Toast.LENGTH_SHORT).show()
            IThemeDownloadListener.ERROR_DOWNLOAD -> Toast.makeText(requireContext(),
                                               "An error has occurred.",
                                               Toast.LENGTH_SHORT).show()
            IThemeDownloadListener.ERROR_NO_VIDEO -> Toast.makeText(requireContext(),
                                         R.string.no_video_warning,
                                         Toast.LENGTH_SHORT).show()
        }

        binding.groupProgress.visibility = View.GONE
    }

    /**
     * Nothing happens when the video ended without a reward. Otherwise the view model continues
     * the pending theme fetch, with this fragment as the download listener.
     */
    override fun onRewardVideoFinished(giveReward: Boolean) {
        if (giveReward) {
            viewModel.getThemeAfterVideo(requireContext(),
                                         this,
                                         binding.groupProgress)
        }
    }

    override fun permissionGranted() {
        Log.v("PERMISSION_TEST", "permissionGranted")
        // Continues the pending theme fetch after the permission is granted. The fragment itself
        // is passed for every callback argument, and the progress group is shown during the fetch.
        viewModel.getThemeAfterPermission(binding.groupProgress,
                                           this,
                                           this,
                                           this)
    }

    //popup for theme selected in search

    private fun openThemePopup(theme: KeyboardThemeModel) {
        // Hides the keyboard so it does not cover the popup.
        hideKeyboard(requireActivity())
        binding.groupPopupKeyboard.popupKeyboardDown.setOnClickListener(this)
        // Stored before the views are filled, so the allThemes observer can rebuild this same
        // popup later.
        openedTheme = theme
        theme.showPreviewWithGlide(binding.groupPopupKeyboard.popupKeyboardPreview)
        //set up button
        if (theme.owned) {
            //theme is downloaded, make download button say "set", hide ic, when pressed set new theme
            binding.groupPopupKeyboard.popupKeyboardGetIc.visibility = View.INVISIBLE
            binding.groupPopupKeyboard.popupKeyboardTypeIc.visibility = View.INVISIBLE
            binding.groupPopupKeyboard.popupKeyboardGetText.text = getString(R.string.set_text)
            binding.groupPopupKeyboard.popupKeyboardGetBg.setOnClickListener {
                setTheme(requireContext(), theme)
                hideThenShowKeyboard(requireActivity(), binding.searchBar)
                binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
                openedTheme = null
            }
        } else {
            //theme is not downloaded
            binding.groupPopupKeyboard.popupKeyboardGetText.text =
                getString(R.string.download_text)
            binding.groupPopupKeyboard.popupKeyboardGetIc.visibility = View.VISIBLE
            //ad or no ad
            when (theme.shop_id) {
                THEME_TYPE_REWARD -> {
                    Log.v("THEME_TEST_1", "case reward")
                    binding.groupPopupKeyboard.popupKeyboardTypeIc.visibility = View.VISIBLE//ad
                }
                THEME_TYPE_FREE -> {
                    Log.v("THEME_TEST_1", "case free")

                    binding.groupPopupKeyboard.popupKeyboardTypeIc.visibility =
                        View.INVISIBLE
                }
            }
            //get theme
            binding.groupPopupKeyboard.popupKeyboardGetBg.setOnClickListener {
                // The popup closes and openedTheme is cleared straight away. Progress and errors
                // are reported through the download callbacks, not through the popup.
                viewModel.getTheme(theme,
                                   binding.groupProgress,
                                   this,
                                   this,
                                   this)

                binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
                openedTheme = null
            }
        }
        //like button
        if (defaultThemes.contains(theme.theme_id)) {
            binding.groupPopupKeyboard.popupKeyboardLikeText.text = ""
            val layoutParams =
                binding.groupPopupKeyboard.popupKeyboardLikeIc.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = binding.groupPopupKeyboard.popupKeyboardLikesBg.id
            layoutParams.endToEnd =
                binding.groupPopupKeyboard.popupKeyboardLikesBg.id
            binding.groupPopupKeyboard.popupKeyboardLikeIc.layoutParams =
                layoutParams
        } else {
            binding.groupPopupKeyboard.popupKeyboardLikeText.text =
                theme.theme_likes.toString()
            val layoutParams =
                binding.groupPopupKeyboard.popupKeyboardLikeIc.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = binding.groupPopupKeyboard.popupKeyboardLikesBg.id
            layoutParams.endToEnd =
                ConstraintLayout.LayoutParams.UNSET
            binding.groupPopupKeyboard.popupKeyboardLikeIc.layoutParams =
                layoutParams
        }
        if (theme.liked) {
            binding.groupPopupKeyboard.popupKeyboardLikeIc.setImageDrawable(//set like on
                                                                            ContextCompat.getDrawable(
                                                                                requireContext(),
                                                                                R.drawable.pop_up_like_on))
        } else {
            binding.groupPopupKeyboard.popupKeyboardLikeIc.setImageDrawable(//set like off
                                                                            ContextCompat.getDrawable(
                                                                                requireContext(),
                                                                                R.drawable.pop_up_like_off))
        }
        binding.groupPopupKeyboard.popupKeyboardLikesBg.setOnClickListener {
            // Only updates the like through the view model. The popup is not refreshed here, so
            // the icon and count stay as they were until it is rebuilt.
            viewModel.setLikeForTheme(requireContext(),theme)
        }
    }

    // popup on_click listener
    override fun onClick(view: View?) {
        // Only the popup's close control is handled; clicks from any other view are ignored.
        if (view == binding.groupPopupKeyboard.popupKeyboardDown) {
            binding.groupPopupKeyboard.popupKeyboardParent.visibility = View.GONE
            openedTheme = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding does not outlive the view, while the fragment itself
        // may survive until the view is created again.
        _binding = null
    }
}
