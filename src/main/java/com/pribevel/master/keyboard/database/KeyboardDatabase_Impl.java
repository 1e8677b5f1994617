/*
 * Implements the Room database for three tables (`keyboard_themes`, `categories_table`,
 * `tags_table`) and hands out one DAO instance per DAO type. When Room builds the database it
 * calls createOpenHelper, whose RoomOpenHelper delegate creates the tables on a new file, checks
 * an existing file's columns against the expected layout, and forwards lifecycle events to any
 * registered callbacks. onOpen stores the open handle in mDatabase and starts the invalidation
 * tracker over the three tables. clearAllTables empties all three tables in one transaction, then
 * checkpoints and vacuums. The three DAO getters share a lock on this instance for lazy creation.
 */
package com.pribevel.master.keyboard.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pribevel.master.keyboard.database.daos.CategoryDao;
import com.pribevel.master.keyboard.database.daos.CategoryDao_Impl;
import com.pribevel.master.keyboard.database.daos.KeyboardThemeDao;
import com.pribevel.master.keyboard.database.daos.KeyboardThemeDao_Impl;
import com.pribevel.master.keyboard.database.daos.TagDao;
import com.pribevel.master.keyboard.database.daos.TagDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class; besides table setup and checks, it owns the lazily created DAO
 * singletons held in the volatile fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyboardDatabase_Impl extends KeyboardDatabase {
    // Null until the first keyboardThemeDao() call. It is volatile so a thread that reads it
    // outside the lock sees a fully constructed DAO published by another thread.
    private volatile KeyboardThemeDao _keyboardThemeDao;

    // Lazily created by categoryDao(), under the same visibility rule as the theme DAO field.
    private volatile CategoryDao _categoryDao;

    // Lazily created by tagDao(), under the same visibility rule as the theme DAO field.
    private volatile TagDao _tagDao;

    // Builds the helper that opens the database file; the callback passed in decides whether to
    // create, validate or migrate the schema.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 passed to the Delegate is the schema version. The first hash after the delegate is
        // the identity hash written into room_master_table, and the second is the legacy hash. On
        // later opens RoomOpenHelper compares the stored hash with these to detect a schema
        // mismatch.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL and theme_id is the single TEXT primary key, so a
                // second row with the same theme_id violates the key. IF NOT EXISTS makes a repeat
                // call harmless on an existing table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `keyboard_themes` (`shop_id` TEXT NOT NULL, `pack_path` TEXT NOT NULL, `preview_path` TEXT NOT NULL, `position_in_list` INTEGER NOT NULL, `font_color` TEXT NOT NULL, `popup_panel_start_color` TEXT NOT NULL, `popup_panel_end_color` TEXT NOT NULL, `tag_list` TEXT NOT NULL, `theme_downloads` INTEGER NOT NULL, `theme_likes` INTEGER NOT NULL, `theme_id` TEXT NOT NULL, `price` TEXT NOT NULL, `owned` INTEGER NOT NULL, `liked` INTEGER NOT NULL, PRIMARY KEY(`theme_id`))");
                // This column list must stay identical to the categories check in
                // onValidateSchema, or opening an existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `categories_table` (`name_en` TEXT NOT NULL, `preview_path` TEXT NOT NULL, `position_in_list` INTEGER NOT NULL, `tag_en` TEXT NOT NULL, `name_de` TEXT NOT NULL, `name_es` TEXT NOT NULL, `name_fr` TEXT NOT NULL, `name_in` TEXT NOT NULL, `name_it` TEXT NOT NULL, `name_ms` TEXT NOT NULL, `name_pl` TEXT NOT NULL, `name_pt` TEXT NOT NULL, `name_ro` TEXT NOT NULL, `name_ru` TEXT NOT NULL, `name_sr` TEXT NOT NULL, `name_tr` TEXT NOT NULL, `name_vi` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`category_id`))");
                // Keyed by tag_id; it carries the same set of name_ columns as categories_table,
                // but without preview_path, position_in_list or tag_en.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tags_table` (`name_en` TEXT NOT NULL, `name_de` TEXT NOT NULL, `name_es` TEXT NOT NULL, `name_fr` TEXT NOT NULL, `name_in` TEXT NOT NULL, `name_it` TEXT NOT NULL, `name_ms` TEXT NOT NULL, `name_pl` TEXT NOT NULL, `name_pt` TEXT NOT NULL, `name_ro` TEXT NOT NULL, `name_ru` TEXT NOT NULL, `name_sr` TEXT NOT NULL, `name_tr` TEXT NOT NULL, `name_vi` TEXT NOT NULL, `tag_id` TEXT NOT NULL, PRIMARY KEY(`tag_id`))");
                // room_master_table holds the schema identity hash that is compared on each later
                // open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 combined with INSERT OR REPLACE keeps exactly one hash row,
                // overwritten rather than duplicated.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '569a6f32155d3f143b4a0d86bb3f2e9c')");
            }

            // Used for destructive migration: it drops the three data tables, but not
            // room_master_table, and then notifies the callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `keyboard_themes`");
                _db.execSQL("DROP TABLE IF EXISTS `categories_table`");
                _db.execSQL("DROP TABLE IF EXISTS `tags_table`");
                // mCallbacks is null when no callbacks were registered, so the loop is skipped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once after createAllTables on a new file; here it only passes the event to
            // registered callbacks.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned first, so the tracker initialization and the callbacks
                // below already see an open database through this RoomDatabase.
                mDatabase = _db;
                // Sets up change tracking on this connection for the tables named in
                // createInvalidationTracker.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration steps alter the tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty; createInvalidationTracker declares no shadow tables or views, so there
            // is nothing to rebuild after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the tables in order (themes, categories, tags). For each one it builds the
            // expected TableInfo, reads the actual layout with TableInfo.read, and returns an
            // invalid result with both descriptions at the first mismatch. Tables after a failing
            // one are not checked. The result is valid only when all three match.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 14 equals the column count. Column arguments are name, SQL type,
                // not-null flag, primary-key position (0 means not part of the key), default value
                // (none), and the origin flag.
                final HashMap<String, TableInfo.Column> _columnsKeyboardThemes = new HashMap<String, TableInfo.Column>(14);
                _columnsKeyboardThemes.put("shop_id", new TableInfo.Column("shop_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("pack_path", new TableInfo.Column("pack_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("preview_path", new TableInfo.Column("preview_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("position_in_list", new TableInfo.Column("position_in_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("font_color", new TableInfo.Column("font_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("popup_panel_start_color", new TableInfo.Column("popup_panel_start_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("popup_panel_end_color", new TableInfo.Column("popup_panel_end_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("tag_list", new TableInfo.Column("tag_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("theme_downloads", new TableInfo.Column("theme_downloads", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("theme_likes", new TableInfo.Column("theme_likes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Primary-key position 1 makes theme_id the first and only key column, matching
                // PRIMARY KEY(`theme_id`) in createAllTables.
                _columnsKeyboardThemes.put("theme_id", new TableInfo.Column("theme_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("owned", new TableInfo.Column("owned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyboardThemes.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets mean the expected table declares no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysKeyboardThemes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKeyboardThemes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKeyboardThemes = new TableInfo("keyboard_themes", _columnsKeyboardThemes, _foreignKeysKeyboardThemes, _indicesKeyboardThemes);
                final TableInfo _existingKeyboardThemes = TableInfo.read(_db, "keyboard_themes");
                if (! _infoKeyboardThemes.equals(_existingKeyboardThemes)) {
                    // RoomOpenHelper turns a false result into a failure carrying this text, which
                    // names the table, the model class, and the expected and found layouts.
                    return new RoomOpenHelper.ValidationResult(false, "keyboard_themes(com.pribevel.master.keyboard.database.models.KeyboardThemeModel).\n"
                            + " Expected:\n" + _infoKeyboardThemes + "\n"
                            + " Found:\n" + _existingKeyboardThemes);
                }
                // Holds 18 expected columns, with category_id as the only primary-key column.
                final HashMap<String, TableInfo.Column> _columnsCategoriesTable = new HashMap<String, TableInfo.Column>(18);
                _columnsCategoriesTable.put("name_en", new TableInfo.Column("name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("preview_path", new TableInfo.Column("preview_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("position_in_list", new TableInfo.Column("position_in_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("tag_en", new TableInfo.Column("tag_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_de", new TableInfo.Column("name_de", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_es", new TableInfo.Column("name_es", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_fr", new TableInfo.Column("name_fr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_in", new TableInfo.Column("name_in", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_it", new TableInfo.Column("name_it", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_ms", new TableInfo.Column("name_ms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_pl", new TableInfo.Column("name_pl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_pt", new TableInfo.Column("name_pt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_ro", new TableInfo.Column("name_ro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_ru", new TableInfo.Column("name_ru", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_sr", new TableInfo.Column("name_sr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_tr", new TableInfo.Column("name_tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("name_vi", new TableInfo.Column("name_vi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategoriesTable.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategoriesTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategoriesTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategoriesTable = new TableInfo("categories_table", _columnsCategoriesTable, _foreignKeysCategoriesTable, _indicesCategoriesTable);
                final TableInfo _existingCategoriesTable = TableInfo.read(_db, "categories_table");
                if (! _infoCategoriesTable.equals(_existingCategoriesTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "categories_table(com.pribevel.master.keyboard.database.models.CategoryModel).\n"
                            + " Expected:\n" + _infoCategoriesTable + "\n"
                            + " Found:\n" + _existingCategoriesTable);
                }
                // Holds 15 expected columns, with tag_id as the only primary-key column.
                final HashMap<String, TableInfo.Column> _columnsTagsTable = new HashMap<String, TableInfo.Column>(15);
                _columnsTagsTable.put("name_en", new TableInfo.Column("name_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_de", new TableInfo.Column("name_de", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_es", new TableInfo.Column("name_es", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_fr", new TableInfo.Column("name_fr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_in", new TableInfo.Column("name_in", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_it", new TableInfo.Column("name_it", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_ms", new TableInfo.Column("name_ms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_pl", new TableInfo.Column("name_pl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_pt", new TableInfo.Column("name_pt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_ro", new TableInfo.Column("name_ro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_ru", new TableInfo.Column("name_ru", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_sr", new TableInfo.Column("name_sr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_tr", new TableInfo.Column("name_tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("name_vi", new TableInfo.Column("name_vi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTagsTable.put("tag_id", new TableInfo.Column("tag_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTagsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTagsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTagsTable = new TableInfo("tags_table", _columnsTagsTable, _foreignKeysTagsTable, _indicesTagsTable);
                final TableInfo _existingTagsTable = TableInfo.read(_db, "tags_table");
                if (! _infoTagsTable.equals(_existingTagsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "tags_table(com.pribevel.master.keyboard.database.models.TagModel).\n"
                            + " Expected:\n" + _infoTagsTable + "\n"
                            + " Found:\n" + _existingTagsTable);
                }
                // Reached only when all three tables matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "569a6f32155d3f143b4a0d86bb3f2e9c", "33b24a6d5d9cb2c32e4fb299954f7206");
        // The open callback built above is attached here. The name comes from the Room
        // configuration; under SupportSQLiteOpenHelper a null name means an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory carried in the configuration decides which SQLite helper implementation
        // opens the file.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared, so only the three real tables listed below are
        // tracked; writes to them notify observers registered with the tracker.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "keyboard_themes","categories_table","tags_table");
    }

    // This call throws if made on the main thread, because of the assert below. The three DELETEs
    // run in one transaction, so either all three tables are emptied or none are.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `keyboard_themes`");
            _db.execSQL("DELETE FROM `categories_table`");
            _db.execSQL("DELETE FROM `tags_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE fails, so the transaction opened here is always ended.
            super.endTransaction();
            // The cursor is closed right away. The query runs a full WAL checkpoint so logged
            // changes reach the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction; if the caller was already in an outer
            // transaction, endTransaction leaves it open and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can check that the required converters were supplied.
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(KeyboardThemeDao.class, KeyboardThemeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Uses double-checked locking. The fast path reads the volatile field without a lock. The slow
    // path locks this instance and checks again, so two racing threads still get a single
    // KeyboardThemeDao_Impl, which is reused afterwards.
    @Override
    public KeyboardThemeDao keyboardThemeDao() {
        if (_keyboardThemeDao != null) {
            return _keyboardThemeDao;
        } else {
            synchronized(this) {
                if(_keyboardThemeDao == null) {
                    _keyboardThemeDao = new KeyboardThemeDao_Impl(this);
                }
                return _keyboardThemeDao;
            }
        }
    }

    // Same lazy pattern and lock as keyboardThemeDao; exactly one CategoryDao_Impl is created per
    // database instance.
    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDao_Impl(this);
                }
                return _categoryDao;
            }
        }
    }

    // Same lazy pattern and lock as keyboardThemeDao; exactly one TagDao_Impl is created per
    // database instance.
    @Override
    public TagDao tagDao() {
        if (_tagDao != null) {
            return _tagDao;
        } else {
            synchronized(this) {
                if(_tagDao == null) {
                    _tagDao = new TagDao_Impl(this);
                }
                return _tagDao;
            }
        }
    }
}
