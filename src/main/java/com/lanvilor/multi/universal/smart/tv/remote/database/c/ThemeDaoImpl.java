package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import androidx.lifecycle.LiveData;
import androidx.room.b;
import androidx.room.c0;
import androidx.room.j0;
import androidx.room.w;

import com.lanvilor.multi.universal.smart.tv.remote.database.ThemeStatusConverter;
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity;
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeStatus;

import d.t.a.f_2;

import java.util.ArrayList;
import java.util.List;

public final class ThemeDaoImpl implements ThemeDao {
  public ThemeDaoImpl(w __db) {
    this.database = __db;
    this.insertionAdapter = new ThemeInsertionAdapter(this, __db);
    // The delete-all statement is created but not kept or used by this DAO.
    new DeleteAllThemesQuery(this, __db);
    this.updateStatusQuery = new UpdateThemeStatusQuery(this, __db);
  }

  final w database;

  private final b<ThemeEntity> insertionAdapter;

  private final j0 updateStatusQuery;

  final ThemeStatusConverter converter = new ThemeStatusConverter();

  @Override
  public void insertThemes(ArrayList<ThemeEntity> data) {
    // Checks the call is allowed on this thread before opening the transaction.
    database.b();
    database.c();
    try {
      // All rows are inserted in one transaction, so a failure rolls back every row of the batch.
      insertionAdapter.h(data);
      database.t();
    } finally {
      // Ending without marking success rolls the transaction back.
      database.g();
    }
  }

  @Override
  public void updateThemeStatus(String themeName, ThemeStatus themeStatus) {
    database.b();
    // The statement is shared; it must be released in finally so later calls can reuse it.
    final f_2 _stmt = updateStatusQuery.a();
    final String _tmp = converter.themeStatusToString(themeStatus);
    if (_tmp == null) {
      _stmt.I(1);
    } else {
      _stmt.u(1, _tmp);
    }
    if (themeName == null) {
      _stmt.I(2);
    } else {
      _stmt.u(2, themeName);
    }
    database.c();
    try {
      // Executes the update; no rows change when the name is absent.
      _stmt.D();
      database.t();
    } finally {
      database.g();
      updateStatusQuery.f(_stmt);
    }
  }

  @Override
  public LiveData<List<ThemeEntity>> getAllThemes() {
    final String _sql = "select * from ThemeEntity";
    final c0 _statement = c0.h(_sql, 0);
    // Observes ThemeEntity, so any write to that table reruns the query and emits a fresh list.
    return database.i().d(new String[] {"ThemeEntity"}, false, new ThemeListQuery(this, _statement));
  }
}
