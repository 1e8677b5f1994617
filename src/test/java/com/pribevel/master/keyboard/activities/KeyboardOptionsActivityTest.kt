/*
 * Checks which screen a launch opens and how the drawer acts on the first start. A plain launcher
 * start shows MainFragment; the KB_INTENT_MODE extra picks settings for 1 and the categories
 * screen for 2. The first launch in a test opens the drawer and the second does not, so the app
 * keeps the first-start mark beyond one activity instance.
 */
package com.pribevel.master.keyboard.activities

import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.pribevel.master.keyboard.fragments.CategoriesFragment
import com.pribevel.master.keyboard.idleMain
import com.pribevel.master.keyboard.launchApp
import com.pribevel.master.keyboard.visibleScreen
import com.pribevel.master.keyboard.fragments.MainFragment
import com.pribevel.master.keyboard.fragments.SettingsFragment
import com.pribevel.master.template.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardOptionsActivityTest {

    @Test
    fun launcherStartShowsMainScreenWithTheDrawerOpenOnTheFirstStartOnly() {
        val first = launchApp()
        assertTrue(first.visibleScreen is MainFragment)
        // The drawer opens by itself on the first start.
        assertTrue(first.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))

        val second = launchApp()
        assertTrue(second.visibleScreen is MainFragment)
        // On the second launch the drawer stays closed.
        assertFalse(second.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun intentModeOneOpensSettingsAndTwoOpensThemes() {
        assertTrue(launchApp { putExtra("KB_INTENT_MODE", 1) }.visibleScreen is SettingsFragment)
        assertTrue(launchApp { putExtra("KB_INTENT_MODE", 2) }.visibleScreen is CategoriesFragment)
    }

    @Test
    fun recreatedActivityKeepsItsBackStackWithoutOpeningTheModeAgain() {
        val controller = Robolectric.buildActivity(KeyboardOptionsActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("KB_INTENT_MODE", 1)).setup()
        // Recreating runs onCreate again with saved state; settings stays on top with the main
        // screen still below it, so the mode is not applied a second time.
        controller.recreate()
        idleMain()
        assertTrue(controller.get().visibleScreen is SettingsFragment)
        assertEquals(R.id.nav_main, controller.get().navController.previousBackStackEntry!!.destination.id)
    }
}
