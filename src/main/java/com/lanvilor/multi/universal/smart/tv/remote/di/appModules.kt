package com.lanvilor.multi.universal.smart.tv.remote.di

import androidx.room.Room
import com.lanvilor.multi.universal.smart.tv.remote.database.ThemeDataBase
import com.lanvilor.multi.universal.smart.tv.remote.database.viewmodel.ThemeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin modules MyApp starts: the theme database and its DAO, and the theme view model.
 */
object appModules {

    fun primaryModule(): Module = module {
        // single makes Koin build the database once and hand that same instance to every get() in
        // the started modules.
        single { Room.databaseBuilder(androidContext(), ThemeDataBase::class.java, "theme_database").build() }
        // The DAO comes from that one database, so every DAO user shares its connection.
        single { get<ThemeDataBase>().getThemeDao() }
    }

    fun secondaryModule(): Module = module {
        // get() resolves the constructor argument by type from the started modules; a missing
        // binding fails only when the view model is first created.
        viewModel { ThemeViewModel(get()) }
    }
}
