/*
 * Inserts the activity's theme list through its DAO if it is non-null, then calls observeThemes on
 * the main thread even when it is null.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertThemeData(activity: ThemeListActivity) {
    activity.themeList?.let {
        activity.themeDao.insertThemes(it)
    }
    withContext(Dispatchers.Main) {
        activity.observeThemes()
    }
}
