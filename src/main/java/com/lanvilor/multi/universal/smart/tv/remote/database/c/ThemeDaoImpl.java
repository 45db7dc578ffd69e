/*
 * Implements ThemeDao on a RoomDatabase through package helpers: ThemeInsertionAdapter writes
 * rows, UpdateThemeStatusQuery holds the reusable update statement, and ThemeListQuery reads rows
 * for LiveData. The helpers reach back into this object for the shared database and its single
 * ThemeStatusConverter. Each write runs in a transaction that commits only if the statement
 * finishes without throwing.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import com.lanvilor.multi.universal.smart.tv.remote.database.ThemeStatusConverter;
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity;
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ThemeDaoImpl implements ThemeDao {
  public ThemeDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new ThemeInsertionAdapter(this, __db);
    // The delete-all statement is created but not kept or used by this DAO.
    new DeleteAllThemesQuery(this, __db);
    this.updateStatusQuery = new UpdateThemeStatusQuery(this, __db);
  }

  final RoomDatabase database;

  private final EntityInsertionAdapter<ThemeEntity> insertionAdapter;

  private final SharedSQLiteStatement updateStatusQuery;

  /**
   * One converter is shared by the insertion adapter and the list query, so both store and read
   * status the same way.
   */
  final ThemeStatusConverter converter = new ThemeStatusConverter();

  @Override
  public void insertThemes(ArrayList<ThemeEntity> data) {
    // Refuses a call made inside a suspending transaction; beginTransaction checks the main thread.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Rows that clash on id or themeName are skipped, so inserting a theme that already exists
      // leaves its stored status unchanged.
      insertionAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateThemeStatus(String themeName, ThemeStatus themeStatus) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in the finally block, so it returns for
    // reuse even when the update throws.
    final SupportSQLiteStatement _stmt = updateStatusQuery.acquire();
    final String _tmp = converter.themeStatusToString(themeStatus);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      // Parameter 1 is the new status and parameter 2 the theme name, matching the placeholder
      // order in the update SQL.
      _stmt.bindString(1, _tmp);
    }
    if (themeName == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, themeName);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateStatusQuery.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ThemeEntity>> getAllThemes() {
    final String _sql = "select * from ThemeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false means the query is not wrapped in a transaction, and the LiveData reruns
    // ThemeListQuery whenever ThemeEntity is invalidated.
    return database.getInvalidationTracker().createLiveData(new String[] {"ThemeEntity"}, false, new ThemeListQuery(this, _statement));
  }
}
