package com.pribevel.master.keyboard

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.keyboard.database.KeyboardDatabase
import com.pribevel.master.template.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/**
 * Data of the Firebase stand-in that a test makes for itself: a fresh folder that the stand-in's
 * system property points at, holding the documents and storage files the test writes.
 */
class FirebaseTestData {
    /**
     * A new folder for each instance, so no test sees another test's documents.
     */
    val root: File = Files.createTempDirectory("firebase-test").toFile()

    init {
        // The property is process-wide: the newest instance decides what every later read sees.
        System.setProperty("firebase.stub.dir", root.path)
    }

    fun document(collection: String, id: String, json: String) = apply {
        // Documents live at firestore/<collection>/<id>.json, so the document id is the file name.
        File(root, "firestore/$collection/$id.json").apply { parentFile.mkdirs() }.writeText(json)
    }

    fun readDocument(collection: String, id: String) = File(root, "firestore/$collection/$id.json").readText()

    fun storageFile(path: String, bytes: ByteArray = ByteArray(8)) = apply {
        File(root, "storage/$path").apply { parentFile.mkdirs() }.writeBytes(bytes)
    }
}

/**
 * Runs what is queued on the main looper, giving the background work it waits for (Room, the
 * start-up sync) time to post back.
 */
fun idleMain(rounds: Int = 10) = repeat(rounds) {
    // By default 10 rounds of 50 ms, about half a second in all.
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(50)
}

/** Closes and forgets the Room singleton, which outlives a test's application, so the next use opens a new database. */
fun dropDatabase() {
    // Reads the private static field by name. Renaming that field breaks this at run time with
    // NoSuchFieldException.
    val field = KeyboardDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as KeyboardDatabase?)?.close()
    // The receiver is null because the field is static.
    field.set(null, null)
}

/** Launches the activity as the launcher does, with the given extras. */
fun launchApp(extras: Intent.() -> Unit = {}): KeyboardOptionsActivity {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).apply(extras)
    // The extra idle lets start-up work post its results before the test looks.
    return Robolectric.buildActivity(KeyboardOptionsActivity::class.java, intent).setup().get().also { idleMain() }
}

/** The fragment the nav host shows. */
val KeyboardOptionsActivity.visibleScreen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
