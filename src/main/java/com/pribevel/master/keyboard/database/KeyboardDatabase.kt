/*
 * Defines the app's Room database of categories, keyboard themes and tags, and hands out one
 * lazily built instance per process. getInstance builds it on first use. The builder registers the
 * 1→2 migration that adds localized name columns to tags and categories. It also registers a
 * creation callback that seeds six local white themes through the singleton's own DAO on a
 * background thread. List values go through RoomConversions.
 */
package com.pribevel.master.keyboard.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pribevel.master.keyboard.database.daos.CategoryDao
import com.pribevel.master.keyboard.database.daos.KeyboardThemeDao
import com.pribevel.master.keyboard.database.daos.TagDao
import com.pribevel.master.keyboard.database.models.CategoryModel
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.database.models.TagModel

/**
 * Version 2 is the schema Room checks entities against. Databases created at version 1 reach it
 * only through MIGRATION_1_2. Fresh installs are created at 2 directly, so onCreate runs but the
 * migration does not.
 */
@Database(
    entities = [
        CategoryModel::class,
        KeyboardThemeModel::class,
        TagModel::class
    ],
    version = 2,
    exportSchema = false)

/**
 * Registers RoomConversions for every entity and DAO here, so any List<String> field or parameter
 * is mapped through JSON text.
 */
@TypeConverters(RoomConversions::class)
abstract class KeyboardDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these accessors. Callers deal with the nullable return types
     * through safe calls, as the seeding thread below does.
     */
    abstract fun categoryDao(): CategoryDao?
    abstract fun keyboardThemeDao(): KeyboardThemeDao?
    abstract fun tagDao(): TagDao?

    companion object {

        // Singleton prevents multiple instances of database opening at the same time.
        @Volatile
        private var instance: KeyboardDatabase? = null

        // Double-checked locking: the unlocked read returns the cached instance cheaply once it
        // exists, and @Volatile makes a write from one thread visible to the others.
        fun getInstance(context: Context) : KeyboardDatabase = instance ?: synchronized(this) {
            // Checked again under the lock because two threads can both pass the first null check.
            // Only the first to enter builds the database, and the second finds it already set.
            instance ?: buildDatabase(context).also { instance = it }
        }

        // Create and pre-populate the database.
        private fun buildDatabase(context: Context) : KeyboardDatabase {

            // Takes schema 1 to 2 by adding thirteen language-specific name columns to each of the
            // two tables. Names and types must match what Room expects for the entities, or its
            // schema check fails when the migrated database opens.
            val MIGRATION_1_2 = object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // SQLite rejects adding a NOT NULL column without a non-null default, so
                    // DEFAULT '' also fills the new column in every existing row.
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_de` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_es` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_fr` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_in` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_it` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_ms` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_pl` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_pt` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_ro` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_ru` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_sr` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_tr` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `tags_table` ADD COLUMN `name_vi` TEXT DEFAULT '' NOT NULL")


                    // The same thirteen columns, in the same order, for the categories table.
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_de` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_es` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_fr` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_in` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_it` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_ms` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_pl` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_pt` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_ro` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_ru` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_sr` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_tr` TEXT DEFAULT '' NOT NULL")
                    database.execSQL("ALTER TABLE `categories_table` ADD COLUMN `name_vi` TEXT DEFAULT '' NOT NULL")
                }
            }

            // This name is the database file on the device. Changing it would open a new, empty
            // database and run onCreate again instead of migrating the old one.
            return Room.databaseBuilder(context, KeyboardDatabase::class.java, "tmac-master-keyboard")
                .addMigrations(MIGRATION_1_2)
                .addCallback(object: RoomDatabase.Callback() {
                    // Called only when the database file is first created, not on later opens or
                    // after a migration, so the seed themes are inserted once per fresh install or
                    // after app data is cleared.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)

                        // Adding default data
                        Log.v("DATABASE_TEST", "database created")

                        // Add local white themes start
                        val tagsWhite1 = arrayListOf("simple", "white", "light", "grey", "rectangle keys", "business")
                        // Each seed theme is built the same way: positional constructor values,
                        // then theme_id and owned assigned as properties. The fourth argument runs
                        // from 6 to 11 across the six themes, and every one gets an id of the form
                        // white_N and owned = true.
                        val keyboardWhiteLight1 = KeyboardThemeModel(
                            "local",
                            "",
                            "",
                            6,
                            "",
                            "",
                            "",
                            tagsWhite1,
                            0,
                            0
                        )
                        keyboardWhiteLight1.theme_id = "white_1"
                        keyboardWhiteLight1.owned = true

                        // Tag lists differ only slightly between themes, but each comes from its
                        // own arrayListOf call, so no two models share a list instance.
                        val tagsWhite2 = arrayListOf("simple", "white", "light", "grey", "rectangle keys", "business", "gradient")
                        val keyboardWhiteLight2 = KeyboardThemeModel(
                            "local",
                            "",
                            "",
                            7,
                            "",
                            "",
                            "",
                            tagsWhite2,
                            0,
                            0
                        )
                        keyboardWhiteLight2.theme_id = "white_2"
                        keyboardWhiteLight2.owned = true

                        val tagsWhite3 = arrayListOf("simple", "white", "light", "grey", "business")
                        val keyboardWhiteLight3 = KeyboardThemeModel(
                            "local",
                            "",
                            "",
                            8,
                            "",
                            "",
                            "",
                            tagsWhite3,
                            0,
                            0
                        )
                        keyboardWhiteLight3.theme_id = "white_3"
                        keyboardWhiteLight3.owned = true

                        val tagsWhite4 = arrayListOf("simple", "white", "light", "grey", "rectangle keys", "business")
                        val keyboardWhiteLight4 = KeyboardThemeModel(
                            "local",
                            "",
                            "",
                            9,
                            "",
                            "",
                            "",
                            tagsWhite4,
                            0,
                            0
                        )
                        keyboardWhiteLight4.theme_id = "white_4"
                        keyboardWhiteLight4.owned = true

                        val tagsWhite5 = arrayListOf("simple", "white", "light", "grey", "business")
                        val keyboardWhiteLight5 = KeyboardThemeModel(
                            "local",
                            "",
                            "",
                            10,
                            "",
                            "",
                            "",
                            tagsWhite5,
                            0,
                            0
                        )
                        keyboardWhiteLight5.theme_id = "white_5"
                        keyboardWhiteLight5.owned = true

                        val tagsWhite6 = arrayListOf("simple", "white", "light", "grey", "business", "flat")
                        val keyboardWhiteLight6 = KeyboardThemeModel(
                            "local",
                            "",
                            "",
                            11,
                            "",
                            "",
                            "",
                            tagsWhite6,
                            0,
                            0
                        )
                        keyboardWhiteLight6.theme_id = "white_6"
                        keyboardWhiteLight6.owned = true

                        // Collected in id order, white_1 to white_6, so they can be written in a
                        // single insertAll call.
                        val whiteThemeList = ArrayList<KeyboardThemeModel>()
                        whiteThemeList.add(keyboardWhiteLight1)
                        whiteThemeList.add(keyboardWhiteLight2)
                        whiteThemeList.add(keyboardWhiteLight3)
                        whiteThemeList.add(keyboardWhiteLight4)
                        whiteThemeList.add(keyboardWhiteLight5)
                        whiteThemeList.add(keyboardWhiteLight6)
                        // Add local white themes end

                        val insertWhiteThemesRunnable = Runnable {
                            // Inserts through the singleton's DAO rather than the db handle passed
                            // to onCreate. If instance or the DAO is still null when this runs,
                            // the safe calls make the insert a no-op.
                            instance?.keyboardThemeDao()?.insertAll(whiteThemeList)
                        }

                        // The insert runs on its own thread, after or alongside the rest of
                        // onCreate. A query made right after the first open may therefore not yet
                        // see the seed themes.
                        Thread(insertWhiteThemesRunnable).start()
                    }

                    // Runs on every open, including the first, and only logs.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        Log.v("DATABASE_TEST", "database opened")
                    }
                })
                .build()
        }
    }
}
