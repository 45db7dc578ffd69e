package com.lanvilor.multi.universal.smart.tv.remote.database;

import androidx.room.a0;
import androidx.room.b0;
import androidx.room.n;
import androidx.room.n0.f_2;
import androidx.room.n0.g_2;
import androidx.room.n0.i_2;
import androidx.room.n0.j_2;

import d.t.a.c_2;

import com.lanvilor.multi.universal.smart.tv.remote.database.c.ThemeDao;
import com.lanvilor.multi.universal.smart.tv.remote.database.c.ThemeDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ThemeDataBase_Impl extends ThemeDataBase {
  private volatile ThemeDao themeDao;

  @Override
  protected n e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new n(this, _shadowTablesMap, _viewTables, "ThemeEntity");
  }

  @Override
  protected c_2 f(androidx.room.a configuration) {
    final a0 _openCallback = new a0(configuration, new a0.a(1) {
      @Override
      public void a(d.t.a.b _db) {
        // The unique index on themeName means a second row with the same name is rejected, which
        // the insert statement turns into a silent skip.
        _db.t("CREATE TABLE IF NOT EXISTS `ThemeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `themeName` TEXT NOT NULL, `themeImage` INTEGER NOT NULL, `themeStatus` TEXT NOT NULL)");
        _db.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_ThemeEntity_themeName` ON `ThemeEntity` (`themeName`)");
        _db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must match the one passed to the open callback, or the
        // schema is treated as changed on the next open.
        _db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca21eeb1ead02c7f030607d2ac58ee4a')");
      }

      @Override
      public void b(d.t.a.b _db) {
        // Dropping the table discards all stored themes; callbacks then see the emptied database.
        _db.t("DROP TABLE IF EXISTS `ThemeEntity`");
        if (ThemeDataBase_Impl.this.h != null) {
          int _size = ThemeDataBase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ThemeDataBase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(d.t.a.b _db) {
        if (ThemeDataBase_Impl.this.h != null) {
          int _size = ThemeDataBase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ThemeDataBase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.t.a.b _db) {
        // The opened database is stored before callbacks run so they can use it.
        ThemeDataBase_Impl.this.a = _db;
        ThemeDataBase_Impl.this.o(_db);
        if (ThemeDataBase_Impl.this.h != null) {
          int _size = ThemeDataBase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ThemeDataBase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(d.t.a.b _db) {
      }

      @Override
      public void f(d.t.a.b _db) {
        androidx.room.n0.c_2.a(_db);
      }

      @Override
      protected b0 g(d.t.a.b _db) {
        final HashMap<String, f_2> _columnsThemeEntity = new HashMap<String, f_2>(4);
        // Only id is nullable, because SQLite assigns it on insert when it is left null.
        _columnsThemeEntity.put("id", new f_2("id", "INTEGER", false, 1, null, 1));
        _columnsThemeEntity.put("themeName", new f_2("themeName", "TEXT", true, 0, null, 1));
        _columnsThemeEntity.put("themeImage", new f_2("themeImage", "INTEGER", true, 0, null, 1));
        _columnsThemeEntity.put("themeStatus", new f_2("themeStatus", "TEXT", true, 0, null, 1));
        final HashSet<g_2> _foreignKeysThemeEntity = new HashSet<g_2>(0);
        final HashSet<i_2> _indicesThemeEntity = new HashSet<i_2>(1);
        _indicesThemeEntity.add(new i_2("index_ThemeEntity_themeName", true, Arrays.asList("themeName")));
        final j_2 _infoThemeEntity = new j_2("ThemeEntity", _columnsThemeEntity, _foreignKeysThemeEntity, _indicesThemeEntity);
        final j_2 _existingThemeEntity = j_2.a(_db, "ThemeEntity");
        // Any difference in columns, nullability or the unique index fails validation and reports
        // both layouts.
        if (! _infoThemeEntity.equals(_existingThemeEntity)) {
          return new b0(false, "ThemeEntity(com.lanvilor.multi.universal.smart.tv.remote.database.entities.ThemeEntity).\n"
                  + " Expected:\n" + _infoThemeEntity + "\n"
                  + " Found:\n" + _existingThemeEntity);
        }
        return new b0(true, null);
      }
    }, "ca21eeb1ead02c7f030607d2ac58ee4a", "34ab3a21887bdcd4303102fb92c89964");
    final c_2.b.a _sqliteConfigBuilder = c_2.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public ThemeDao getThemeDao() {
    // Double-checked creation: the volatile field lets readers skip the lock once the DAO exists,
    // and the second check stops two threads from each building one.
    if (themeDao != null) {
      return themeDao;
    } else {
      synchronized(this) {
        if(themeDao == null) {
          themeDao = new ThemeDaoImpl(this);
        }
        return themeDao;
      }
    }
  }
}
