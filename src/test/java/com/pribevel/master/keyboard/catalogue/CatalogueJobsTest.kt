/*
 * Drives the catalogue end to end under Robolectric. Each test writes Firestore documents and
 * storage files into a fresh FirebaseTestData folder, then runs the application's onCreate again
 * so its start-up sync copies them into Room. It then reads Room through DatabaseRepositoryV1, or
 * opens screens by drawer taps, and checks lists, texts and visibility. Background work posts back
 * to the main looper, so values are read through now, which observes a LiveData while idling, and
 * eventually, which retries a check. freshDatabase and emptyStore give every test its own database
 * and an empty store before and after it.
 */
package com.pribevel.master.keyboard.catalogue

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.pribevel.master.keyboard.FirebaseTestData
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.adapters.ThemeListAdapter
import com.pribevel.master.keyboard.database.DatabaseRepositoryV1
import com.pribevel.master.keyboard.fragments.CategoriesFragment
import com.pribevel.master.keyboard.fragments.SearchFragment
import com.pribevel.master.keyboard.fragments.ThemeListFragment
import com.pribevel.master.keyboard.helpers.files.spGetInteger
import com.pribevel.master.keyboard.dropDatabase
import com.pribevel.master.keyboard.idleMain
import com.pribevel.master.keyboard.launchApp
import com.pribevel.master.keyboard.visibleScreen
import com.pribevel.master.template.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The catalogue jobs run from the start: start-up sync, categories, theme lists and search. */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest {
    /**
     * Read on each use, since every test runs with a new application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Ids of six owned themes the store holds besides the catalogue's three; together they make
     * the 9 that sync waits for.
     */
    private val whites = (1..6).map { "white_$it" }

    /**
     * The Room singleton outlives the application of an earlier test in the same sandbox, so each
     * test opens a new database in its own application's folder, as a fresh install would. A
     * start-up sync that read an earlier test's data ends on an empty store, and its saved version
     * is dropped.
     */
    @Before
    fun freshDatabase() {
        // Points the store at a new empty folder before anything else runs.
        FirebaseTestData()
        // Lets queued work post back first, so the preferences are cleared after whatever it
        // writes.
        idleMain(2)
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().clear().commit()
        dropDatabase()
        // Opens the new database for this test's application, now that dropDatabase has emptied
        // the singleton.
        DatabaseRepositoryV1.setDatabaseInstance(app)
    }

    /** Later tests start on an empty store and their own new database. */
    @After
    fun emptyStore() {
        FirebaseTestData()
        dropDatabase()
    }

    /**
     * Observing forever makes the LiveData active so its Room query runs; the last value seen
     * after idling is returned, and !! throws if none arrived.
     */
    private fun <T> LiveData<T>.now(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        idleMain()
        removeObserver(observer)
        return value!!
    }

    /** Retries [check] while the main looper and the background work go on, for up to about 10 s. */
    private fun <T> eventually(check: () -> T): T {
        // runCatching swallows a failing check so the loop goes on, and a success returns from
        // eventually at once; 100 rounds of idleMain(2) sleep 100 × 2 × 50 ms = 10 s.
        repeat(100) { runCatching(check).onSuccess { return it }; idleMain(2) }
        // The last try runs outside runCatching, so a check that still fails throws its own
        // message.
        return check()
    }

    private fun tag(en: String, de: String) = """{"name_en": "$en", "name_de": "$de"}"""
    /**
     * tag_en is the lowercased English name, so category Gold points at the tag with id gold.
     */
    private fun category(en: String, de: String, position: Int, preview: String = "") =
        """{"name_en": "$en", "name_de": "$de", "position_in_list": $position, "tag_en": "${en.lowercase()}", "preview_path": "$preview"}"""
    /**
     * tag_list keeps the given order; the category tests show that a category lists only the
     * themes whose first tag is its own.
     */
    private fun theme(position: Int, likes: Int, vararg tags: String) =
        """{"shop_id": "free", "position_in_list": $position, "theme_likes": $likes, "tag_list": [${tags.joinToString { "\"$it\"" }}]}"""

    /**
     * Categories rank Gold 3, Glitter 2 and Dark 1. The themes have 5, 7 and 9 likes. pink_heart
     * is the only theme with glitter, and gold is never a first tag.
     */
    private fun catalogue(version: Int = 2) = FirebaseTestData()
        .document("db_version", "db_version", """{"db_version": $version}""")
        .document("tags", "dark", tag("dark", "dunkel"))
        .document("tags", "gold", tag("gold", "gold"))
        .document("tags", "glitter", tag("glitter", "glitzer"))
        .document("categories", "dark", category("Dark", "Dunkel", 1))
        .document("categories", "gold", category("Gold", "Gold", 3))
        .document("categories", "glitter", category("Glitter", "Glitzer", 2))
        .document("themes", "black_metal", theme(1, 5, "dark", "gold"))
        .document("themes", "dark_night", theme(3, 7, "dark"))
        .document("themes", "pink_heart", theme(2, 9, "glitter", "dark"))

    /** Starts KeyboardApplication again on the store's data and waits for its sync to end. */
    private fun sync() {
        // Running onCreate again starts a new start-up sync against whatever the store holds now.
        app.onCreate()
        // 9 = the catalogue's three themes + the six whites, so the themes have been written.
        eventually { check(DatabaseRepositoryV1.getAllThemes().now().size == 9) }
    }

    /**
     * With no active network the app sees no connection.
     */
    private fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    /**
     * Idles the full ten rounds so the new screen can load its data.
     */
    private fun KeyboardOptionsActivity.drawer(item: Int) {
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idleMain()
    }

    private fun View.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * Reads only the children the list has laid out, which covers these short lists.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    /**
     * Reads the adapter's data, so the order is the list's own and not the layout's.
     */
    private fun RecyclerView.themeIds() = (adapter as ThemeListAdapter).themes.map { it.theme_id }
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun like(vararg ids: String) {
        // Each theme is looked up by id in the stored list and passed to setLikeForTheme; the wait
        // confirms that every id became a favorite.
        ids.forEach { DatabaseRepositoryV1.setLikeForTheme(app, DatabaseRepositoryV1.getAllThemes().now().first { t -> t.theme_id == it }) }
        eventually { check(DatabaseRepositoryV1.getFavoriteThemes().now().size == ids.size) }
    }

    @Test
    fun startUpSyncCopiesTagsCategoriesAndThemesByDocumentIdAndSavesTheVersion() {
        catalogue(version = 4)
        sync()
        assertEquals(listOf("dark", "glitter", "gold"), DatabaseRepositoryV1.getAllTags().now().map { it.tag_id }.sorted())
        assertEquals(listOf("dark", "glitter", "gold"), DatabaseRepositoryV1.getAllCategories().now().map { it.category_id }.sorted())
        val themes = DatabaseRepositoryV1.getAllThemes().now()
        assertEquals(listOf("black_metal", "dark_night", "pink_heart") + whites, themes.map { it.theme_id }.sorted())
        // Only the whites are owned after a sync; the catalogue's free themes are not.
        assertEquals(whites, themes.filter { it.owned }.map { it.theme_id }.sorted())
        // The document's tag order is kept as written.
        assertEquals(listOf("glitter", "dark"), themes.first { it.theme_id == "pink_heart" }.tag_list)
        // The db_version of 4 is the one saved.
        eventually { assertEquals(4, app.spGetInteger("SP_FIRESTORE_DATA_VERSION", 0)) }
    }

    @Test
    fun startUpSyncKeepsTheSavedVersionUntilABumpedReloadBringsItsThemes() {
        val store = catalogue(version = 2)
        sync()
        val themes = File(store.root, "firestore/themes")
        // Moving the themes folder away means the version-3 reload finds no themes, while the new
        // category is still there.
        themes.renameTo(File(store.root, "themes-away"))
        store.document("db_version", "db_version", """{"db_version": 3}""")
            .document("categories", "blue", category("Blue", "Blau", 9))
        app.onCreate()
        // The new category arrives (3 + 1 = 4), yet with no themes found the saved version stays
        // at 2.
        eventually { check(DatabaseRepositoryV1.getAllCategories().now().size == 4) }
        idleMain()
        assertEquals(2, app.spGetInteger("SP_FIRESTORE_DATA_VERSION", 0))

        // With the themes back and one more tag, the next start completes the reload: 4 tags, and
        // version 3 saved.
        File(store.root, "themes-away").renameTo(themes)
        store.document("tags", "blue", tag("blue", "blau"))
        app.onCreate()
        eventually { assertEquals(4, DatabaseRepositoryV1.getAllTags().now().size) }
        eventually { assertEquals(3, app.spGetInteger("SP_FIRESTORE_DATA_VERSION", 0)) }
    }

    @Test
    fun startUpSyncAtTheSavedVersionOnlyRefreshesTheLikes() {
        val store = catalogue(version = 2)
        sync()
        // At the same version 2, only the like count changes to 40; the added category and tag
        // stay out, leaving 3 of each.
        store.document("themes", "dark_night", theme(3, 40, "dark"))
            .document("categories", "blue", category("Blue", "Blau", 9))
            .document("tags", "blue", tag("blue", "blau"))
        sync()
        eventually { assertEquals(40, DatabaseRepositoryV1.getAllThemes().now().first { it.theme_id == "dark_night" }.theme_likes) }
        assertEquals(3, DatabaseRepositoryV1.getAllCategories().now().size)
        assertEquals(3, DatabaseRepositoryV1.getAllTags().now().size)
    }

    @Test
    @Config(qualifiers = "de")
    fun themesScreenListsCategoriesHighestFirstInTheDeviceLanguageWithTheirPreviewAndATapOpensTheirThemes() {
        // Gold gets a real PNG from the sample data as its preview, copied into this test's
        // storage folder.
        val store = catalogue().storageFile("categories/gold.png", File("stubs/sample-data/storage/categories/dark.png").readBytes())
        // The category document points its preview at that file's path.
        store.document("categories", "gold", category("Gold", "Gold", 3, File(store.root, "storage/categories/gold.png").path))
        sync()
        val activity = launchApp()
        activity.drawer(R.id.nav_themes)
        val grid = (activity.visibleScreen as CategoriesFragment).requireView().list(R.id.categories_recycler_view)
        // The grid shows two columns.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Ordered by position_in_list, highest first (Gold 3, Glitzer 2, Dunkel 1), with German
        // names under the de qualifier.
        eventually { assertEquals(listOf("Gold", "Glitzer", "Dunkel"), grid.texts(R.id.category_item_name)) }
        val preview = grid.getChildAt(0).findViewById<ImageView>(R.id.category_item_image)
        // Glide clears the layout's placeholder when the load starts and leaves nothing if it fails.
        eventually { assertTrue(preview.drawable is BitmapDrawable) }

        // Child 2 is Dunkel, the dark category.
        grid.getChildAt(2).performClick()
        idleMain()
        val screen = (activity.visibleScreen as ThemeListFragment).requireView()
        assertEquals("Dunkel", screen.findViewById<TextView>(R.id.page_title).text.toString())
        // dark_night and black_metal both have dark as their first tag; pink_heart has dark only
        // second and is left out.
        eventually { assertEquals(listOf("dark_night", "black_metal"), screen.list(R.id.theme_recycler_view).themeIds()) }
        // A category with themes keeps coming_soon hidden.
        assertTrue(!screen.shown(R.id.coming_soon))
    }

    @Test
    fun themesScreenWithoutConnectionShowsTheNoInternetImageAndNoList() {
        catalogue()
        sync()
        // Going offline after the sync leaves the data in Room but makes the screen see no
        // connection.
        offline()
        val activity = launchApp()
        activity.drawer(R.id.nav_themes)
        val screen = activity.visibleScreen!!.requireView()
        assertTrue(screen.shown(R.id.no_internet_image))
        assertTrue(!screen.shown(R.id.categories_recycler_view))
    }

    @Test
    fun categoryWhoseThemesHaveItOnlyAsALaterTagSaysComingSoon() {
        catalogue()
        sync()
        val activity = launchApp()
        activity.drawer(R.id.nav_themes)
        val grid = activity.visibleScreen!!.requireView().list(R.id.categories_recycler_view)
        // Child 0 is Gold, the highest position; eventually covers a grid that is not laid out
        // yet.
        eventually { grid.getChildAt(0).performClick() }
        idleMain()
        val screen = activity.visibleScreen!!.requireView()
        assertEquals("Gold", screen.findViewById<TextView>(R.id.page_title).text.toString())
        // No theme has gold as its first tag, so coming_soon shows and the list below is empty.
        eventually { assertTrue(screen.shown(R.id.coming_soon)) }
        assertEquals(emptyList<String>(), screen.list(R.id.theme_recycler_view).themeIds())
    }

    @Test
    fun favoritesFromTheThemesScreenListTheLikedThemes() {
        catalogue()
        sync()
        like("pink_heart", "black_metal")
        val activity = launchApp()
        activity.drawer(R.id.nav_themes)
        // Favorites is tapped while the themes screen is open.
        activity.drawer(R.id.nav_favorites)
        val screen = (activity.visibleScreen as ThemeListFragment).requireView()
        assertEquals(app.getString(R.string.menu_favorites), screen.findViewById<TextView>(R.id.page_title).text.toString())
        // Both liked themes are listed, and the no-favorites group stays hidden.
        eventually { assertEquals(listOf("pink_heart", "black_metal"), screen.list(R.id.theme_recycler_view).themeIds()) }
        assertTrue(!screen.shown(R.id.group_no_favorites))
    }

    @Test
    fun favoritesWithoutConnectionListOnlyOwnedLikedThemesAndNoneShowsTheNoFavoritesGroup() {
        catalogue()
        sync()
        offline()
        var activity = launchApp()
        activity.drawer(R.id.nav_settings)
        activity.drawer(R.id.nav_favorites)
        var screen = activity.visibleScreen!!.requireView()
        // Nothing is liked yet, so the empty group shows and the list is empty.
        eventually { assertTrue(screen.shown(R.id.group_no_favorites)) }
        assertEquals(emptyList<String>(), screen.list(R.id.theme_recycler_view).themeIds())

        // pink_heart is liked but not owned, white_2 is liked and owned; offline, only white_2 is
        // listed.
        like("pink_heart", "white_2")
        // A new launch makes the favorites screen read the likes again.
        activity = launchApp()
        activity.drawer(R.id.nav_settings)
        activity.drawer(R.id.nav_favorites)
        screen = activity.visibleScreen!!.requireView()
        eventually { assertEquals(listOf("white_2"), screen.list(R.id.theme_recycler_view).themeIds()) }
    }

    @Test
    fun myKeyboardsListTheOwnedThemesWithTheBuiltInOnes() {
        catalogue()
        sync()
        DatabaseRepositoryV1.setThemeOwned(true, "dark_night")
        // Owning dark_night gives 6 whites + 1 = 7 owned themes.
        eventually { check(DatabaseRepositoryV1.getOwnedThemes().now().size == 7) }
        val activity = launchApp()
        activity.drawer(R.id.nav_settings)
        activity.drawer(R.id.nav_my_keyboards)
        val screen = (activity.visibleScreen as ThemeListFragment).requireView()
        assertEquals(app.getString(R.string.menu_my_keyboards), screen.findViewById<TextView>(R.id.page_title).text.toString())
        // The whites come in reverse, white_6 first, and dark_night is last.
        eventually { assertEquals(whites.reversed() + "dark_night", screen.list(R.id.theme_recycler_view).themeIds()) }
    }

    @Test
    @Config(qualifiers = "de")
    fun searchFiltersTagsByLocalizedNameListsTheirThemesOnceAndATapWritesTheTagIntoTheBox() {
        catalogue()
        sync()
        val activity = launchApp()
        activity.drawer(R.id.nav_themes)
        // Search opens from the toolbar image while the themes screen is shown.
        activity.findViewById<View>(R.id.toolbar_search_image).performClick()
        idleMain()
        val screen = (activity.visibleScreen as SearchFragment).requireView()
        val box = screen.findViewById<EditText>(R.id.search_bar)
        val tags = screen.list(R.id.tag_list_recycler)
        val themes = screen.list(R.id.search_theme_list_recycler)
        // With an empty box all three tags show under their German names.
        eventually { assertEquals(listOf("dunkel", "glitzer", "gold"), tags.texts(R.id.tag_name)) }

        // glitz matches only glitzer, whose one theme is pink_heart.
        box.setText("glitz")
        idleMain()
        assertEquals(listOf("glitzer"), tags.texts(R.id.tag_name))
        assertEquals(listOf("pink_heart"), themes.themeIds())

        // e matches dunkel and glitzer but not gold; pink_heart carries both tags yet is listed
        // once.
        box.setText("e")
        idleMain()
        assertEquals(listOf("dunkel", "glitzer"), tags.texts(R.id.tag_name))
        assertEquals(listOf("dark_night", "pink_heart", "black_metal"), themes.themeIds())

        // An empty box lists no themes, though the tags come back, which the tap below relies on.
        box.setText("")
        idleMain()
        assertEquals(emptyList<String>(), themes.themeIds())

        // Tapping dunkel writes it into the box, which then filters as if it were typed; all three
        // themes carry dark, so the list equals the one for e.
        tags.getChildAt(0).performClick()
        idleMain()
        assertEquals("dunkel", box.text.toString())
        assertEquals(listOf("dark_night", "pink_heart", "black_metal"), themes.themeIds())
    }
}
