package com.pribevel.master.keyboard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.template.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: launches the app as the launcher does, prints the texts on the
 * screen and writes target/start-screen.png. Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        /** Set before the application starts, so its start-up sync reads the sample data. */
        @BeforeClass
        @JvmStatic
        fun useSampleData() {
            // The path is relative to the working directory, so the command must run from the
            // folder that holds stubs.
            System.setProperty("firebase.stub.dir", "stubs/sample-data")
        }
    }

    @Test
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup runs the activity through create, start, resume and visible, as a launcher start
        // would.
        val activity = Robolectric.buildActivity(KeyboardOptionsActivity::class.java, intent).setup().get()
        // Lets the start-up Firestore-to-Room sync, which runs on background threads, finish.
        repeat(20) {
            // 20 rounds of 100 ms, about 2 s in all. idle runs posted main-thread work, and the
            // sleep lets background threads post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        // Printed while the drawer is still open, so its item labels are included.
        printTexts(root)
        // The drawer opens on the first start; it is closed, without its animation, to show the screen.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START, false)
        // Runs the layout the close queued, so the drawing shows the drawer closed.
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG ignores the quality value. The target folder must already exist, or opening the
        // stream fails.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/start-screen.png")
    }

    private fun printTexts(view: View) {
        // A hidden group's children are skipped too, whatever their own visibility.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
