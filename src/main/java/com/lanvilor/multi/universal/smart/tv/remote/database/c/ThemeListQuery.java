/*
 * Reads every ThemeEntity row into a list. ThemeDaoImpl hands this object to the invalidation
 * tracker's LiveData, which calls it on each refresh with the same RoomSQLiteQuery. That query is
 * released only in finalize, so it stays usable across repeated calls.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity;
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ThemeListQuery implements Callable<List<ThemeEntity>> {
  ThemeListQuery(ThemeDaoImpl themeDao, RoomSQLiteQuery _statement) {
    this.themeDao = themeDao;
    this.statement = _statement;
  }

  final ThemeDaoImpl themeDao;

  final RoomSQLiteQuery statement;

  @Override
  public List<ThemeEntity> call() {
    // The false and null arguments mean the cursor is not copied and no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(themeDao.database, statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // at this point.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "themeName");
      final int _cursorIndexOfThemeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "themeImage");
      final int _cursorIndexOfThemeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "themeStatus");
      // The list is presized to the cursor's row count, so rows are added without regrowing it.
      final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ThemeEntity _item;
        final Long _tmpId;
        // The id is read as a nullable Long to match the entity's field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpThemeName;
        _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
        final int _tmpThemeImage;
        _tmpThemeImage = _cursor.getInt(_cursorIndexOfThemeImage);
        final ThemeStatus _tmpThemeStatus;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfThemeStatus);
        // Text that names no ThemeStatus constant makes the converter throw, which fails the whole
        // read.
        _tmpThemeStatus = themeDao.converter.themeStatusFromString(_tmp);
        _item = new ThemeEntity(_tmpId,_tmpThemeName,_tmpThemeImage,_tmpThemeStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping a row throws.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    statement.release();
  }
}
