/*
 * Saves TagModel objects into tags_table and reads them back through Room. The pattern matches the
 * category DAO: one insertion adapter built on the given database, a transactional insertAll, and
 * LiveData that queries the table again after writes. The 15 columns are all Strings. The adapter
 * binds them by position and the reader finds them by name, so both sides must change together
 * when a column is added. No ORDER BY is applied, so the reader should not rely on row order.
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

import com.pribevel.master.keyboard.database.models.TagModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TagDao_Impl implements TagDao {
  /**
   * The database shared by the adapter, the transaction in insertAll and the invalidation tracker
   * in getAllTags.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor; every insertAll reuses its SQL and binding.
   */
  private final EntityInsertionAdapter<TagModel> __insertionAdapterOfTagModel;

  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTagModel = new EntityInsertionAdapter<TagModel>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a primary key or unique constraint replaces the existing one
        // instead of failing. The order of the column list defines the placeholder indexes used in
        // bind.
        return "INSERT OR REPLACE INTO `tags_table` (`name_en`,`name_de`,`name_es`,`name_fr`,`name_in`,`name_it`,`name_ms`,`name_pl`,`name_pt`,`name_ro`,`name_ru`,`name_sr`,`name_tr`,`name_vi`,`tag_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagModel value) {
        // 1-based indexes follow the column list, so name_en is 1 and tag_id is 15. Each absent
        // String goes through bindNull so the column stores SQL NULL.
        if (value.getName_en() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName_en());
        }
        if (value.getName_de() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName_de());
        }
        if (value.getName_es() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName_es());
        }
        if (value.getName_fr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName_fr());
        }
        if (value.getName_in() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_in());
        }
        if (value.getName_it() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName_it());
        }
        if (value.getName_ms() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName_ms());
        }
        if (value.getName_pl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName_pl());
        }
        if (value.getName_pt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName_pt());
        }
        if (value.getName_ro() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName_ro());
        }
        if (value.getName_ru() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName_ru());
        }
        if (value.getName_sr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName_sr());
        }
        if (value.getName_tr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName_tr());
        }
        if (value.getName_vi() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName_vi());
        }
        if (value.getTag_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTag_id());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<TagModel> tagModels) {
    // Fails fast when called inside a suspending Room transaction, which this blocking transaction
    // cannot join.
    __db.assertNotSuspendingTransaction();
    // All tags commit together; if any insert throws, none of them are kept. Room's
    // beginTransaction also rejects the main thread unless main-thread queries were allowed.
    __db.beginTransaction();
    try {
      // One execution per list element, in order; an empty list runs nothing and commits an empty
      // transaction.
      __insertionAdapterOfTagModel.insert(tagModels);
      // Skipped when an insert throws, so endTransaction in finally rolls the batch back: a
      // failure on the 4th of 10 tags loses the first 3 as well.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TagModel>> getAllTags() {
    // Row order is whatever SQLite returns, not guaranteed to match insertion order.
    final String _sql = "SELECT * FROM tags_table";
    // Shared by every re-run of the Callable for this LiveData and released only in finalize; 0
    // because the query has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A write to tags_table makes the query run again while the LiveData is observed; false means
    // no wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tags_table"}, false, new Callable<List<TagModel>>() {
      @Override
      public List<TagModel> call() throws Exception {
        // No in-memory copy of the cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once, before reading rows; a missing column throws here.
          final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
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
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          // With no rows the result is an empty list, not null; a NULL column would throw in the
          // non-null setter.
          final List<TagModel> _result = new ArrayList<TagModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagModel _item;
            _item = new TagModel();
            final String _tmpName_en;
            // NULL maps to null and anything else is read as text; every column below follows this
            // pattern.
            if (_cursor.isNull(_cursorIndexOfNameEn)) {
              _tmpName_en = null;
            } else {
              _tmpName_en = _cursor.getString(_cursorIndexOfNameEn);
            }
            _item.setName_en(_tmpName_en);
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
            final String _tmpTag_id;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTag_id = null;
            } else {
              _tmpTag_id = _cursor.getString(_cursorIndexOfTagId);
            }
            _item.setTag_id(_tmpTag_id);
            // Added in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs after every query, even when mapping throws, so no cursor stays open between
          // runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable is garbage-collected and cannot run again.
        _statement.release();
      }
    });
  }

  /**
   * Empty because all mapped columns are plain Strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
