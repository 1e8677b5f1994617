/*
 * At process start, keeps the application context in a companion field, sets the default monospace
 * font from a string resource, then opens the Room database and starts a Firestore data load.
 */
package com.pribevel.master.keyboard.application

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.pribevel.master.keyboard.database.DatabaseRepositoryV1
import com.pribevel.master.keyboard.helpers.files.setDefaultFont
import com.pribevel.master.template.R

class KeyboardApplication : MultiDexApplication() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()

        context = applicationContext

        val fontName = getString(R.string.font_name)
        setDefaultFont(this, "MONOSPACE", fontName)

        DatabaseRepositoryV1.setDatabaseInstance(applicationContext)
        DatabaseRepositoryV1.getDataFromFirestore(applicationContext)
    }
}
