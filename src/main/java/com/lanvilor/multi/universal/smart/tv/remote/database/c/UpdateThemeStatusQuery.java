/*
 * Reusable update that sets themeStatus where themeName matches; the unique index limits this to
 * one row, and an unknown name changes none.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateThemeStatusQuery extends SharedSQLiteStatement {
  UpdateThemeStatusQuery(ThemeDaoImpl themeDao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "update themeentity set themeStatus=? where themeName=? ";
    return _query;
  }
}
