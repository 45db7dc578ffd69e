/*
 * Implements the Room database that holds one table, ThemeEntity. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates the table with a unique index on themeName, records an
 * identity hash in room_master_table, checks the on-disk schema against the expected columns and
 * index, and passes create, open and destructive-migration events to any registered callbacks.
 * createInvalidationTracker watches ThemeEntity, so LiveData built on it refreshes after writes.
 * getThemeDao lazily builds one ThemeDaoImpl that all callers share.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanvilor.multi.universal.smart.tv.remote.database.c.ThemeDao;
import com.lanvilor.multi.universal.smart.tv.remote.database.c.ThemeDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ThemeDataBase_Impl extends ThemeDataBase {
  /**
   * Volatile so that the unlocked read in getThemeDao sees a fully constructed DAO once another
   * thread has published it.
   */
  private volatile ThemeDao themeDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so both maps are empty and only ThemeEntity is tracked for
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ThemeEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1; the two hash strings passed after it go to
    // RoomOpenHelper for its identity check against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThemeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `themeName` TEXT NOT NULL, `themeImage` INTEGER NOT NULL, `themeStatus` TEXT NOT NULL)");
        // The unique index allows at most one row per themeName, so INSERT OR IGNORE skips
        // duplicate names and the status update by name changes at most one row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ThemeEntity_themeName` ON `ThemeEntity` (`themeName`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row always uses id 42, and INSERT OR REPLACE keeps a single row even if this
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca21eeb1ead02c7f030607d2ac58ee4a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only ThemeEntity is dropped here, and callbacks are told of the destructive migration
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `ThemeEntity`");
        if (ThemeDataBase_Impl.this.mCallbacks != null) {
          int _size = ThemeDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ThemeDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (ThemeDataBase_Impl.this.mCallbacks != null) {
          int _size = ThemeDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ThemeDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker is initialised and callbacks run, so both
        // already see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (ThemeDataBase_Impl.this.mCallbacks != null) {
          int _size = ThemeDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ThemeDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsThemeEntity = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, type, notNull, primary-key position, default and origin; id is the
        // only nullable column and primary-key column 1.
        _columnsThemeEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsThemeEntity.put("themeName", new TableInfo.Column("themeName", "TEXT", true, 0, null, 1));
        _columnsThemeEntity.put("themeImage", new TableInfo.Column("themeImage", "INTEGER", true, 0, null, 1));
        _columnsThemeEntity.put("themeStatus", new TableInfo.Column("themeStatus", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeEntity = new HashSet<TableInfo.Index>(1);
        _indicesThemeEntity.add(new TableInfo.Index("index_ThemeEntity_themeName", true, Arrays.asList("themeName")));
        final TableInfo _infoThemeEntity = new TableInfo("ThemeEntity", _columnsThemeEntity, _foreignKeysThemeEntity, _indicesThemeEntity);
        final TableInfo _existingThemeEntity = TableInfo.read(_db, "ThemeEntity");
        // On a mismatch, the result carries both the expected and the found table descriptions, so
        // the failure shows what differs.
        if (! _infoThemeEntity.equals(_existingThemeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ThemeEntity(com.lanvilor.multi.universal.smart.tv.remote.database.entities.ThemeEntity).\n"
                  + " Expected:\n" + _infoThemeEntity + "\n"
                  + " Found:\n" + _existingThemeEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ca21eeb1ead02c7f030607d2ac58ee4a", "34ab3a21887bdcd4303102fb92c89964");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The helper comes from the configured factory and opens the database file named in the
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking I/O, so calls from the main thread are refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ThemeEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, and VACUUM runs only when no outer
      // transaction is open, since SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ThemeDao getThemeDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check stops two threads from both creating one.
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
