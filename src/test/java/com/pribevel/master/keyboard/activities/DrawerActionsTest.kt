/*
 * Robolectric tests of the options drawer. Each test launches the activity, runs drawer items
 * through the NavigationView's menu and checks either the intent that was started or the screen
 * now shown. reset runs before and after every test, restoring the follow-system night mode and
 * destroying the ad manager singleton, so that a night mode or ad state from one test does not
 * carry into the next. The tests cover the outgoing links, the rate item's web fallback, the saved
 * dark mode, and reaching my keyboards, favorites and the privacy policy from two screens.
 */
package com.pribevel.master.keyboard.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.navigation.NavigationView
import com.pribevel.master.keyboard.fragments.INTENT_THEME_LIST_MODE
import com.pribevel.master.keyboard.fragments.PrivacyPolicyFragment
import com.pribevel.master.keyboard.fragments.ThemeListFragment
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.idleMain
import com.pribevel.master.keyboard.launchApp
import com.pribevel.master.keyboard.visibleScreen
import com.pribevel.master.template.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerActionsTest {

    /**
     * Web store address for this package; the share message embeds it, and the rate item falls
     * back to it.
     */
    private val store = "http://play.google.com/store/apps/details?id=com.pribevel.master.template"

    @Before
    @After
    fun reset() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        ThaliaAdManager.getInstance().destroyInstance()
    }

    /** Taps a drawer item as the user does and returns the activity started by it, if any. */
    private fun KeyboardOptionsActivity.tap(item: Int): Intent? {
        // Runs the item's handler as a tap would, without opening the drawer.
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        // Two rounds let navigation and any posted work finish before the started intent is read.
        idleMain(2)
        // nextStartedActivity removes the intent it returns, so a later tap's check does not see
        // this one.
        return shadowOf(this).nextStartedActivity
    }

    private fun KeyboardOptionsActivity.drawerLabel(item: Int) =
        findViewById<NavigationView>(R.id.nav_view).menu.findItem(item).title.toString()

    @Test
    fun developerShareRateAndBugReportLeaveTheApp() {
        val app = launchApp()

        val developer = app.tap(R.id.nav_developer_page)!!
        assertEquals(Intent.ACTION_VIEW, developer.action)
        assertEquals(app.getString(R.string.developer_page), developer.dataString)

        val share = app.tap(R.id.nav_share_app)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share item wraps a plain-text intent in a chooser; the inner intent's text is
        // share_message with the store address filled in.
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", shared.type)
        assertEquals(app.getString(R.string.share_message, store), shared.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())

        // Robolectric does not check for a receiving activity by default, so the market link is
        // started as it is.
        assertEquals("market://details?id=com.pribevel.master.template", app.tap(R.id.nav_rate_app)!!.dataString)

        // The bug report is a chooser too; its inner SENDTO intent carries the support_mail
        // address in a mailto URI and a subject naming the app and its version.
        val mail = app.tap(R.id.nav_bug_report)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(app.getString(R.string.support_mail), mail.data!!.schemeSpecificPart)
        assertEquals("Bug report: Theme Keyboard, version: 1_1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun rateFallsBackToTheWebStoreWhenNoAppTakesTheMarketLink() {
        val application = RuntimeEnvironment.getApplication()
        // With activity checks on, starting an intent that nothing resolves fails, so the market
        // link fails and only the web address, which the browser entry below resolves, can start.
        shadowOf(application).checkActivities(true)
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "web"; name = "Browser" } }
        shadowOf(application.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser)

        assertEquals(store, launchApp().tap(R.id.nav_rate_app)!!.dataString)
    }

    @Test
    fun darkModeItemFlipsSavesAndIsAppliedAgainOnTheNextStart() {
        val light = launchApp()
        assertEquals(light.getString(R.string.text_dark_mode), light.drawerLabel(R.id.nav_dark_light_theme))

        // Tapping the item sets the default night mode to yes and saves DARK_MODE true in the
        // package-named preferences.
        light.tap(R.id.nav_dark_light_theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(light.getSharedPreferences(light.packageName, 0).getBoolean("DARK_MODE", false))

        // A new process starts without a default night mode: only the saved choice brings it back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val dark = launchApp()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The label now offers the opposite choice, light mode.
        assertEquals(dark.getString(R.string.text_light_mode), dark.drawerLabel(R.id.nav_dark_light_theme))
    }

    @Test
    fun myKeyboardsFavoritesAndPrivacyGoThroughSettingsAndThemes() {
        val app = launchApp()
        // Settings is opened first, so my keyboards and favorites are both reached from it; mode 1
        // is expected for my keyboards and 0 for favorites.
        app.tap(R.id.nav_settings)
        for ((item, mode) in listOf(R.id.nav_my_keyboards to 1, R.id.nav_favorites to 0)) {
            app.tap(item)
            val list = app.visibleScreen as ThemeListFragment
            assertEquals(mode, list.requireArguments().getInt(INTENT_THEME_LIST_MODE, -1))
            // Goes back to settings so the next item is tapped from the same screen.
            app.navController.popBackStack()
            idleMain(2)
        }
        // From settings, the privacy item opens the in-app policy screen.
        app.tap(R.id.menu_btn_privacy_policy)
        assertTrue(app.visibleScreen is PrivacyPolicyFragment)

        app.tap(R.id.nav_themes)
        // From the themes screen the same item starts a browser view of privacy_policy_url
        // instead.
        val browser = app.tap(R.id.menu_btn_privacy_policy)!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(app.getString(R.string.privacy_policy_url), browser.dataString)
        // My keyboards also works from the themes screen and again passes mode 1.
        app.tap(R.id.nav_my_keyboards)
        assertEquals(1, (app.visibleScreen as ThemeListFragment).requireArguments().getInt(INTENT_THEME_LIST_MODE, -1))
    }
}
