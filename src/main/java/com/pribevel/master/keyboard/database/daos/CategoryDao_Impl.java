/*
 * Saves CategoryModel objects into categories_table and reads them back through Room, one column
 * per model field. The constructor builds a single insertion adapter on the given database.
 * insertAll pushes a whole list through that adapter inside one transaction. getAllCategories
 * returns LiveData whose query runs again after writes to the table. Both directions use the same
 * 18 columns: the adapter binds them by position and the reader finds them by name, so a new
 * column must be added to the insert string, to bind and to the cursor mapping. String fields keep
 * NULL as null, and position_in_list is always stored as a number.
 */
package com.pribevel.master.keyboard.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pribevel.master.keyboard.database.models.CategoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CategoryDao_Impl implements CategoryDao {
  /**
   * The one database that the insertion adapter, the transaction calls in insertAll and the
   * invalidation tracker in getAllCategories all work against.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call; it holds the insert SQL and
   * the per-row binding for CategoryModel.
   */
  private final EntityInsertionAdapter<CategoryModel> __insertionAdapterOfCategoryModel;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing one on a primary key or
        // unique constraint replaces it instead of failing, so inserting the same categories again
        // overwrites them. The order of the column list fixes the placeholders: the Nth column
        // receives the value bound at index N in bind.
        return "INSERT OR REPLACE INTO `categories_table` (`name_en`,`preview_path`,`position_in_list`,`tag_en`,`name_de`,`name_es`,`name_fr`,`name_in`,`name_it`,`name_ms`,`name_pl`,`name_pt`,`name_ro`,`name_ru`,`name_sr`,`name_tr`,`name_vi`,`category_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        // Indexes are 1-based and follow the column list, so name_en is 1 and category_id is 18;
        // reordering one side without the other writes values into the wrong columns. An absent
        // String goes through bindNull so the column stores SQL NULL.
        if (value.getName_en() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName_en());
        }
        if (value.getPreview_path() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreview_path());
        }
        // A primitive int, so there is no null branch; it is widened to long and always bound as a
        // number.
        stmt.bindLong(3, value.getPosition_in_list());
        if (value.getTag_en() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTag_en());
        }
        if (value.getName_de() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_de());
        }
        if (value.getName_es() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName_es());
        }
        if (value.getName_fr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName_fr());
        }
        if (value.getName_in() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName_in());
        }
        if (value.getName_it() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName_it());
        }
        if (value.getName_ms() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName_ms());
        }
        if (value.getName_pl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName_pl());
        }
        if (value.getName_pt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName_pt());
        }
        if (value.getName_ro() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName_ro());
        }
        if (value.getName_ru() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName_ru());
        }
        if (value.getName_sr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName_sr());
        }
        if (value.getName_tr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getName_tr());
        }
        if (value.getName_vi() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName_vi());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategory_id());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<CategoryModel> categoryModels) {
    // Fails fast if called inside a suspending Room transaction, which this blocking transaction
    // cannot join.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list: either every row is written or none are. Room's
    // beginTransaction also refuses the main thread unless main-thread queries were allowed.
    __db.beginTransaction();
    try {
      // Binds and runs the shared statement once per element, in list order, so a later model with
      // a conflicting key replaces an earlier one. An empty list runs nothing and commits an empty
      // transaction.
      __insertionAdapterOfCategoryModel.insert(categoryModels);
      // Reached only when every insert returned normally; otherwise endTransaction rolls back, so
      // a failure on the 3rd of 5 models leaves the first 2 unsaved as well.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData that re-runs the query whenever categories_table is invalidated by a write
   * through this database, including insertAll. Rows come sorted by position_in_list.
   */
  @Override
  public LiveData<List<CategoryModel>> getAllCategories() {
    // Stored positions 2, 0, 1 come back as 0, 1, 2; rows with equal positions have no defined
    // order among themselves.
    final String _sql = "SELECT * FROM categories_table ORDER BY position_in_list ASC";
    // Acquired once per getAllCategories call and reused by every re-run of the Callable; 0
    // because the query has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Writes to the named table make the query run again while the LiveData is active; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"categories_table"}, false, new Callable<List<CategoryModel>>() {
      @Override
      public List<CategoryModel> call() throws Exception {
        // false skips copying the cursor into memory; null means the query gets no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once, before the row loop; a column missing from the
          // SELECT * result throws here.
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
          final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_path");
          final int _cursorIndexOfPositionInList = CursorUtil.getColumnIndexOrThrow(_cursor, "position_in_list");
          final int _cursorIndexOfTagEn = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_en");
          final int _cursorIndexOfNameDe = CursorUtil.getColumnIndexOrThrow(_cursor, "name_de");
          final int _cursorIndexOfNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "name_es");
          final int _cursorIndexOfNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_fr");
          final int _cursorIndexOfNameIn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_in");
          final int _cursorIndexOfNameIt = CursorUtil.getColumnIndexOrThrow(_cursor, "name_it");
          final int _cursorIndexOfNameMs = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ms");
          final int _cursorIndexOfNamePl = CursorUtil.getColumnIndexOrThrow(_cursor, "name_pl");
          final int _cursorIndexOfNamePt = CursorUtil.getColumnIndexOrThrow(_cursor, "name_pt");
          final int _cursorIndexOfNameRo = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ro");
          final int _cursorIndexOfNameRu = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ru");
          final int _cursorIndexOfNameSr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_sr");
          final int _cursorIndexOfNameTr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_tr");
          final int _cursorIndexOfNameVi = CursorUtil.getColumnIndexOrThrow(_cursor, "name_vi");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          // Zero rows give an empty list, not null.
          final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryModel _item;
            _item = new CategoryModel();
            final String _tmpName_en;
            // Each String column follows this pattern: SQL NULL becomes null, and any other value
            // is read as text and passed to the matching setter.
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpName_en = null;
            } else {
              _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            }
            _item.setName_en(_tmpName_en);
            final String _tmpPreview_path;
            if (_cursor.isNull(_cursorIndexOfPreviewPath)) {
              _tmpPreview_path = null;
            } else {
              _tmpPreview_path = _cursor.getString(_cursorIndexOfPreviewPath);
            }
            _item.setPreview_path(_tmpPreview_path);
            final int _tmpPosition_in_list;
            // Read with getInt and no NULL check, matching the insert side, which always binds a
            // number here.
            _tmpPosition_in_list = _cursor.getInt(_cursorIndexOfPositionInList);
            _item.setPosition_in_list(_tmpPosition_in_list);
            final String _tmpTag_en;
            if (_cursor.isNull(_cursorIndexOfTagEn)) {
              _tmpTag_en = null;
            } else {
              _tmpTag_en = _cursor.getString(_cursorIndexOfTagEn);
            }
            _item.setTag_en(_tmpTag_en);
            final String _tmpName_de;
            if (_cursor.isNull(_cursorIndexOfNameDe)) {
              _tmpName_de = null;
            } else {
              _tmpName_de = _cursor.getString(_cursorIndexOfNameDe);
            }
            _item.setName_de(_tmpName_de);
            final String _tmpName_es;
            if (_cursor.isNull(_cursorIndexOfNameEs)) {
              _tmpName_es = null;
            } else {
              _tmpName_es = _cursor.getString(_cursorIndexOfNameEs);
            }
            _item.setName_es(_tmpName_es);
            final String _tmpName_fr;
            if (_cursor.isNull(_cursorIndexOfNameFr)) {
              _tmpName_fr = null;
            } else {
              _tmpName_fr = _cursor.getString(_cursorIndexOfNameFr);
            }
            _item.setName_fr(_tmpName_fr);
            final String _tmpName_in;
            if (_cursor.isNull(_cursorIndexOfNameIn)) {
              _tmpName_in = null;
            } else {
              _tmpName_in = _cursor.getString(_cursorIndexOfNameIn);
            }
            _item.setName_in(_tmpName_in);
            final String _tmpName_it;
            if (_cursor.isNull(_cursorIndexOfNameIt)) {
              _tmpName_it = null;
            } else {
              _tmpName_it = _cursor.getString(_cursorIndexOfNameIt);
            }
            _item.setName_it(_tmpName_it);
            final String _tmpName_ms;
            if (_cursor.isNull(_cursorIndexOfNameMs)) {
              _tmpName_ms = null;
            } else {
              _tmpName_ms = _cursor.getString(_cursorIndexOfNameMs);
            }
            _item.setName_ms(_tmpName_ms);
            final String _tmpName_pl;
            if (_cursor.isNull(_cursorIndexOfNamePl)) {
              _tmpName_pl = null;
            } else {
              _tmpName_pl = _cursor.getString(_cursorIndexOfNamePl);
            }
            _item.setName_pl(_tmpName_pl);
            final String _tmpName_pt;
            if (_cursor.isNull(_cursorIndexOfNamePt)) {
              _tmpName_pt = null;
            } else {
              _tmpName_pt = _cursor.getString(_cursorIndexOfNamePt);
            }
            _item.setName_pt(_tmpName_pt);
            final String _tmpName_ro;
            if (_cursor.isNull(_cursorIndexOfNameRo)) {
              _tmpName_ro = null;
            } else {
              _tmpName_ro = _cursor.getString(_cursorIndexOfNameRo);
            }
            _item.setName_ro(_tmpName_ro);
            final String _tmpName_ru;
            if (_cursor.isNull(_cursorIndexOfNameRu)) {
              _tmpName_ru = null;
            } else {
              _tmpName_ru = _cursor.getString(_cursorIndexOfNameRu);
            }
            _item.setName_ru(_tmpName_ru);
            final String _tmpName_sr;
            if (_cursor.isNull(_cursorIndexOfNameSr)) {
              _tmpName_sr = null;
            } else {
              _tmpName_sr = _cursor.getString(_cursorIndexOfNameSr);
            }
            _item.setName_sr(_tmpName_sr);
            final String _tmpName_tr;
            if (_cursor.isNull(_cursorIndexOfNameTr)) {
              _tmpName_tr = null;
            } else {
              _tmpName_tr = _cursor.getString(_cursorIndexOfNameTr);
            }
            _item.setName_tr(_tmpName_tr);
            final String _tmpName_vi;
            if (_cursor.isNull(_cursorIndexOfNameVi)) {
              _tmpName_vi = null;
            } else {
              _tmpName_vi = _cursor.getString(_cursorIndexOfNameVi);
            }
            _item.setName_vi(_tmpName_vi);
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategory_id(_tmpCategory_id);
            // Appended in cursor order, so the list keeps the ORDER BY sorting.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, even when mapping throws; the statement stays open for the
          // next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room's pool once the Callable is garbage-collected and no
        // later run can need it.
        _statement.release();
      }
    });
  }

  /**
   * Empty because every mapped column is a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
