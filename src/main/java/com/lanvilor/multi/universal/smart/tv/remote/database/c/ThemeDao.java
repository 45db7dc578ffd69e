/*
 * Defines access to theme rows: a bulk insert, an observable list of every theme that refreshes on
 * table changes, and a status change keyed by theme name.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database.c;

import androidx.lifecycle.LiveData;

import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity;
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeStatus;

import java.util.ArrayList;
import java.util.List;

public interface ThemeDao {
     void insertThemes(ArrayList<ThemeEntity> data);

    LiveData<List<ThemeEntity>> getAllThemes();

    void updateThemeStatus(String themeName, ThemeStatus themeStatus);
}
