package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import androidx.room.j0;
import androidx.room.w;

class UpdateThemeStatusQuery extends j0 {
  UpdateThemeStatusQuery(ThemeDaoImpl themeDao, w __db) {
    super(__db);
  }

  @Override
  public String d() {
    // Parameter 1 is the new status, parameter 2 the theme name; the bind order in the DAO depends
    // on this.
    final String _query = "update themeentity set themeStatus=? where themeName=? ";
    return _query;
  }
}
