/*
 * Robolectric tests that drive KeyboardOptionsActivity through its drawer menu and back button
 * while the ads library answers from one switchable fill flag, MobileAds.setTestFill. They check
 * that back pops at once without fill and waits for an interstitial with fill, that screens with a
 * banner slot get a banner only with fill, where the native ad row sits in the categories grid,
 * and that an app-open ad reports its close only while MainFragment.showAppStart is set. The
 * helpers tap, back and isOn wrap an action with idleMain before the caller asserts.
 */
package com.pribevel.master.keyboard.helpers

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.navigation.NavigationView
import com.pribevel.master.keyboard.FirebaseTestData
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.database.DatabaseRepositoryV1
import com.pribevel.master.keyboard.dropDatabase
import com.pribevel.master.keyboard.fragments.CategoriesFragment
import com.pribevel.master.keyboard.fragments.MainFragment
import com.pribevel.master.keyboard.fragments.SettingsFragment
import com.pribevel.master.keyboard.fragments.ThemeListFragment
import com.pribevel.master.keyboard.idleMain
import com.pribevel.master.keyboard.launchApp
import com.pribevel.master.keyboard.visibleScreen
import com.pribevel.master.template.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsFlowTest {

    /**
     * Read when JUnit creates the instance, once per test, so reset can put the property back if a
     * test changed it; when the property is absent, reset leaves it unset.
     */
    private val firebaseDir = System.getProperty("firebase.stub.dir")

    /** The ads manager, the start flag, the Firebase folder and Room are process-wide: each test starts and ends clean. */
    @Before
    @After
    fun reset() {
        firebaseDir?.let { System.setProperty("firebase.stub.dir", it) }
        MobileAds.setTestFill(false)
        ThaliaAdManager.getInstance().destroyInstance()
        MainFragment.showAppStart = true
        dropDatabase()
    }

    private fun KeyboardOptionsActivity.tap(item: Int) {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idleMain(2)
    }

    private fun KeyboardOptionsActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        idleMain(2)
    }

    /**
     * True only when both the navigation destination and the visible fragment's class match. For
     * an id missing from the map, such as R.id.nav_my_keyboards, the lookup gives null, so isOn
     * would hold only if no screen were visible.
     */
    private fun KeyboardOptionsActivity.isOn(screen: Int) =
        navController.currentDestination?.id == screen && visibleScreen?.javaClass == mapOf(
            R.id.nav_main to MainFragment::class.java, R.id.nav_settings to SettingsFragment::class.java,
            R.id.nav_themes to CategoriesFragment::class.java, R.id.nav_theme_list to ThemeListFragment::class.java
        )[screen]

    @Test
    fun withoutAdBackPopsEachScreenAtOnce() {
        val app = launchApp()
        app.tap(R.id.nav_settings)
        // With fill off, each of these four screens must return to settings on a single back.
        for (button in listOf(R.id.btn_language_selection, R.id.btn_sound, R.id.btn_vibration, R.id.toolbar_search_image)) {
            app.findViewById<View>(button).performClick()
            idleMain(2)
            app.back()
            assertTrue(app.isOn(R.id.nav_settings))
        }
        app.tap(R.id.nav_my_keyboards)
        app.back()
        assertTrue(app.isOn(R.id.nav_settings))
        app.back()
        assertTrue(app.isOn(R.id.nav_main))
        app.tap(R.id.nav_themes)
        app.back()
        assertTrue(app.isOn(R.id.nav_main))
    }

    @Test
    fun withFillBackShowsTheInterstitialOnItsCountdownAndPopsAfterItClosesAndTheScreenResumes() {
        MobileAds.setTestFill(true)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Built by hand rather than with launchApp so the controller stays available for pause and
        // resume below.
        val controller = Robolectric.buildActivity(KeyboardOptionsActivity::class.java, intent).setup()
        val app = controller.get()
        idleMain()

        app.tap(R.id.nav_settings)
        app.back() // the first request always shows; the ad closes while the screen is paused
        // Still on settings: the pop waits until the ad has closed and the screen has resumed.
        assertTrue(app.isOn(R.id.nav_settings))
        // The pause and resume let the screen resume, and the held pop then returns to main.
        controller.pause().resume()
        idleMain(2)
        assertTrue(app.isOn(R.id.nav_main))

        // interstital_fire_rate[Back] is 3: the next two requests pop at once, the third shows.
        repeat(2) {
            app.tap(R.id.nav_settings)
            app.back()
            assertTrue(app.isOn(R.id.nav_main))
        }
        // The third request shows the ad again, so the screen stays on settings.
        app.tap(R.id.nav_settings)
        app.back()
        assertTrue(app.isOn(R.id.nav_settings))
    }

    /**
     * Throws if no screen is visible, through the !! operator.
     */
    private fun bannerOf(app: KeyboardOptionsActivity) = app.visibleScreen!!.requireView().findViewById<FrameLayout>(R.id.banner_view)

    @Test
    fun eachScreenWithABannerViewAddsTheBannerOnceLoadedAndNoneWithoutFill() {
        // The same walk runs first without fill, expecting 0 banner children, then with fill,
        // expecting exactly one AdView.
        for (fill in listOf(false, true)) {
            MobileAds.setTestFill(fill)
            val app = launchApp()
            app.tap(R.id.nav_settings)
            val opens = listOf<() -> Unit>(
                { app.findViewById<View>(R.id.btn_language_selection).performClick() },
                { app.findViewById<View>(R.id.btn_sound).performClick() },
                { app.findViewById<View>(R.id.btn_vibration).performClick() },
                { app.findViewById<View>(R.id.toolbar_search_image).performClick() },
                { app.tap(R.id.nav_favorites) })
            for (open in opens) {
                open()
                idleMain(3)
                val banner = bannerOf(app)
                assertEquals(if (fill) 1 else 0, banner.childCount)
                if (fill) assertTrue(banner.getChildAt(0) is AdView)
                // Uses popBackStack instead of back(), since with fill on back() would hold the
                // pop for an interstitial, as the test above shows.
                app.navController.popBackStack()
                idleMain(2)
            }
            // reset runs only around whole tests, so the manager is cleared here before the fill
            // round.
            ThaliaAdManager.getInstance().destroyInstance()
        }
    }

    /**
     * The themes screen with fill on: the native ad row is there before the sync brings [count]
     * categories, then stands at [adRow], and the row [rowOfC1] opens the category c1.
     */
    private fun categoriesGridWithAd(count: Int, adRow: Int, rowOfC1: Int) {
        MobileAds.setTestFill(true)
        val app = launchApp()
        app.tap(R.id.nav_themes)
        // Gives the grid a size so it binds view holders; before any sync it holds only the native
        // ad row.
        val grid = app.findViewById<RecyclerView>(R.id.categories_recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        assertEquals(1, grid.adapter!!.itemCount)
        // Fake Firestore data: database version 1, one tag and categories c1..cN at positions
        // 1..N.
        FirebaseTestData().document("db_version", "db_version", """{"db_version": 1}""")
            .document("tags", "t", """{"name_en": "t"}""")
            .apply { (1..count).forEach { document("categories", "c$it", """{"name_en": "C$it", "position_in_list": $it}""") } }
        DatabaseRepositoryV1.getDataFromFirestore(RuntimeEnvironment.getApplication())
        idleMain(20)

        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 4000)
        // The grid holds every category plus one ad row, for example 3 + 1 = 4.
        assertEquals(count + 1, grid.adapter!!.itemCount)
        assertTrue(grid.findViewHolderForAdapterPosition(adRow)!!.itemView is UnifiedNativeAdView)
        grid.findViewHolderForAdapterPosition(rowOfC1)!!.itemView.performClick()
        idleMain(2)
        // The opened screen must carry the category id c1 in its arguments.
        assertEquals("c1", app.visibleScreen!!.requireArguments().getString("THEME_LIST_INTENT_CATEGORY"))
    }

    /**
     * With 3 categories the 4 rows have the ad at index 2 and c1 at index 3.
     */
    @Test
    fun categoriesGridShowsTheNativeRowAtItsPositionAndRowsAfterItOpenTheirCategory() =
        categoriesGridWithAd(3, adRow = 2, rowOfC1 = 3)

    /**
     * With a single category there are 2 rows, c1 at index 0 and the ad after it at index 1.
     */
    @Test
    fun categoriesGridWithOneCategoryPutsTheNativeRowAfterIt() = categoriesGridWithAd(1, adRow = 1, rowOfC1 = 0)

    @Test
    fun appStartWithoutFillClearsShowAppStart() {
        // reset leaves fill off, so the app-open load fails and the flag must be cleared.
        launchApp()
        assertFalse(MainFragment.showAppStart)
    }

    @Test
    fun loadedAppOpenAdShowsOnlyWhileShowAppStartIsSetAndItsCloseReportsStart() {
        val app = launchApp()
        MobileAds.setTestFill(true)
        for (showAppStart in listOf(true, false)) {
            val closed = ArrayList<Int>()
            // A fresh manager for each round, so setContext starts a new app-open load with fill
            // on.
            ThaliaAdManager.getInstance().destroyInstance()
            MainFragment.showAppStart = showAppStart
            ThaliaAdManager.getInstance().setContext(app) { closed.add(it) }
            idleMain(2)
            // With the flag set, the close callback reports the Start integer once; with it
            // cleared, nothing is reported.
            assertEquals(if (showAppStart) listOf(app.resources.getInteger(R.integer.Start)) else listOf<Int>(), closed)
        }
    }
}
