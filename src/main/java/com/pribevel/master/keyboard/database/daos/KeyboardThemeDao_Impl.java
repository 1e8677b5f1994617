/*
 * Stores and reads keyboard theme rows in the SQLite table keyboard_themes through Room, mapping
 * each KeyboardThemeModel property to one column. Writes go through adapters and shared statements
 * that the constructor builds once and every later call reuses. Each write method wraps its work
 * in its own transaction, so a failure part way through rolls back that call's changes. Reads
 * return LiveData that re-runs its SELECT whenever Room reports a change to keyboard_themes,
 * building a fresh KeyboardThemeModel for every cursor row. The tag list travels through the
 * shared roomConversions instance as one string column, and the two flags are stored as 0 or 1.
 */
package com.pribevel.master.keyboard.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pribevel.master.keyboard.database.RoomConversions;
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel;
import com.pribevel.master.keyboard.database.models.ThemeUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements KeyboardThemeDao against one RoomDatabase. Column order is fixed by the SQL strings
 * below, so the bind positions in every adapter must stay in step with those strings if a column
 * is added, removed or reordered.
 */
public final class KeyboardThemeDao_Impl implements KeyboardThemeDao {
  /**
   * The database every statement, transaction and LiveData query in this class runs against. It is
   * supplied once by the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole KeyboardThemeModel rows for insertAll. It owns the 14-placeholder INSERT
   * statement and the bind logic that fills it.
   */
  private final EntityInsertionAdapter<KeyboardThemeModel> __insertionAdapterOfKeyboardThemeModel;

  /**
   * Converts the tag list to a single string before binding and back to a list after reading. The
   * write adapters and the read callables all share this one instance.
   */
  private final RoomConversions roomConversions = new RoomConversions();

  /**
   * Rewrites every column of a row matched by its theme_id. It is used by both updateTheme and
   * updateAllThemes.
   */
  private final EntityDeletionOrUpdateAdapter<KeyboardThemeModel> __updateAdapterOfKeyboardThemeModel;

  /**
   * Rewrites only theme_id, theme_downloads and theme_likes from a ThemeUpdate. Every other column
   * of the matched row is left as it was.
   */
  private final EntityDeletionOrUpdateAdapter<ThemeUpdate> __updateAdapterOfThemeUpdateAsKeyboardThemeModel;

  /**
   * Single-column statement used by updateIsThemeLiked. The statement is compiled lazily and
   * reused through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsThemeLiked;

  /**
   * Single-column statement used by updateNumberOfLikes to overwrite the stored like count.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNumberOfLikes;

  /**
   * Single-column statement used by updateOwned to set the owned flag as 0 or 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOwned;

  /**
   * Single-column statement used by updateNumberOfDownloads to overwrite the stored download
   * count.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNumberOfDownloads;

  /**
   * Builds all adapters and shared statements up front. None of them touches the database until a
   * DAO method runs, so constructing the DAO does no I/O.
   */
  public KeyboardThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyboardThemeModel = new EntityInsertionAdapter<KeyboardThemeModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique constraint replaces
        // that row instead of failing. Inserting the same theme twice therefore leaves one row
        // holding the newer values.
        return "INSERT OR REPLACE INTO `keyboard_themes` (`shop_id`,`pack_path`,`preview_path`,`position_in_list`,`font_color`,`popup_panel_start_color`,`popup_panel_end_color`,`tag_list`,`theme_downloads`,`theme_likes`,`theme_id`,`price`,`owned`,`liked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyboardThemeModel value) {
        // Each nullable String is checked first: a null is stored as SQL NULL, otherwise its text
        // is bound.
        if (value.getShop_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShop_id());
        }
        if (value.getPack_path() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPack_path());
        }
        if (value.getPreview_path() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreview_path());
        }
        // Integer fields are bound without a null check, because getPosition_in_list and the count
        // getters feed bindLong directly.
        stmt.bindLong(4, value.getPosition_in_list());
        if (value.getFont_color() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFont_color());
        }
        if (value.getPopup_panel_start_color() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPopup_panel_start_color());
        }
        if (value.getPopup_panel_end_color() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPopup_panel_end_color());
        }
        final String _tmp;
        // The tag list is flattened to one string by roomConversions. A null result is stored as
        // SQL NULL in tag_list.
        _tmp = roomConversions.fromArrayList(value.getTag_list());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        stmt.bindLong(9, value.getTheme_downloads());
        stmt.bindLong(10, value.getTheme_likes());
        if (value.getTheme_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTheme_id());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrice());
        }
        final int _tmp_1;
        // SQLite has no boolean type, so owned becomes 1 for true and 0 for false. The favourite
        // and owned queries filter on exactly 1.
        _tmp_1 = value.getOwned() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getLiked() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__updateAdapterOfKeyboardThemeModel = new EntityDeletionOrUpdateAdapter<KeyboardThemeModel>(__db) {
      @Override
      public String createQuery() {
        // Sets all 14 columns and selects the row with a 15th placeholder. OR ABORT stops the
        // statement on a constraint violation, and the surrounding transaction then rolls back.
        return "UPDATE OR ABORT `keyboard_themes` SET `shop_id` = ?,`pack_path` = ?,`preview_path` = ?,`position_in_list` = ?,`font_color` = ?,`popup_panel_start_color` = ?,`popup_panel_end_color` = ?,`tag_list` = ?,`theme_downloads` = ?,`theme_likes` = ?,`theme_id` = ?,`price` = ?,`owned` = ?,`liked` = ? WHERE `theme_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyboardThemeModel value) {
        if (value.getShop_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShop_id());
        }
        if (value.getPack_path() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPack_path());
        }
        if (value.getPreview_path() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreview_path());
        }
        stmt.bindLong(4, value.getPosition_in_list());
        if (value.getFont_color() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFont_color());
        }
        if (value.getPopup_panel_start_color() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPopup_panel_start_color());
        }
        if (value.getPopup_panel_end_color() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPopup_panel_end_color());
        }
        final String _tmp;
        _tmp = roomConversions.fromArrayList(value.getTag_list());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        stmt.bindLong(9, value.getTheme_downloads());
        stmt.bindLong(10, value.getTheme_likes());
        if (value.getTheme_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTheme_id());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrice());
        }
        final int _tmp_1;
        _tmp_1 = value.getOwned() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getLiked() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        // Position 15 feeds the WHERE clause from the same theme_id as position 11. For a theme
        // with id "t1", both positions get "t1", so the id is rewritten to itself and only the
        // other columns change. A model whose id matches no stored row updates nothing.
        if (value.getTheme_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTheme_id());
        }
      }
    };
    this.__updateAdapterOfThemeUpdateAsKeyboardThemeModel = new EntityDeletionOrUpdateAdapter<ThemeUpdate>(__db) {
      @Override
      public String createQuery() {
        // Partial update: only three columns are written. The theme_id in SET receives the same
        // value as the WHERE clause, so it never actually changes.
        return "UPDATE OR ABORT `keyboard_themes` SET `theme_id` = ?,`theme_downloads` = ?,`theme_likes` = ? WHERE `theme_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeUpdate value) {
        // For ThemeUpdate("t3", 10 downloads, 4 likes), the four bound values are "t3", 10, 4,
        // "t3". A null id binds NULL twice, and since theme_id = NULL is never true in SQL, no row
        // matches.
        if (value.getTheme_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTheme_id());
        }
        stmt.bindLong(2, value.getTheme_downloads());
        stmt.bindLong(3, value.getTheme_likes());
        if (value.getTheme_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTheme_id());
        }
      }
    };
    // The four shared statements each hold one UPDATE with two placeholders. Position 1 is the new
    // value and position 2 is the theme_id of the row to change.
    this.__preparedStmtOfUpdateIsThemeLiked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE keyboard_themes SET liked = ? WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNumberOfLikes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE keyboard_themes SET theme_likes = ? WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOwned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE keyboard_themes SET owned = ? WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNumberOfDownloads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE keyboard_themes SET theme_downloads = ? WHERE theme_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<KeyboardThemeModel> keyboardThemeModels) {
    // Room guard called before any blocking database work. Every write and read entry point here
    // starts the same way.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. Either every row is written, or an exception rolls
    // back all rows inserted so far.
    __db.beginTransaction();
    try {
      // The adapter binds and executes the INSERT once per element, in list order. An empty list
      // runs no statement, and the transaction commits with no change.
      __insertionAdapterOfKeyboardThemeModel.insert(keyboardThemeModels);
      // Marking success is skipped when insert throws. In that case endTransaction in the finally
      // block rolls the batch back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the connection
      // is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void updateTheme(final KeyboardThemeModel theme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model into the UPDATE and executes it once. It matches at most the rows
      // whose theme_id equals the model's, and the affected-row count it reports is discarded
      // here.
      __updateAdapterOfKeyboardThemeModel.handle(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePartial(final ThemeUpdate themeUpdate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the three-column UPDATE for the given ThemeUpdate. Columns such as price, owned and
      // liked keep their stored values.
      __updateAdapterOfThemeUpdateAsKeyboardThemeModel.handle(themeUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllThemes(final List<KeyboardThemeModel> keyboardThemeModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the full-row UPDATE once per model, in list order, inside this one
      // transaction. A single failing element undoes the updates already applied to earlier
      // elements.
      __updateAdapterOfKeyboardThemeModel.handleMultiple(keyboardThemeModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIsThemeLiked(final boolean isLiked, final String theme_id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement for reuse. It must be paired with release in
    // the finally block below, or later calls could not reuse the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsThemeLiked.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is converted to 1 or 0 before binding. For example, updateIsThemeLiked(true, "t5")
    // runs SET liked = 1 WHERE theme_id = 't5'.
    _tmp = isLiked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null theme_id binds SQL NULL. The comparison theme_id = NULL is never true, so the call
    // changes no row rather than failing.
    if (theme_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, theme_id);
    }
    // Binding happens before the transaction begins, so only the execute step runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction. This returns the statement to the shared holder
      // whether or not the update threw.
      __preparedStmtOfUpdateIsThemeLiked.release(_stmt);
    }
  }

  @Override
  public void updateNumberOfLikes(final int likes, final String theme_id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release order as updateIsThemeLiked, with the count bound
    // directly. For example, updateNumberOfLikes(42, "t7") sets theme_likes to 42 for row "t7".
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNumberOfLikes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, likes);
    _argIndex = 2;
    if (theme_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, theme_id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows changed. The count is ignored, so updating an
      // unknown id returns normally without any signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNumberOfLikes.release(_stmt);
    }
  }

  @Override
  public void updateOwned(final boolean isOwned, final String theme_id) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, execute and release sequence as the liked flag. Only the
    // target column differs: owned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOwned.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isOwned ? 1 : 0;
    // isOwned false binds 0. That row then drops out of getOwnedKeyboardThemes and
    // getOwnedAndLikedThemes on their next re-query.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (theme_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, theme_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOwned.release(_stmt);
    }
  }

  @Override
  public void updateNumberOfDownloads(final int downloads, final String theme_id) {
    __db.assertNotSuspendingTransaction();
    // Overwrites theme_downloads with the given value; it does not add to the stored value. For
    // example, passing 5 leaves 5 whatever the column held before.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNumberOfDownloads.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloads);
    _argIndex = 2;
    if (theme_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, theme_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction before the statement is handed back, the same order the other three
      // single-column updates use.
      __db.endTransaction();
      __preparedStmtOfUpdateNumberOfDownloads.release(_stmt);
    }
  }

  @Override
  public LiveData<List<KeyboardThemeModel>> getAllKeyboardThemes() {
    // Reads every row with no filter or ORDER BY, so the list order is whatever SQLite returns,
    // not position_in_list.
    final String _sql = "SELECT * FROM keyboard_themes";
    // The query has no placeholders, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room to re-run the callable whenever keyboard_themes is invalidated.
    // false means the query is not wrapped in a transaction. The callable runs off the caller's
    // thread, and it only starts once the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"keyboard_themes"}, false, new Callable<List<KeyboardThemeModel>>() {
      @Override
      public List<KeyboardThemeModel> call() throws Exception {
        // Runs the query on each refresh using the same bound statement. The null passed here
        // means no cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, not per row. If a column is
          // missing from the result, getColumnIndexOrThrow throws and the refresh fails.
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfPackPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_path");
          final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_path");
          final int _cursorIndexOfPositionInList = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_list");
          final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
          final int _cursorIndexOfPopupPanelStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_start_color");
          final int _cursorIndexOfPopupPanelEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_end_color");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_list");
          final int _cursorIndexOfThemeDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_downloads");
          final int _cursorIndexOfThemeLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_likes");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          // The list is presized to the cursor's row count, so an empty table yields an empty
          // list, never null.
          final List<KeyboardThemeModel> _result = new ArrayList<KeyboardThemeModel>(_cursor.getCount());
          // Each row produces a new KeyboardThemeModel filled through its setters. Nullable text
          // columns are checked with isNull first so that SQL NULL becomes a Java null.
          while(_cursor.moveToNext()) {
            final KeyboardThemeModel _item;
            _item = new KeyboardThemeModel();
            final String _tmpShop_id;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShop_id = null;
            } else {
              _tmpShop_id = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShop_id(_tmpShop_id);
            final String _tmpPack_path;
            if (_cursor.isNull(_cursorIndexOfPackPath)) {
              _tmpPack_path = null;
            } else {
              _tmpPack_path = _cursor.getString(_cursorIndexOfPackPath);
            }
            _item.setPack_path(_tmpPack_path);
            final String _tmpPreview_path;
            if (_cursor.isNull(_cursorIndexOfPreviewPath)) {
              _tmpPreview_path = null;
            } else {
              _tmpPreview_path = _cursor.getString(_cursorIndexOfPreviewPath);
            }
            _item.setPreview_path(_tmpPreview_path);
            final int _tmpPosition_in_list;
            // Integer columns are read straight with getInt, with no isNull check like the String
            // columns get.
            _tmpPosition_in_list = _cursor.getInt(_cursorIndexOfPositionInList);
            _item.setPosition_in_list(_tmpPosition_in_list);
            final String _tmpFont_color;
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFont_color = null;
            } else {
              _tmpFont_color = _cursor.getString(_cursorIndexOfFontColor);
            }
            _item.setFont_color(_tmpFont_color);
            final String _tmpPopup_panel_start_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelStartColor)) {
              _tmpPopup_panel_start_color = null;
            } else {
              _tmpPopup_panel_start_color = _cursor.getString(_cursorIndexOfPopupPanelStartColor);
            }
            _item.setPopup_panel_start_color(_tmpPopup_panel_start_color);
            final String _tmpPopup_panel_end_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelEndColor)) {
              _tmpPopup_panel_end_color = null;
            } else {
              _tmpPopup_panel_end_color = _cursor.getString(_cursorIndexOfPopupPanelEndColor);
            }
            _item.setPopup_panel_end_color(_tmpPopup_panel_end_color);
            final String _tmp;
            // A NULL tag_list is passed on as null to the converter, and a non-null value is
            // passed on as its stored text.
            if (_cursor.isNull(_cursorIndexOfTagList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTagList);
            }
            // A null stored tag_list would reach fromString as null, which takes a non-null String
            // and throws.
            _item.setTag_list(roomConversions.fromString(_tmp));
            final int _tmpTheme_downloads;
            _tmpTheme_downloads = _cursor.getInt(_cursorIndexOfThemeDownloads);
            _item.setTheme_downloads(_tmpTheme_downloads);
            final int _tmpTheme_likes;
            _tmpTheme_likes = _cursor.getInt(_cursorIndexOfThemeLikes);
            _item.setTheme_likes(_tmpTheme_likes);
            final String _tmpTheme_id;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpTheme_id = null;
            } else {
              _tmpTheme_id = _cursor.getString(_cursorIndexOfThemeId);
            }
            _item.setTheme_id(_tmpTheme_id);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpOwned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            // Any non-zero stored value reads back as true, so 1, or any other non-zero integer,
            // gives owned == true.
            _tmpOwned = _tmp_1 != 0;
            _item.setOwned(_tmpOwned);
            final boolean _tmpLiked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp_2 != 0;
            _item.setLiked(_tmpLiked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or a converter throws. The bound
          // statement itself stays alive for the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is held for as long as the LiveData's callable exists. It is returned to
        // Room's pool only when the garbage collector finalizes the callable.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<KeyboardThemeModel>> getKeyboardThemesForTag(final String tag_id) {
    // The || operator wraps the argument in % wildcards, so the match is by substring inside the
    // flattened tag_list text. For tag_id "7" the pattern becomes '%7%', which matches any stored
    // tag_list whose text contains a 7 anywhere.
    final String _sql = "SELECT * FROM keyboard_themes WHERE tag_list LIKE '%' || ? || '%'";
    // One placeholder, so the statement is acquired with an argument count of 1 before tag_id is
    // bound into it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag_id binds NULL. In SQL, '%' || NULL || '%' is NULL, and LIKE NULL never matches,
    // so the list comes back empty.
    if (tag_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag_id);
    }
    // The argument is bound once, before the LiveData is built. Every later re-query reuses the
    // same tag, and a different tag needs a new call to this method.
    return __db.getInvalidationTracker().createLiveData(new String[]{"keyboard_themes"}, false, new Callable<List<KeyboardThemeModel>>() {
      @Override
      public List<KeyboardThemeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfPackPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_path");
          final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_path");
          final int _cursorIndexOfPositionInList = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_list");
          final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
          final int _cursorIndexOfPopupPanelStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_start_color");
          final int _cursorIndexOfPopupPanelEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_end_color");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_list");
          final int _cursorIndexOfThemeDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_downloads");
          final int _cursorIndexOfThemeLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_likes");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          // Presized from the number of rows that matched the LIKE filter; zero matches gives an
          // empty list.
          final List<KeyboardThemeModel> _result = new ArrayList<KeyboardThemeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KeyboardThemeModel _item;
            _item = new KeyboardThemeModel();
            final String _tmpShop_id;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShop_id = null;
            } else {
              _tmpShop_id = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShop_id(_tmpShop_id);
            final String _tmpPack_path;
            if (_cursor.isNull(_cursorIndexOfPackPath)) {
              _tmpPack_path = null;
            } else {
              _tmpPack_path = _cursor.getString(_cursorIndexOfPackPath);
            }
            _item.setPack_path(_tmpPack_path);
            final String _tmpPreview_path;
            if (_cursor.isNull(_cursorIndexOfPreviewPath)) {
              _tmpPreview_path = null;
            } else {
              _tmpPreview_path = _cursor.getString(_cursorIndexOfPreviewPath);
            }
            _item.setPreview_path(_tmpPreview_path);
            final int _tmpPosition_in_list;
            _tmpPosition_in_list = _cursor.getInt(_cursorIndexOfPositionInList);
            _item.setPosition_in_list(_tmpPosition_in_list);
            final String _tmpFont_color;
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFont_color = null;
            } else {
              _tmpFont_color = _cursor.getString(_cursorIndexOfFontColor);
            }
            _item.setFont_color(_tmpFont_color);
            final String _tmpPopup_panel_start_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelStartColor)) {
              _tmpPopup_panel_start_color = null;
            } else {
              _tmpPopup_panel_start_color = _cursor.getString(_cursorIndexOfPopupPanelStartColor);
            }
            _item.setPopup_panel_start_color(_tmpPopup_panel_start_color);
            final String _tmpPopup_panel_end_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelEndColor)) {
              _tmpPopup_panel_end_color = null;
            } else {
              _tmpPopup_panel_end_color = _cursor.getString(_cursorIndexOfPopupPanelEndColor);
            }
            _item.setPopup_panel_end_color(_tmpPopup_panel_end_color);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTagList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTagList);
            }
            // Turns the stored text back into a list for the model. This runs in the same way in
            // all four read methods.
            _item.setTag_list(roomConversions.fromString(_tmp));
            final int _tmpTheme_downloads;
            _tmpTheme_downloads = _cursor.getInt(_cursorIndexOfThemeDownloads);
            _item.setTheme_downloads(_tmpTheme_downloads);
            final int _tmpTheme_likes;
            _tmpTheme_likes = _cursor.getInt(_cursorIndexOfThemeLikes);
            _item.setTheme_likes(_tmpTheme_likes);
            final String _tmpTheme_id;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpTheme_id = null;
            } else {
              _tmpTheme_id = _cursor.getString(_cursorIndexOfThemeId);
            }
            _item.setTheme_id(_tmpTheme_id);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpOwned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _tmpOwned = _tmp_1 != 0;
            _item.setOwned(_tmpOwned);
            final boolean _tmpLiked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp_2 != 0;
            _item.setLiked(_tmpLiked);
            _result.add(_item);
          }
          // The list returned here is what the LiveData publishes to observers on this refresh.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases this method's own one-argument statement, which was bound with tag_id, once the
        // callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<KeyboardThemeModel>> getFavoriteKeyboardThemes() {
    // Selects rows whose liked column is exactly 1. The write paths here only ever store 1 or 0,
    // so every liked theme written through this DAO matches.
    final String _sql = "SELECT * FROM keyboard_themes WHERE liked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Also re-queries on any change to keyboard_themes. A call to updateIsThemeLiked therefore
    // pushes a new favourites list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"keyboard_themes"}, false, new Callable<List<KeyboardThemeModel>>() {
      @Override
      public List<KeyboardThemeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfPackPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_path");
          final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_path");
          final int _cursorIndexOfPositionInList = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_list");
          final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
          final int _cursorIndexOfPopupPanelStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_start_color");
          final int _cursorIndexOfPopupPanelEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_end_color");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_list");
          final int _cursorIndexOfThemeDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_downloads");
          final int _cursorIndexOfThemeLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_likes");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final List<KeyboardThemeModel> _result = new ArrayList<KeyboardThemeModel>(_cursor.getCount());
          // Rows are mapped exactly as in getAllKeyboardThemes; only the WHERE filter differs.
          while(_cursor.moveToNext()) {
            final KeyboardThemeModel _item;
            _item = new KeyboardThemeModel();
            final String _tmpShop_id;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShop_id = null;
            } else {
              _tmpShop_id = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShop_id(_tmpShop_id);
            final String _tmpPack_path;
            if (_cursor.isNull(_cursorIndexOfPackPath)) {
              _tmpPack_path = null;
            } else {
              _tmpPack_path = _cursor.getString(_cursorIndexOfPackPath);
            }
            _item.setPack_path(_tmpPack_path);
            final String _tmpPreview_path;
            if (_cursor.isNull(_cursorIndexOfPreviewPath)) {
              _tmpPreview_path = null;
            } else {
              _tmpPreview_path = _cursor.getString(_cursorIndexOfPreviewPath);
            }
            _item.setPreview_path(_tmpPreview_path);
            final int _tmpPosition_in_list;
            _tmpPosition_in_list = _cursor.getInt(_cursorIndexOfPositionInList);
            _item.setPosition_in_list(_tmpPosition_in_list);
            final String _tmpFont_color;
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFont_color = null;
            } else {
              _tmpFont_color = _cursor.getString(_cursorIndexOfFontColor);
            }
            _item.setFont_color(_tmpFont_color);
            final String _tmpPopup_panel_start_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelStartColor)) {
              _tmpPopup_panel_start_color = null;
            } else {
              _tmpPopup_panel_start_color = _cursor.getString(_cursorIndexOfPopupPanelStartColor);
            }
            _item.setPopup_panel_start_color(_tmpPopup_panel_start_color);
            final String _tmpPopup_panel_end_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelEndColor)) {
              _tmpPopup_panel_end_color = null;
            } else {
              _tmpPopup_panel_end_color = _cursor.getString(_cursorIndexOfPopupPanelEndColor);
            }
            _item.setPopup_panel_end_color(_tmpPopup_panel_end_color);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTagList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTagList);
            }
            // Reads tag_list the same way as the other queries. A row that is liked but has no
            // tags follows the same path as any other row.
            _item.setTag_list(roomConversions.fromString(_tmp));
            final int _tmpTheme_downloads;
            _tmpTheme_downloads = _cursor.getInt(_cursorIndexOfThemeDownloads);
            _item.setTheme_downloads(_tmpTheme_downloads);
            final int _tmpTheme_likes;
            _tmpTheme_likes = _cursor.getInt(_cursorIndexOfThemeLikes);
            _item.setTheme_likes(_tmpTheme_likes);
            final String _tmpTheme_id;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpTheme_id = null;
            } else {
              _tmpTheme_id = _cursor.getString(_cursorIndexOfThemeId);
            }
            _item.setTheme_id(_tmpTheme_id);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpOwned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _tmpOwned = _tmp_1 != 0;
            _item.setOwned(_tmpOwned);
            final boolean _tmpLiked;
            final int _tmp_2;
            // Read back from the stored value even though the filter already requires 1, so each
            // model still carries liked == true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp_2 != 0;
            _item.setLiked(_tmpLiked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the parameterless favourites statement once the LiveData's callable is
        // finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<KeyboardThemeModel>> getOwnedKeyboardThemes() {
    // Selects rows whose owned column is exactly 1. updateOwned, insertAll and both full-row
    // update paths all write owned as 1 or 0.
    final String _sql = "SELECT * FROM keyboard_themes WHERE owned = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers receive a fresh list after any write to keyboard_themes, including writes to
    // columns this filter does not read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"keyboard_themes"}, false, new Callable<List<KeyboardThemeModel>>() {
      @Override
      public List<KeyboardThemeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfPackPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_path");
          final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_path");
          final int _cursorIndexOfPositionInList = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_list");
          final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
          final int _cursorIndexOfPopupPanelStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_start_color");
          final int _cursorIndexOfPopupPanelEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_end_color");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_list");
          final int _cursorIndexOfThemeDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_downloads");
          final int _cursorIndexOfThemeLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_likes");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          // Presized from the number of owned rows; none owned gives an empty list.
          final List<KeyboardThemeModel> _result = new ArrayList<KeyboardThemeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KeyboardThemeModel _item;
            _item = new KeyboardThemeModel();
            final String _tmpShop_id;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShop_id = null;
            } else {
              _tmpShop_id = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShop_id(_tmpShop_id);
            final String _tmpPack_path;
            if (_cursor.isNull(_cursorIndexOfPackPath)) {
              _tmpPack_path = null;
            } else {
              _tmpPack_path = _cursor.getString(_cursorIndexOfPackPath);
            }
            _item.setPack_path(_tmpPack_path);
            final String _tmpPreview_path;
            if (_cursor.isNull(_cursorIndexOfPreviewPath)) {
              _tmpPreview_path = null;
            } else {
              _tmpPreview_path = _cursor.getString(_cursorIndexOfPreviewPath);
            }
            _item.setPreview_path(_tmpPreview_path);
            final int _tmpPosition_in_list;
            _tmpPosition_in_list = _cursor.getInt(_cursorIndexOfPositionInList);
            _item.setPosition_in_list(_tmpPosition_in_list);
            final String _tmpFont_color;
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFont_color = null;
            } else {
              _tmpFont_color = _cursor.getString(_cursorIndexOfFontColor);
            }
            _item.setFont_color(_tmpFont_color);
            final String _tmpPopup_panel_start_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelStartColor)) {
              _tmpPopup_panel_start_color = null;
            } else {
              _tmpPopup_panel_start_color = _cursor.getString(_cursorIndexOfPopupPanelStartColor);
            }
            _item.setPopup_panel_start_color(_tmpPopup_panel_start_color);
            final String _tmpPopup_panel_end_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelEndColor)) {
              _tmpPopup_panel_end_color = null;
            } else {
              _tmpPopup_panel_end_color = _cursor.getString(_cursorIndexOfPopupPanelEndColor);
            }
            _item.setPopup_panel_end_color(_tmpPopup_panel_end_color);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTagList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTagList);
            }
            _item.setTag_list(roomConversions.fromString(_tmp));
            final int _tmpTheme_downloads;
            _tmpTheme_downloads = _cursor.getInt(_cursorIndexOfThemeDownloads);
            _item.setTheme_downloads(_tmpTheme_downloads);
            final int _tmpTheme_likes;
            _tmpTheme_likes = _cursor.getInt(_cursorIndexOfThemeLikes);
            _item.setTheme_likes(_tmpTheme_likes);
            final String _tmpTheme_id;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpTheme_id = null;
            } else {
              _tmpTheme_id = _cursor.getString(_cursorIndexOfThemeId);
            }
            _item.setTheme_id(_tmpTheme_id);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpOwned;
            final int _tmp_1;
            // Read from the cursor rather than assumed from the WHERE clause, so the model
            // reflects the stored value.
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _tmpOwned = _tmp_1 != 0;
            _item.setOwned(_tmpOwned);
            final boolean _tmpLiked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp_2 != 0;
            _item.setLiked(_tmpLiked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the owned-themes statement when the callable is finalized, just as the other
        // three queries do.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<KeyboardThemeModel>> getOwnedAndLikedThemes() {
    // Both flags must be exactly 1. A theme that is owned but not liked, or liked but not owned,
    // is left out.
    final String _sql = "SELECT * FROM keyboard_themes WHERE liked = 1 AND owned = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refreshes on the same table invalidation as the other queries, so changing either flag
    // updates this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"keyboard_themes"}, false, new Callable<List<KeyboardThemeModel>>() {
      @Override
      public List<KeyboardThemeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfPackPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_path");
          final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_path");
          final int _cursorIndexOfPositionInList = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_list");
          final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
          final int _cursorIndexOfPopupPanelStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_start_color");
          final int _cursorIndexOfPopupPanelEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_panel_end_color");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_list");
          final int _cursorIndexOfThemeDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_downloads");
          final int _cursorIndexOfThemeLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_likes");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "owned");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          // Presized from the count of rows passing both filters, and it may be empty.
          final List<KeyboardThemeModel> _result = new ArrayList<KeyboardThemeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KeyboardThemeModel _item;
            _item = new KeyboardThemeModel();
            final String _tmpShop_id;
            if (_cursor.isNull(_cursorIndexOfShopId)) {
              _tmpShop_id = null;
            } else {
              _tmpShop_id = _cursor.getString(_cursorIndexOfShopId);
            }
            _item.setShop_id(_tmpShop_id);
            final String _tmpPack_path;
            if (_cursor.isNull(_cursorIndexOfPackPath)) {
              _tmpPack_path = null;
            } else {
              _tmpPack_path = _cursor.getString(_cursorIndexOfPackPath);
            }
            _item.setPack_path(_tmpPack_path);
            final String _tmpPreview_path;
            if (_cursor.isNull(_cursorIndexOfPreviewPath)) {
              _tmpPreview_path = null;
            } else {
              _tmpPreview_path = _cursor.getString(_cursorIndexOfPreviewPath);
            }
            _item.setPreview_path(_tmpPreview_path);
            final int _tmpPosition_in_list;
            _tmpPosition_in_list = _cursor.getInt(_cursorIndexOfPositionInList);
            _item.setPosition_in_list(_tmpPosition_in_list);
            final String _tmpFont_color;
            if (_cursor.isNull(_cursorIndexOfFontColor)) {
              _tmpFont_color = null;
            } else {
              _tmpFont_color = _cursor.getString(_cursorIndexOfFontColor);
            }
            _item.setFont_color(_tmpFont_color);
            final String _tmpPopup_panel_start_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelStartColor)) {
              _tmpPopup_panel_start_color = null;
            } else {
              _tmpPopup_panel_start_color = _cursor.getString(_cursorIndexOfPopupPanelStartColor);
            }
            _item.setPopup_panel_start_color(_tmpPopup_panel_start_color);
            final String _tmpPopup_panel_end_color;
            if (_cursor.isNull(_cursorIndexOfPopupPanelEndColor)) {
              _tmpPopup_panel_end_color = null;
            } else {
              _tmpPopup_panel_end_color = _cursor.getString(_cursorIndexOfPopupPanelEndColor);
            }
            _item.setPopup_panel_end_color(_tmpPopup_panel_end_color);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTagList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTagList);
            }
            _item.setTag_list(roomConversions.fromString(_tmp));
            final int _tmpTheme_downloads;
            _tmpTheme_downloads = _cursor.getInt(_cursorIndexOfThemeDownloads);
            _item.setTheme_downloads(_tmpTheme_downloads);
            final int _tmpTheme_likes;
            _tmpTheme_likes = _cursor.getInt(_cursorIndexOfThemeLikes);
            _item.setTheme_likes(_tmpTheme_likes);
            final String _tmpTheme_id;
            if (_cursor.isNull(_cursorIndexOfThemeId)) {
              _tmpTheme_id = null;
            } else {
              _tmpTheme_id = _cursor.getString(_cursorIndexOfThemeId);
            }
            _item.setTheme_id(_tmpTheme_id);
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final boolean _tmpOwned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwned);
            _tmpOwned = _tmp_1 != 0;
            _item.setOwned(_tmpOwned);
            final boolean _tmpLiked;
            final int _tmp_2;
            // Any non-zero stored value maps to true here, matching the conversion used for owned
            // just above.
            _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp_2 != 0;
            _item.setLiked(_tmpLiked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the combined-filter statement once the garbage collector finalizes the
        // callable.
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no converter instances from the database builder. It creates its
   * own RoomConversions in the field initializer instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
