/*
 * Exposes stored theme rows to the UI: the view model keeps the ThemeDao passed to its
 * constructor, and getThemes hands back that DAO's getAllThemes LiveData unchanged.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.multi.universal.smart.tv.remote.database.c.ThemeDao;
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity;

import java.util.List;

public final class ThemeViewModel extends ViewModel {
    private ThemeDao themeDao;

    public ThemeViewModel(ThemeDao themeDao) {
        this.themeDao = themeDao;
    }

    public final LiveData<List<ThemeEntity>> getThemes() {
        return this.themeDao.getAllThemes();
    }
}
