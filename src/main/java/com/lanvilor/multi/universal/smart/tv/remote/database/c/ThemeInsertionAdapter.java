package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import androidx.room.b;
import androidx.room.w;

import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity;

import d.t.a.f_2;

class ThemeInsertionAdapter extends b<ThemeEntity> {
  ThemeInsertionAdapter(ThemeDaoImpl themeDao, w __db) {
    super(__db);
    this.themeDao = themeDao;
  }

  final ThemeDaoImpl themeDao;

  @Override
  public String d() {
    // OR IGNORE makes a duplicate themeName a no-op, so re-inserting the same list keeps existing
    // statuses.
    return "INSERT OR IGNORE INTO `ThemeEntity` (`id`,`themeName`,`themeImage`,`themeStatus`) VALUES (?,?,?,?)";
  }

  @Override
  public void g(f_2 statement, ThemeEntity value) {
    // A null id is bound as NULL so SQLite generates the next key.
    if (value.getThemeId() == null) {
      statement.I(1);
    } else {
      statement.a0(1, value.getThemeId());
    }
    if (value.getThemeName() == null) {
      statement.I(2);
    } else {
      statement.u(2, value.getThemeName());
    }
    statement.a0(3, value.getThemeImage());
    // The status is stored as its enum name.
    final String _tmp = themeDao.converter.themeStatusToString(value.getThemeStatus());
    if (_tmp == null) {
      statement.I(4);
    } else {
      statement.u(4, _tmp);
    }
  }
}
