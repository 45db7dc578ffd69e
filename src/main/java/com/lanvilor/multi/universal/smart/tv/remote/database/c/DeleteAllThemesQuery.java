/*
 * Reusable statement that deletes every ThemeEntity row; the constructor ignores its DAO argument
 * and hands only the database to SharedSQLiteStatement.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllThemesQuery extends SharedSQLiteStatement {
  DeleteAllThemesQuery(ThemeDaoImpl themeDao, RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "delete  from ThemeEntity";
    return _query;
  }
}
