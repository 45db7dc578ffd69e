/*
 * Room database with one table of ThemeEntity rows at schema version 1, whose queries go through
 * the ThemeDao it returns.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lanvilor.multi.universal.smart.tv.remote.database.c.ThemeDao
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity

@Database(entities = [ThemeEntity::class], version = 1, exportSchema = false)
abstract class ThemeDataBase : RoomDatabase() {
    abstract fun getThemeDao() : ThemeDao
}
