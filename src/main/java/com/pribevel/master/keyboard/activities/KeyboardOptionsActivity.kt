/*
 * Hosts the keyboard app's option screens inside a navigation drawer with a custom toolbar, and
 * routes drawer items either through the navigation graph or to actions on the fragment currently
 * shown. onCreate inflates the binding, wires the drawer toggle and the NavController, opens the
 * drawer on the first launch, and navigates to settings or themes when started with the keyboard's
 * intent extra. Several drawer items and the search icon are forwarded to the nav host's primary
 * navigation fragment, and only SettingsFragment or CategoriesFragment react to them. onResume
 * reapplies the stored dark-mode flag and registers the destination listener that onPause removes.
 * The recorded destination and a flag set by fragments decide whether window focus changes reach
 * MainFragment.
 */
package com.pribevel.master.keyboard.activities

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.pribevel.master.keyboard.fragments.CategoriesFragment
import com.pribevel.master.keyboard.fragments.MainFragment
import com.pribevel.master.keyboard.fragments.SettingsFragment
import com.pribevel.master.keyboard.helpers.files.DARK_MODE
import com.pribevel.master.keyboard.helpers.files.INTENT_KEYBOARD_TO_APP
import com.pribevel.master.keyboard.helpers.files.IntentKeyboardToAppModeNothing
import com.pribevel.master.keyboard.helpers.files.IntentKeyboardToAppModeSettings
import com.pribevel.master.keyboard.helpers.files.InternetMode
import com.pribevel.master.keyboard.helpers.files.SP_FIRST_TIME_OPEN
import com.pribevel.master.keyboard.helpers.files.checkForInternet
import com.pribevel.master.keyboard.helpers.files.getSharedPreferences
import com.pribevel.master.keyboard.helpers.files.hideKeyboard
import com.pribevel.master.keyboard.helpers.files.logLocale
import com.pribevel.master.keyboard.helpers.files.loge
import com.pribevel.master.keyboard.helpers.files.openDeveloperPage
import com.pribevel.master.keyboard.helpers.files.rateApp
import com.pribevel.master.keyboard.helpers.files.sendBugReport
import com.pribevel.master.keyboard.helpers.files.shareApp
import com.pribevel.master.keyboard.helpers.files.spGetBoolean
import com.pribevel.master.keyboard.helpers.files.spPutBoolean
import com.pribevel.master.keyboard.interfaces.IDrawerLocker
import com.pribevel.master.template.R
import com.pribevel.master.template.databinding.ActivityKeyboardOptionsBinding

import java.io.ByteArrayOutputStream

/**
 * Acts as its own click listener for selected drawer items, as the IDrawerLocker that fragments
 * call, and as the destination listener attached only while resumed.
 */
class KeyboardOptionsActivity : AppCompatActivity(), MenuItem.OnMenuItemClickListener, IDrawerLocker,
    NavController.OnDestinationChangedListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityKeyboardOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // internetMode is lateinit and assigned only here, so reading it before onCreate throws
        // UninitializedPropertyAccessException.
        internetMode = this.checkForInternet()
        loge(internetMode.toString())
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
        setSupportActionBar(binding.toolbar)

        // Opening the drawer also hides the soft keyboard; both callbacks resync the drawer
        // indicator after the state change.
        toggle = object : ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, 0, 0) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                syncState()
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                hideKeyboard(this@KeyboardOptionsActivity)
                syncState()
            }
        }
        toggle.syncState()
        binding.drawerLayout.addDrawerListener(toggle)

        navController = findNavController(R.id.nav_host_fragment)

        // These ids are top-level destinations: navigateUp on any of them opens the drawer instead
        // of popping the back stack.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_main, R.id.nav_themes, R.id.nav_settings,
                R.id.nav_my_keyboards, R.id.nav_favorites, R.id.nav_privacy_policy,
                R.id.nav_languages, R.id.nav_quick_messages, R.id.nav_vibration,
                R.id.nav_sound, R.id.nav_search, R.id.nav_theme_list, R.id.nav_dark_light_theme
            ),
            binding.drawerLayout
        )

        // Menu items whose ids match graph destinations navigate on selection, and the item of the
        // current destination is shown as checked.
        binding.navView.setupWithNavController(navController)

        // These per-item listeners run before the navigation view's own selection handling;
        // because onMenuItemClick returns false, that handling still runs afterwards.
        binding.navView.menu.findItem(R.id.nav_my_keyboards).setOnMenuItemClickListener(this)
        binding.navView.menu.findItem(R.id.nav_favorites).setOnMenuItemClickListener(this)
        binding.navView.menu.findItem(R.id.nav_developer_page).setOnMenuItemClickListener(this)
        binding.navView.menu.findItem(R.id.nav_share_app).setOnMenuItemClickListener(this)
        binding.navView.menu.findItem(R.id.nav_rate_app).setOnMenuItemClickListener(this)
        binding.navView.menu.findItem(R.id.nav_bug_report).setOnMenuItemClickListener(this)
        binding.navView.menu.findItem(R.id.menu_btn_privacy_policy).setOnMenuItemClickListener(this)
        binding.navView.menu.findItem(R.id.nav_dark_light_theme).setOnMenuItemClickListener(this)

        toggle.syncState()

        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The search icon does nothing by itself; onSearchClick forwards it to the shown fragment.
        binding.toolbarSearchImage.setOnClickListener { onSearchClick(this, it) }

        // A missing key reads as true, so only the first open shows the drawer; the flag is
        // cleared right away so later launches skip it.
        if (spGetBoolean(this, SP_FIRST_TIME_OPEN, true)) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
            spPutBoolean(this, SP_FIRST_TIME_OPEN, false)
        }


        // KB_INTENT_MODE 1 opens settings; any other value present in the extra opens themes.
        // Without the extra the start destination stays, and a recreated activity keeps its
        // restored back stack.
        if (savedInstanceState == null) intent?.let {
            if (it.hasExtra(INTENT_KEYBOARD_TO_APP)) {
                // The mode is kept in startIntentMode so fragments can read it through
                // getStartintentMode after this navigation.
                startIntentMode = it.getIntExtra(INTENT_KEYBOARD_TO_APP, IntentKeyboardToAppModeNothing)
                if(startIntentMode == IntentKeyboardToAppModeSettings) {
                    navController.navigate(R.id.nav_settings)
                }
                else {
                    navController.navigate(R.id.nav_themes)
                }
            }
        }

        this.logLocale()
    }

    /**
     * Finds the nav host, takes its primary navigation fragment (the one on screen) and calls
     * openSearch only on SettingsFragment or CategoriesFragment; with any other fragment, or no
     * host, the tap does nothing.
     */
    private fun onSearchClick(context: KeyboardOptionsActivity, view: View?) {

        val navHostFragment = context.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        navHostFragment?.let {
            when (val navFragment = it.childFragmentManager.primaryNavigationFragment) {
                is SettingsFragment -> navFragment.openSearch()
                is CategoriesFragment -> navFragment.openSearch()
            }
        }
    }

    /**
     * Returns the mode read in onCreate; it stays IntentKeyboardToAppModeNothing when the launch
     * intent had no extra or the activity was recreated, because the field is not saved in the
     * state bundle.
     */
    fun getStartintentMode(): Int = startIntentMode

    var startIntentMode = IntentKeyboardToAppModeNothing

    lateinit var internetMode: InternetMode

    private lateinit var binding: ActivityKeyboardOptionsBinding

    /**
     * Assigned in onCreate; onResume and onPause use it to add and remove the destination
     * listener.
     */
    lateinit var navController: NavController

    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var toggle: ActionBarDrawerToggle

    /**
     * Writes to the custom pageTitle view, since the action bar's own title is hidden in onCreate;
     * a String argument selects this overload over Activity.setTitle(CharSequence).
     */
    fun setTitle(title: String) {
        binding.pageTitle.text = title
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // On a top-level destination this opens the drawer, otherwise it pops one entry; super
        // runs only when neither applies.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the toggle refresh its indicator for the new configuration.
        toggle.onConfigurationChanged(newConfig)
    }

    /**
     * An open drawer consumes the back press by closing; only with the drawer closed does back
     * reach the default handling.
     */
    override fun onBackPressed() {

        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        else
            super.onBackPressed()
    }


    /**
     * A null item or an unlisted id matches no branch and only gets logged; the false result lets
     * the menu's normal selection handling continue.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        Log.v("NAV_SELECTED", "item: ${item?.itemId}")
        when (item?.itemId) {
            // This item and the favorites and privacy-policy items are forwarded to the shown
            // fragment the same way as search.
            R.id.nav_my_keyboards -> {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                navHostFragment?.let {
                    when (val navFragment = it.childFragmentManager.primaryNavigationFragment) {
                        is SettingsFragment -> navFragment.openMyKeyboards()
                        is CategoriesFragment -> navFragment.openMyKeyboards()
                    }
                }
            }
            R.id.nav_favorites -> {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                navHostFragment?.let {
                    when (val navFragment = it.childFragmentManager.primaryNavigationFragment) {
                        is SettingsFragment -> navFragment.openFavorites()
                        is CategoriesFragment -> navFragment.openFavorites()
                    }
                }
            }
            R.id.nav_developer_page -> openDeveloperPage(this)
            R.id.nav_share_app -> shareApp(this)
            R.id.nav_rate_app -> rateApp(this)
            R.id.nav_bug_report -> sendBugReport(this)
            R.id.menu_btn_privacy_policy -> {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                navHostFragment?.let {
                    when (val navFragment = it.childFragmentManager.primaryNavigationFragment) {
                        is SettingsFragment -> navFragment.openPrivacyPolicy()
                        is CategoriesFragment -> navFragment.openPrivacyPolicy()
                    }
                }
            }
            R.id.nav_dark_light_theme -> {
                // Reads the night bits of the current configuration and requests the opposite
                // mode; when they are UI_MODE_NIGHT_UNDEFINED neither branch runs and the tap does
                // nothing.
                when(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> setDarkMode(false)
                    Configuration.UI_MODE_NIGHT_NO -> setDarkMode(true)
                }
            }
        }
        return false
    }

    /**
     * Sets the app-wide AppCompat night mode and stores the choice under DARK_MODE so onResume can
     * reapply it after a restart.
     */
    private fun setDarkMode(goToDark: Boolean) {
        val uiMode = if(goToDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            getSharedPreferences(this).edit().putBoolean(DARK_MODE, true).apply()
            Configuration.UI_MODE_NIGHT_YES
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            getSharedPreferences(this).edit().putBoolean(DARK_MODE, false).apply()
            Configuration.UI_MODE_NIGHT_NO
        }
        val configuration = Configuration(resources.configuration)
        configuration.uiMode = uiMode
        applicationContext.createConfigurationContext(configuration)
    }

    override fun onResume() {
        super.onResume()

        // A missing DARK_MODE key means light mode; setDefaultNightMode with the mode already set
        // changes nothing, so repeating this on every resume doesn't recreate the activity.
        setDarkMode(getSharedPreferences(this).getBoolean(DARK_MODE, false))

        // addOnDestinationChangedListener reports the current destination at once when the back
        // stack isn't empty, so currentDestination is filled on each resume.
        navController.addOnDestinationChangedListener(this)
        if(binding.navView != null) {
            // The toggle item's label names the mode a tap switches to: the dark-mode text while
            // light, the light-mode text while dark.
            when(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    Log.v("DARK_THEME_TEST", "Configuration.UI_MODE_NIGHT_NO")
                    binding.navView.menu.findItem(R.id.nav_dark_light_theme).setTitle(resources.getString(R.string.text_dark_mode))
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    Log.v("DARK_THEME_TEST", "Configuration.UI_MODE_NIGHT_YES")
                    binding.navView.menu.findItem(R.id.nav_dark_light_theme).setTitle(resources.getString(R.string.text_light_mode))
                }
            }
        }
    }

    override fun onPause() {
        navController.removeOnDestinationChangedListener(this)
        super.onPause()
    }

    override fun onDestroy() {
        // Closes the soft keyboard before the activity is torn down.
        hideKeyboard(this)
        super.onDestroy()
    }

    /**
     * Disabling locks the drawer closed so swipes can't open it, removes the hamburger indicator
     * and hides the toolbar with GONE so the layout takes its space; enabling reverses all three.
     */
    override fun setDrawerEnabled(enabled: Boolean) {
        val lockMode =
            if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        binding.drawerLayout.setDrawerLockMode(lockMode)
        toggle.isDrawerIndicatorEnabled = enabled

        if (enabled) binding.toolbar.visibility = View.VISIBLE
        else binding.toolbar.visibility = View.GONE
    }

    /**
     * Starts false, so focus changes are ignored until a fragment calls
     * shouldCheckForFocusChanged(true).
     */
    private var shouldCheckForFocusChanged = false

    /**
     * Null until the first destination event after onResume; onWindowFocusChanged uses it only as
     * a non-null check.
     */
    private var currentDestination: NavDestination? = null

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Log.v("BINDING_ERROR", "onWindowFocusChanged")
        // Both conditions must hold: a destination has been reported and a fragment has opted in.
        if (currentDestination != null && shouldCheckForFocusChanged) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            navHostFragment?.let {
                Log.v("BINDING_ERROR", "onWindowFocusChanged > navHostFragment != null")
                // Only MainFragment receives windowFocusChanged; any other fragment type ignores
                // the focus change.
                when (val navFragment = it.childFragmentManager.primaryNavigationFragment) {
                    is MainFragment -> {
                        Log.v(
                            "BINDING_ERROR",
                            "onWindowFocusChanged > navHostFragment != null > is MainFragment"
                        )
                        navFragment.windowFocusChanged()
                    }
                }
            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        currentDestination = destination
    }

    /**
     * Called by fragments to turn forwarding of window focus changes on or off.
     */
    fun shouldCheckForFocusChanged(status: Boolean) {
        shouldCheckForFocusChanged = status
    }

    private fun addThemes() {
        // Field names of a theme record with empty or zero values; the mixed value types make the
        // map's value type Any.
        val themeModelHM = hashMapOf(
            Pair("pack_path", ""),
            Pair("preview_path", ""),
            Pair("position_in_list", 0),
            Pair("font_color", ""),
            Pair("popup_panel_start_color", ""),
            Pair("popup_panel_end_color", ""),
            Pair("tag_list", arrayListOf("")),
            Pair("theme_downloads", 0),
            Pair("theme_likes", 0)
        )

        // Sixteen theme folder names, each used unchanged as a storage path segment.
        val storageThemes = arrayListOf("glitter_pink_heart", "glitter_yellow_hearts", "hologram_glitter_hearts", "stripes_glitter_purple_heart",
        "black_metal",  "blue_and_yellow",  "dark_and_purple",  "dark_and_yellow",  "glitter_gold_keyboard",  "dark_and_gold",
        "shiny_gold",  "soft_gold",  "turquoise_&_blue",  "white_&_blue",  "white_&_red",  "yellow_&_pink")
        addStorageThemes(storageThemes)
    }

    // Uploads a 1x1 placeholder image as "test" into each theme's storage folder
    private fun addStorageThemes(themes: ArrayList<String>) {

        // The blank 1x1 bitmap is encoded to JPEG once, and the same byte array is reused for
        // every upload.
        val storage = Firebase.storage
        val rawImage = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val baos = ByteArrayOutputStream()
        rawImage.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val data = baos.toByteArray()

        // Each upload goes to themes/<theme>/test and runs asynchronously without being awaited;
        // only failures are logged, with the theme name.
        themes.forEach {theme ->
            storage.reference.child("themes").child(theme).child("test").putBytes(data).addOnFailureListener {e ->
                Log.e("UPLOAD_TEST", "failed for theme $theme, exception ${e.message}")
            }
        }
    }

}
