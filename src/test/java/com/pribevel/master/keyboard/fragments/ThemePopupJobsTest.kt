/*
 * Robolectric tests open the theme popup from My keyboards, a category list or search, and follow
 * what its Get and Like buttons do. They check permission requests, pack files under
 * filesDir/themes/<id>, the Room keyboard_themes row, counters in the test Firestore data,
 * analytics log lines, preferences and the soft keyboard. catalogue seeds FirebaseTestData and
 * runs DatabaseRepositoryV1.getDataFromFirestore, so Room holds the themes before the activity
 * launches. Every launched activity is kept so that @After can pop it back to nav_main, turn test
 * ad fill off and destroy the ad manager instance.
 */
package com.pribevel.master.keyboard.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.pribevel.master.keyboard.FirebaseTestData
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.adapters.ThemeListAdapter
import com.pribevel.master.keyboard.database.DatabaseRepositoryV1
import com.pribevel.master.keyboard.database.KeyboardDatabase
import com.pribevel.master.keyboard.helpers.ThaliaAdManager
import com.pribevel.master.keyboard.helpers.files.SP_KEYBOARD_FONT_COLOR_KEY
import com.pribevel.master.keyboard.helpers.files.SP_KEYBOARD_POPUP_BOTTOM_COLOR_KEY
import com.pribevel.master.keyboard.helpers.files.SP_KEYBOARD_POPUP_TOP_COLOR_KEY
import com.pribevel.master.keyboard.idleMain
import com.pribevel.master.keyboard.launchApp
import com.pribevel.master.keyboard.visibleScreen
import com.pribevel.master.template.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Set, download (free and reward video), like and the error paths, through the theme popups. */
@RunWith(RobolectricTestRunner::class)
class ThemePopupJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These are the private preferences named after the package; assertThemeSet reads the keys of
     * the set theme from them.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, 0)

    /**
     * Each activity started through launch is kept here, so that closeScreensAndAds can reach
     * every one of them.
     */
    private val launched = ArrayList<KeyboardOptionsActivity>()

    /** The app's Room database and ad manager outlive a test: close this test's screens and ads. */
    @After
    fun closeScreensAndAds() {
        // Pops each back stack to nav_main without popping nav_main itself, so every screen above
        // the start screen is closed.
        launched.forEach { it.navController.popBackStack(R.id.nav_main, false) }
        idleMain(1)
        MobileAds.setTestFill(false)
        ThaliaAdManager.getInstance().destroyInstance()
    }

    /**
     * With mode 2, the first visible screen holds categories_recycler_view, which
     * openThemeFromCategory clicks on straight away.
     */
    private fun launch() = launchApp { putExtra("KB_INTENT_MODE", 2) }.also { launched.add(it) }

    /**
     * An id starting with gif_ gets bg.gif and bg_landscape.gif, any other id gets .jpg
     * backgrounds, and both add seven btn_*.png names, nine in all; tests compare these names
     * sorted against the files written.
     */
    private fun pack(id: String) = listOf("bg", "bg_landscape").map { it + if (id.startsWith("gif_")) ".gif" else ".jpg" } +
        listOf("key_normal", "key_click", "medium_normal", "medium_click", "medium_selected", "space_normal", "space_click").map { "btn_$it.png" }

    /** Category and tag [cat] holding [themes] (id to shop_id) with their pack files, synced into Room as at start. */
    private fun catalogue(cat: String, vararg themes: Pair<String, String>) = FirebaseTestData()
        .document("db_version", "db_version", """{"db_version": 1}""")
        .document("tags", cat, """{"name_en": "$cat"}""")
        .document("categories", cat, """{"name_en": "$cat", "position_in_list": 1}""")
        .apply {
            // Every theme gets the tag cat, the colours #111111, #222222 and #333333 that
            // assertThemeSet expects, 4 downloads and 2 likes. A counted download therefore reads
            // 5 and a counted like reads 3.
            themes.forEach { (id, shop) ->
                document("themes", id, """{"shop_id": "$shop", "tag_list": ["$cat"], "font_color": "#111111",
                    "popup_panel_start_color": "#222222", "popup_panel_end_color": "#333333", "theme_downloads": 4, "theme_likes": 2}""")
                pack(id).forEach { storageFile("themes/$id/$it") }
            }
            // The sync runs inside apply, so the returned data has already been copied into Room,
            // and tests read the counters back from it through store.
            DatabaseRepositoryV1.getDataFromFirestore(app)
            idleMain(20)
        }

    private fun Fragment.find(id: Int): View = requireView().findViewById(id)
    private fun Fragment.text(id: Int) = (find(id) as TextView).text.toString()

    /** Lays the list out and clicks the first row that [pick] accepts. */
    private fun clickRow(list: RecyclerView, pick: (View) -> Boolean = { true }) {
        // Measures and lays the list out at exactly 1080 by 5000 px so its rows exist as children;
        // first(pick) throws NoSuchElementException when no laid-out row matches.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }.first(pick).performClick()
        idleMain()
    }

    /** Taps the row of the theme [id] (the first row when null) in the list [listId] of [screen]. */
    private fun tapTheme(screen: Fragment, listId: Int, id: String? = null) {
        val rows = screen.find(listId) as RecyclerView
        val themes = (rows.adapter as ThemeListAdapter).themes
        // A child is matched through its adapter position in the adapter's themes list; with a
        // null id, the first child is taken.
        clickRow(rows) { id == null || themes[rows.getChildAdapterPosition(it)].theme_id == id }
    }

    /** Themes screen, then the category [cat], then the tap on its theme [id]. */
    private fun openThemeFromCategory(cat: String, id: String? = null): ThemeListFragment {
        val activity = launch()
        // The category row is picked by its shown name, which catalogue sets to the category id
        // through name_en.
        clickRow(activity.visibleScreen!!.find(R.id.categories_recycler_view) as RecyclerView) {
            it.findViewById<TextView>(R.id.category_item_name)?.text == cat
        }
        // The cast fails unless the category click left a ThemeListFragment on screen.
        return (activity.visibleScreen as ThemeListFragment).also { tapTheme(it, R.id.theme_recycler_view, id) }
    }

    /** The search screen of [activity], the query [query], then the tap on the first theme found. */
    private fun openThemeFromSearch(activity: KeyboardOptionsActivity, query: String): SearchFragment {
        activity.findViewById<View>(R.id.toolbar_search_image).performClick()
        idleMain()
        return (activity.visibleScreen as SearchFragment).also {
            (it.find(R.id.search_bar) as EditText).setText(query)
            tapTheme(it, R.id.search_theme_list_recycler)
        }
    }

    /**
     * Clicks the popup's Get or Set button, then idles for 20 rounds so that download, database
     * and preference work can finish.
     */
    private fun Fragment.tapGet() = find(R.id.popup_keyboard_get_bg).performClick().also { idleMain(20) }

    /**
     * The column name is pasted into the SQL while the id is bound; the result of moveToFirst is
     * ignored, so a theme with no row makes getInt throw.
     */
    private fun room(id: String, column: String) =
        KeyboardDatabase.getInstance(app).openHelper.readableDatabase
            .query("SELECT $column FROM keyboard_themes WHERE theme_id = ?", arrayOf(id)).use { it.moveToFirst(); it.getInt(0) }

    private fun store(data: FirebaseTestData, id: String, field: String) = JSONObject(data.readDocument("themes", id)).getInt(field)

    /**
     * File.list returns null when the directory does not exist, so a theme that was never
     * downloaded gives an empty list.
     */
    private fun packFiles(id: String) = File(app.filesDir, "themes/$id").list()?.sorted() ?: emptyList<String>()

    /**
     * Idles for 200 ms first; the result is true only when soft input is shown and the given field
     * has focus.
     */
    private fun keyboardShown(fragment: Fragment, field: Int): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible && fragment.find(field).hasFocus()
    }

    /** How often the analytics stand-in logged [event] for the theme [id]. */
    private fun logged(event: String, id: String) =
        ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("logEvent $event {item_id=$id") }

    /**
     * Both lists run in the same order: font colour, popup top colour, popup bottom colour and
     * then the layout id.
     */
    private fun assertThemeSet(id: String, font: String, top: String, bottom: String) {
        assertEquals(listOf(font, top, bottom, id), listOf(SP_KEYBOARD_FONT_COLOR_KEY, SP_KEYBOARD_POPUP_TOP_COLOR_KEY,
            SP_KEYBOARD_POPUP_BOTTOM_COLOR_KEY, "pref_keyboard_layout").map { prefs.getString(it, null) })
    }

    /**
     * Asserts that only WRITE_EXTERNAL_STORAGE was asked for and grants it in the shadow when it
     * is allowed. The result is then delivered with the request's own code and permissions, so the
     * activity can match it to the request.
     */
    private fun grantStorage(activity: KeyboardOptionsActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idleMain(20)
    }

    @Test
    fun setOnAnOwnedBuiltInThemeAppliesItAndShowsTheKeyboard() {
        val activity = launch()
        activity.onMenuItemClick(activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_my_keyboards))
        idleMain()
        val list = activity.visibleScreen as ThemeListFragment
        tapTheme(list, R.id.theme_recycler_view)
        assertEquals(View.VISIBLE, list.find(R.id.group_popup_keyboard).visibility)
        assertNotNull((list.find(R.id.popup_keyboard_preview) as ImageView).drawable)
        // An owned theme shows Set, while the themes in the catalogue show Download; this popup
        // shows no like count.
        assertEquals("Set", list.text(R.id.popup_keyboard_get_text))
        assertEquals("", list.text(R.id.popup_keyboard_like_text))

        list.tapGet()
        // white_6 saves an empty string for each of the three colours.
        assertThemeSet("white_6", "", "", "")
        assertEquals(View.GONE, list.find(R.id.group_popup_keyboard).visibility)
        assertTrue(keyboardShown(list, R.id.test_edit_text))
    }

    @Test
    fun downloadOfAFreeThemeAsksForStorageThenFetchesThePackMarksItOwnedCountsAndSetsIt() {
        val data = catalogue("cat_free", "gif_free" to "free")
        val list = openThemeFromCategory("cat_free")
        assertEquals("Download", list.text(R.id.popup_keyboard_get_text))
        list.tapGet()
        // Nothing is fetched while the permission request is still open.
        assertTrue(packFiles("gif_free").isEmpty())

        // Once permission is granted, the download goes on with no second tap.
        grantStorage(list.requireActivity() as KeyboardOptionsActivity, granted = true)
        assertEquals(pack("gif_free").sorted(), packFiles("gif_free"))
        assertEquals(1, room("gif_free", "owned"))
        // A download raises the counter from 4 to 5 in both the store and Room, and logs exactly
        // once.
        assertEquals(5, store(data, "gif_free", "theme_downloads"))
        assertEquals(5, room("gif_free", "theme_downloads"))
        assertEquals(1, logged("thalia_download", "gif_free"))
        assertEquals(View.GONE, list.find(R.id.group_progress).visibility)
        assertThemeSet("gif_free", "#111111", "#222222", "#333333")
        assertTrue(keyboardShown(list, R.id.test_edit_text))
    }

    @Test
    fun rewardVideoThemeFromSearchDownloadsAndSetsOnTheEarnedReward() {
        val data = catalogue("cat_reward", "t_reward" to "rewardVideo")
        // Permission is granted before launch, so the Get tap should not ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launch()
        MobileAds.setTestFill(true)
        val search = openThemeFromSearch(activity, "cat_rew")
        assertEquals("Download", search.text(R.id.popup_keyboard_get_text))
        // The type icon is shown for the theme whose shop_id is rewardVideo.
        assertEquals(View.VISIBLE, search.find(R.id.popup_keyboard_type_ic).visibility)

        // A single tap is enough: after the reward, the pack is fetched and set with no further
        // tap.
        search.tapGet()
        assertEquals(pack("t_reward").sorted(), packFiles("t_reward"))
        assertEquals(1, room("t_reward", "owned"))
        assertEquals(5, store(data, "t_reward", "theme_downloads"))
        assertThemeSet("t_reward", "#111111", "#222222", "#333333")
        assertTrue(keyboardShown(search, R.id.search_bar))
    }

    @Test
    fun searchLeftWhileADownloadRunsStillStoresThePack() {
        catalogue("cat_left", "t_left" to "free")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = launch()
        val search = openThemeFromSearch(activity, "cat_le")
        // Back is clicked before any idling, so the download runs on after the search screen has
        // been left.
        search.find(R.id.popup_keyboard_get_bg).performClick()
        search.find(R.id.btn_back).performClick()
        idleMain(20)
        // Back from search leads to the categories screen, and the pack and owned flag must still
        // be written.
        assertTrue(activity.visibleScreen is CategoriesFragment)
        assertEquals(pack("t_left").sorted(), packFiles("t_left"))
        assertEquals(1, room("t_left", "owned"))
    }

    @Test
    fun rewardVideoThemeWithoutAnAdMobVideoDownloadsOnceOnTheUnityReward() {
        val data = catalogue("cat_unity", "t_unity" to "rewardVideo")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        launch() // the start screen is made again by the next launch in the same process
        val list = openThemeFromCategory("cat_unity")
        // Test fill is turned on only after the list has opened; exactly one increment and one log
        // line show the download ran once.
        MobileAds.setTestFill(true)
        list.tapGet()
        assertEquals(pack("t_unity").sorted(), packFiles("t_unity"))
        assertEquals(5, store(data, "t_unity", "theme_downloads"))
        assertEquals(1, logged("thalia_download", "t_unity"))
        assertThemeSet("t_unity", "#111111", "#222222", "#333333")
    }

    @Test
    fun firstLikeCountsInTheStoreAndLaterTogglesStayLocal() {
        val data = catalogue("cat_like", "t_like" to "free")
        val list = openThemeFromCategory("cat_like")
        // The count of 2 comes from theme_likes in catalogue.
        assertEquals("2", list.text(R.id.popup_keyboard_like_text))

        list.find(R.id.popup_keyboard_likes_bg).performClick()
        idleMain(20)
        assertEquals(1, room("t_like", "liked"))
        assertTrue(prefs.getBoolean("t_like_LIKED", false))
        // The first like raises the store count to 3 and logs once.
        assertEquals(3, store(data, "t_like", "theme_likes"))
        assertEquals(3, room("t_like", "theme_likes"))
        assertEquals(1, logged("thalia_like", "t_like"))

        list.find(R.id.popup_keyboard_likes_bg).performClick()
        idleMain(20)
        assertEquals(0, room("t_like", "liked"))
        assertFalse(prefs.getBoolean("t_like_LIKED", true))
        // The second tap only clears the local like: the store stays at 3 and no second event is
        // logged.
        assertEquals(3, store(data, "t_like", "theme_likes"))
        assertEquals(1, logged("thalia_like", "t_like"))
    }

    @Test
    fun noConnectionOrARefusedPermissionDownloadsNothing() {
        catalogue("cat_refused", "t_refused" to "free")
        val list = openThemeFromCategory("cat_refused")
        val activity = list.requireActivity() as KeyboardOptionsActivity
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // Empty capabilities make the active network look offline, so Get shows the toast and asks
        // for no permission.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        list.tapGet()
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).lastRequestedPermission)

        // Restores the saved capabilities before the second attempt, so it fails only because the
        // permission is refused.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        tapTheme(list, R.id.theme_recycler_view)
        list.tapGet()
        // After the denial, no pack files exist and the theme stays not owned.
        grantStorage(activity, granted = false)
        assertTrue(packFiles("t_refused").isEmpty())
        assertEquals(0, room("t_refused", "owned"))
    }

    @Test
    fun aMissingPackFileOrNoVideoShowsItsMessageAndHidesTheProgress() {
        val data = catalogue("cat_errors", "t_broken" to "free", "t_video" to "rewardVideo")
        // Deleting one pack file from the test storage makes the download of t_broken fail with
        // the general error toast, with progress hidden and the theme not owned.
        File(data.root, "storage/themes/t_broken/btn_medium_click.png").delete()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val list = openThemeFromCategory("cat_errors", "t_broken")
        list.tapGet()
        assertEquals("An error has occured.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, list.find(R.id.group_progress).visibility)
        assertEquals(0, room("t_broken", "owned"))

        // This test sets no ad fill, and a reward theme tapped here must show the no-video toast
        // and write no pack.
        tapTheme(list, R.id.theme_recycler_view, "t_video")
        list.tapGet()
        assertEquals("No video is available right now. Please try again later.", ShadowToast.getTextOfLatestToast())
        assertTrue(packFiles("t_video").isEmpty())
    }
}
