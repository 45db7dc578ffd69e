/*
 * Binds one ThemeEntity to the four placeholders of an INSERT OR IGNORE, in column order id, name,
 * image, status.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

class ThemeInsertionAdapter extends EntityInsertionAdapter<ThemeEntity> {
  ThemeInsertionAdapter(ThemeDaoImpl themeDao, RoomDatabase __db) {
    super(__db);
    this.themeDao = themeDao;
  }

  final ThemeDaoImpl themeDao;

  @Override
  public String createQuery() {
    // OR IGNORE makes a row that clashes on the primary key or the unique themeName silently
    // skipped instead of failing the batch.
    return "INSERT OR IGNORE INTO `ThemeEntity` (`id`,`themeName`,`themeImage`,`themeStatus`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ThemeEntity value) {
    // A null id binds NULL, so SQLite's AUTOINCREMENT assigns the next id.
    if (value.getThemeId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getThemeId());
    }
    if (value.getThemeName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getThemeName());
    }
    statement.bindLong(3, value.getThemeImage());
    // The status is stored as its enum name, for example APPLIED.
    final String _tmp = themeDao.converter.themeStatusToString(value.getThemeStatus());
    if (_tmp == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp);
    }
  }
}
