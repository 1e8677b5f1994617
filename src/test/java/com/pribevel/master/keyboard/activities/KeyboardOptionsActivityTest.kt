package com.pribevel.master.keyboard.activities

import android.content.Intent
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.pribevel.master.keyboard.fragments.CategoriesFragment
import com.pribevel.master.keyboard.fragments.MainFragment
import com.pribevel.master.keyboard.fragments.SettingsFragment
import com.pribevel.master.template.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardOptionsActivityTest {

    private fun launch(mode: Int? = null): KeyboardOptionsActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        mode?.let { intent.putExtra("KB_INTENT_MODE", it) }
        val activity = Robolectric.buildActivity(KeyboardOptionsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun KeyboardOptionsActivity.visibleScreen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun launcherStartShowsMainScreenWithTheDrawerOpenOnTheFirstStartOnly() {
        val first = launch()
        assertTrue(first.visibleScreen() is MainFragment)
        assertTrue(first.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))

        val second = launch()
        assertTrue(second.visibleScreen() is MainFragment)
        assertFalse(second.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun intentModeOneOpensSettingsAndTwoOpensThemes() {
        assertTrue(launch(1).visibleScreen() is SettingsFragment)
        assertTrue(launch(2).visibleScreen() is CategoriesFragment)
    }
}
