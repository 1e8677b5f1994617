/*
 * Robolectric tests drive the keyboard options activity through its start screen and settings
 * screens. They check what reaches shared preferences, the input-method manager, the sound pool,
 * the vibrator and the privacy-policy views. Each test launches the activity, clicks views or menu
 * items, then calls settle so queued main-looper work and other threads catch up before it
 * asserts. The shadow below records the picker request in a static flag, and the @Before method
 * clears that flag so every test starts with it false.
 */
package com.pribevel.master.keyboard.fragments

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.SoundPool
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.helpers.files.getSharedPreferences
import com.pribevel.master.keyboard.launchApp
import com.pribevel.master.keyboard.visibleScreen
import com.pribevel.master.template.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator
import java.io.File
import java.time.Duration

/** Records that the system's input-method picker was asked for. */
@Implements(InputMethodManager::class)
class PickerRecordingShadow : ShadowInputMethodManager() {
    /**
     * The flag lives in the companion, so it keeps its value from one test to the next;
     * drawerAlreadySeen sets it back to false before each test.
     */
    companion object { var pickerShown = false }

    /**
     * Replaces the framework call, so no picker appears; the tests only check that the flag turned
     * true.
     */
    @Implementation
    protected fun showInputMethodPicker() { pickerShown = true }
}

/**
 * row() needs a bound view holder for every position it reads, so the language and sound lists
 * have to fit on the tall w400dp-h1400dp screen that this class is configured with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PickerRecordingShadow::class], qualifiers = "w400dp-h1400dp")
class MainAndSettingsScreensTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use reads the preferences afresh through the app's
     * getSharedPreferences extension rather than keeping one instance.
     */
    private val prefs get() = app.getSharedPreferences()

    @Before
    fun drawerAlreadySeen() {
        // The first-start drawer is KeyboardOptionsActivityTest's concern; here it stays closed.
        prefs.edit().putBoolean("SP_FIRST_TIME_OPEN", false).commit()
        PickerRecordingShadow.pickerShown = false
    }

    /**
     * Ten rounds of 50 ms main-looper time plus a 30 ms real sleep give about 500 ms of simulated
     * time and 300 ms of wall time. Posted delays and work on other threads can then finish before
     * the next assertion.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(30)
    }

    /**
     * If the id is not in the current view hierarchy, findViewById returns null and the click
     * fails with a null pointer; a found view is settled after the click.
     */
    private fun KeyboardOptionsActivity.click(id: Int) = findViewById<View>(id).performClick().also { settle() }

    /**
     * Back presses are settled too, because the assertions that follow read the screen the
     * navigation shows after the pop.
     */
    private fun KeyboardOptionsActivity.back() = onBackPressed().also { settle() }

    /**
     * Launches with KB_INTENT_MODE set to 1 and settles before clicking, so the button must be on
     * the first screen this launch shows; the activity is returned on the screen that the button
     * opens.
     */
    private fun openSettingsScreen(button: Int): KeyboardOptionsActivity =
        launchApp { putExtra("KB_INTENT_MODE", 1) }.apply { settle(); click(button) }

    /**
     * The !! throws when no holder is bound at that adapter position, for example a row that was
     * never laid out.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * getDrawable returns a new drawable on each call, so the images are compared by constant
     * state; equal states mean the switch is showing the switch_on image.
     */
    private fun View.switchIsOn(id: Int) = findViewById<ImageView>(id).drawable.constantState ==
        ContextCompat.getDrawable(app, R.drawable.switch_on)!!.constantState

    @Test
    fun mainScreenShowsKeyboardStatusOpensPickerAndReadsStatusAgainWhenFocusReturns() {
        val activity = launchApp()
        val status = activity.findViewById<TextView>(R.id.keyboard_status_text)
        // In a fresh environment no default input method names this package, so the status text
        // starts as disabled.
        assertEquals(app.getString(R.string.keyboard_status_disabled), status.text)

        activity.click(R.id.btn_choose_keyboard)
        assertTrue(PickerRecordingShadow.pickerShown)

        // In the picker the user chooses another app's keyboard, then this one.
        val other = InputMethodInfo("other.keyboard", "other.keyboard.Ime", "Other", null)
        // Only ours carries this app's package name; the assertions below show the status becomes
        // enabled only when the default input method is ours.
        val ours = InputMethodInfo(app.packageName, "${app.packageName}.Ime", "Ours", null)
        val imm = app.getSystemService(InputMethodManager::class.java)
        (shadowOf(imm) as ShadowInputMethodManager).setEnabledInputMethodInfoList(listOf(other, ours))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, other.id)
        // A direct call to onWindowFocusChanged acts as the return from the picker; the status is
        // read again there and stays disabled while the other keyboard is the default.
        activity.onWindowFocusChanged(true)
        assertEquals(app.getString(R.string.keyboard_status_disabled), status.text)

        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ours.id)
        activity.onWindowFocusChanged(true)
        assertEquals(app.getString(R.string.keyboard_status_enabled), status.text)
    }

    @Test
    fun settingsFromDrawerOpensLanguagesSoundVibrationAndPrivacyPolicy() {
        val activity = launchApp()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // performIdentifierAction runs the drawer item's handler as if it were tapped, without
        // opening the drawer.
        menu.performIdentifierAction(R.id.nav_settings, 0)
        settle()
        assertTrue(activity.visibleScreen is SettingsFragment)

        // Each pair is a button and the fragment class it must show; the back press after each one
        // must land on settings again, so the loop checks the pop as well.
        listOf(
            R.id.btn_language_selection to LanguagesFragment::class,
            R.id.btn_sound to SoundFragment::class,
            R.id.btn_vibration to VibrationFragment::class
        ).forEach { (button, screen) ->
            activity.click(button)
            // screen is a KClass, so the check uses isInstance instead of the is operator.
            assertTrue(screen.isInstance(activity.visibleScreen))
            activity.back()
            assertTrue(activity.visibleScreen is SettingsFragment)
        }

        // The privacy policy is opened through the activity's menu click handler and left through
        // the screen's own back button, not through system back.
        activity.onMenuItemClick(menu.findItem(R.id.menu_btn_privacy_policy))
        settle()
        assertTrue(activity.visibleScreen is PrivacyPolicyFragment)
        activity.click(R.id.btn_back)
        assertTrue(activity.visibleScreen is SettingsFragment)

        // The navigation knows of each return, so back leads to the start screen and then out.
        activity.back()
        assertTrue(activity.visibleScreen is MainFragment)
        activity.back()
        // isFinishing being true shows that back from the start screen closed the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun languagesShowSavedChoiceAllowAtMostFourAndSaveOnBack() {
        // Codes are stored with a comma after each one, the last included; the value checked after
        // back uses the same format.
        prefs.edit().putString("selected_languages", "en,fr,").commit()
        val activity = openSettingsScreen(R.id.btn_language_selection)
        val list = activity.findViewById<RecyclerView>(R.id.languages_recycler_view)
        val entries = app.resources.getStringArray(R.array.languages_list_array)
        assertEquals(entries.size, list.adapter!!.itemCount)
        entries.forEachIndexed { i, entry ->
            val row = list.row(i)
            // Takes the two characters just before the last one, so an entry such as "English
            // (en)" yields "en"; every entry must end in a two-letter code in parentheses.
            val code = entry.substring(entry.length - 3, entry.length - 1)
            assertEquals(entry.substringBefore(" ("), row.findViewById<TextView>(R.id.sound_text_view).text)
            assertTrue(row.findViewById<ImageView>(R.id.item_sound_icon).drawable is BitmapDrawable) // the flag_<code> png
            // A switch must be on exactly for the saved codes en and fr.
            assertEquals(code in setOf("en", "fr"), row.switchIsOn(R.id.sound_switch_view))
        }

        listOf(1, 2, 5).forEach { list.row(it).performClick(); settle() } // de, es, then it: a fifth
        // en and fr plus de and es make four, so the tap on position 5 is refused with the
        // max-four toast and its switch stays off.
        assertEquals(app.getString(R.string.languages_select_max_4_lang), ShadowToast.getTextOfLatestToast())
        assertFalse(list.row(5).switchIsOn(R.id.sound_switch_view))
        listOf(3, 5).forEach { list.row(it).performClick(); settle() } // fr off frees a place for it

        activity.back()
        // The choice is written when the screen is left. Taps turned fr off and de, es and it on
        // next to en, which gives the four codes here.
        assertEquals("en,de,es,it,", prefs.getString("selected_languages", null))
        assertTrue(activity.visibleScreen is SettingsFragment)
    }

    @Test
    fun soundTapSavesTypeAndPlaysItsSoundExceptForOff() {
        val activity = openSettingsScreen(R.id.btn_sound)
        val list = activity.findViewById<RecyclerView>(R.id.sound_recycler_view)
        val names = app.resources.getStringArray(R.array.key_sound_names)
        assertEquals(names.size, list.adapter!!.itemCount)
        assertEquals(app.getString(R.string.sound_off), list.row(0).findViewById<TextView>(R.id.sound_text_view).text)
        assertEquals(names[3], list.row(3).findViewById<TextView>(R.id.sound_text_view).text)
        // Reflection reads the private mSoundPool field of the visible SoundFragment to reach its
        // shadow; renaming that field breaks this test.
        val pool = shadowOf(SoundFragment::class.java.getDeclaredField("mSoundPool")
            .apply { isAccessible = true }.get(activity.visibleScreen) as SoundPool)

        list.row(3).performClick()
        settle()
        // Reports sound3 as loaded to the pool shadow before play is checked, so a play that only
        // starts after loading is counted.
        pool.notifyResourceLoaded(R.raw.sound3, true)
        // The row position is the saved sound_type: row 3 saves 3, and row 0, the off row, saves
        // 0.
        assertEquals(3, prefs.getInt("sound_type", -1))
        assertTrue(pool.wasResourcePlayed(R.raw.sound3))
        assertTrue(list.row(3).switchIsOn(R.id.sound_switch_view))

        pool.clearPlayed()
        list.row(0).performClick()
        settle()
        assertEquals(0, prefs.getInt("sound_type", -1))
        // After clearPlayed, none of the five raw sounds may play, so choosing off must not
        // preview anything.
        listOf(R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4, R.raw.sound5)
            .forEach { assertFalse(pool.wasResourcePlayed(it)) }
        assertTrue(list.row(0).switchIsOn(R.id.sound_switch_view))
    }

    @Test
    fun vibrationChoicesSaveModeAndLengthAndPreviewExceptForOff() {
        val activity = openSettingsScreen(R.id.btn_vibration)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        listOf(R.id.btn_vibration_1 to 20, R.id.btn_vibration_3 to 200, R.id.btn_vibration_4 to 400).forEachIndexed { i, (button, length) ->
            activity.click(button)
            // Index 0 expects mode 1, index 1 mode 3 and index 2 mode 4, so buttons 1, 3 and 4
            // save the mode that matches their suffix.
            assertEquals(if (i == 0) 1 else i + 2, prefs.getInt("VIB_MODE", -1))
            assertTrue(prefs.getBoolean("vibrate_on", false))
            assertEquals(length, prefs.getInt("vibrate_len", -1))
            // milliseconds holds the last vibration length, so each choice must preview at its
            // saved length: 20, 200 and then 400.
            assertEquals(length.toLong(), vibrator.milliseconds)
        }

        // reset clears the shadow's recorded state, so the 0L below shows that off started no
        // vibration at all.
        ShadowVibrator.reset()
        activity.click(R.id.btn_vibration_off)
        assertEquals(0, prefs.getInt("VIB_MODE", -1))
        assertFalse(prefs.getBoolean("vibrate_on", true))
        assertFalse(vibrator.isVibrating)
        assertEquals(0L, vibrator.milliseconds)
    }

    /**
     * These are the title, link and body views, in the order that openPrivacyPolicy returns their
     * texts.
     */
    private val policyTexts get() = listOf(R.id.pp_title_tv, R.id.pp_link_tv, R.id.pp_body_tv)

    private fun openPrivacyPolicy(): List<String> {
        val activity = launchApp { putExtra("KB_INTENT_MODE", 1) }
        activity.onMenuItemClick(activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.menu_btn_privacy_policy))
        settle()
        val progress = activity.findViewById<View>(R.id.progress_group)
        // Settles for up to 100 more rounds, about 50 s of simulated time, while the progress
        // group is visible; once it is hidden, the remaining rounds do nothing.
        for (i in 0 until 100) if (progress.visibility == View.VISIBLE) settle()
        assertTrue(activity.visibleScreen is PrivacyPolicyFragment)
        return policyTexts.map { activity.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun privacyPolicyShowsSavedCopyWhenTheDownloadFails() {
        // The tag names must match exactly, tittle spelling included. The expected texts are this
        // file's three values, so the screen must read this saved copy when no downloaded text
        // reaches it.
        File(app.filesDir, "privacy_policy_online.xml").writeText(
            "<privacy_policy><privacy_policy_tittle_text>Saved title</privacy_policy_tittle_text>" +
                "<privacy_policy_link_text>https://saved.example/pp</privacy_policy_link_text>" +
                "<privacy_policy_body_text>Saved body</privacy_policy_body_text></privacy_policy>"
        )
        assertEquals(listOf("Saved title", "https://saved.example/pp", "Saved body"), openPrivacyPolicy())
    }

    @Test
    fun privacyPolicyWithoutConnectionOrSavedCopyShowsBundledText() {
        // With every network cleared and no saved file in a fresh test, the screen is expected to
        // show the bundled string resources.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).clearAllNetworks()
        assertEquals(
            listOf(R.string.privacy_policy_tittle_text, R.string.privacy_policy_link_text, R.string.privacy_policy_body_text)
                .map { app.getString(it) },
            openPrivacyPolicy()
        )
    }
}
