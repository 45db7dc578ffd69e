package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import androidx.room.j0;
import androidx.room.w;

class DeleteAllThemesQuery extends j0 {
  DeleteAllThemesQuery(ThemeDaoImpl themeDao, w __db) {
    super(__db);
  }

  @Override
  public String d() {
    // Removes every theme row.
    final String _query = "delete  from ThemeEntity";
    return _query;
  }
}
