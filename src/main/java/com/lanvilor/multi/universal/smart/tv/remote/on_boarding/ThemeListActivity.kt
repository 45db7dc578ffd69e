/*
 * Shows the stored themes in a two-column grid and seeds the Room table with eleven default themes
 * first. onCreate prepares the full-screen window, the ad, an empty adapter and the grid, then
 * calls insertDefaultThemes. That method builds the seed list on Main, writes it on IO, and only
 * then returns to Main to observe ThemeViewModel.themes. Each emission replaces the adapter's data
 * and redraws every cell. Koin injects themeDao, and ThemeViewModel is scoped to this activity.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvilor.multi.universal.smart.tv.remote.R
import com.lanvilor.multi.universal.smart.tv.remote.adapter.ThemeAdapter
import com.lanvilor.multi.universal.smart.tv.remote.database.c.ThemeDao
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeStatus
import com.lanvilor.multi.universal.smart.tv.remote.database.viewmodel.ThemeViewModel
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ThemeListActivity: AppCompatActivity() {

    val themeDao: ThemeDao by inject()

    val themeRepository: ThemeViewModel by viewModel()

    lateinit var ivThemeBack: ImageView
    lateinit var rvThemeList: RecyclerView
    lateinit var themeAdapter: ThemeAdapter
    /**
     * Holds only the seed rows written to the database; the grid is filled from the observed
     * LiveData, never from this list.
     */
    var themeList : ArrayList<ThemeEntity>?=null
        private set
    lateinit var adLayout : FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_list)

        // The cutout mode attribute exists only from API 28, and SHORT_EDGES lets the layout
        // extend into a display notch along the short edges.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        WindowHelper.enableFullScreen(this)
        WindowHelper.setStatusBarColor(this, 0, false)

        themeList= arrayListOf()

        ivThemeBack=findViewById(R.id.back_btn)
        rvThemeList=findViewById(R.id.rv_theme_list)
        adLayout=findViewById(R.id.fl_adplaceholder)

        AdHelper.instance.loadNativeAd(this, adLayout, false)

        // Starts empty, and rows arrive only through onThemesChanged once observation begins.
        themeAdapter=ThemeAdapter(this, arrayListOf())

        rvThemeList.layoutManager= GridLayoutManager(this, 2)
        rvThemeList.adapter=themeAdapter
        // Tells RecyclerView that item changes never resize the list view itself, so it can skip a
        // full relayout on updates.
        rvThemeList.setHasFixedSize(true)

        ivThemeBack.setOnClickListener { onBackClick(it) }

        insertDefaultThemes()
    }

    private fun insertDefaultThemes() {
        // The default list is built on Main, and only the database write is moved to the IO
        // dispatcher.
        CoroutineScope(Dispatchers.Main).launch {

            // theme_11 is the only seed marked APPLIED, and the other ten start as APPLY.
            themeList?.add(ThemeEntity(null, "theme_11", R.drawable.theme_11, ThemeStatus.APPLIED))
            themeList?.add(ThemeEntity(null, "theme_1", R.drawable.theme_1, ThemeStatus.APPLY))
            themeList?.add(ThemeEntity(null, "theme_2", R.drawable.theme_2, ThemeStatus.APPLY))
            themeList?.add(ThemeEntity(null, "theme_3", R.drawable.theme_3, ThemeStatus.APPLY))
            themeList?.add(ThemeEntity(null, "theme_4", R.drawable.theme_4, ThemeStatus.APPLY))
            themeList?.add(ThemeEntity(null, "theme_5", R.drawable.theme_5, ThemeStatus.APPLY))
            themeList?.add(ThemeEntity(null, "theme_6", R.drawable.theme_6, ThemeStatus.APPLY))
            themeList?.add(ThemeEntity(null, "theme_7", R.drawable.theme_7, ThemeStatus.APPLY))
            themeList?.add(ThemeEntity(null, "theme_8", R.drawable.theme_8, ThemeStatus.APPLY))
            themeList?.add(ThemeEntity(null, "theme_9", R.drawable.theme_9, ThemeStatus.APPLY))
            themeList?.add(ThemeEntity(null, "theme_10", R.drawable.theme_10, ThemeStatus.APPLY))

            // Store the default themes off the main thread, then observe them on the main thread
            withContext(Dispatchers.IO) {
                // Runs on every onCreate; repeats are skipped by ThemeDao.insertThemes' INSERT OR
                // IGNORE. Database writes on the main thread are refused by Room by default.
                themeList?.let { themeDao.insertThemes(it) }
                // LiveData.observe must be called on the main thread. Observing only after the
                // insert also means the first emission already includes the seeded rows.
                withContext(Dispatchers.Main) {
                    observeThemes()
                }
            }
        }
    }

    internal fun observeThemes() {
        // Passing the activity as lifecycle owner delivers updates only while it is started and
        // removes the observer when it is destroyed; each call adds another observer.
        themeRepository.themes.observe(this) { list ->
            onThemesChanged(list)
        }
    }

    private fun onThemesChanged(list: List<ThemeEntity>) {
        themeAdapter.updateThemes(list)
        // Redraws every cell after updateThemes swaps in the new list, with no item-level diffing.
        themeAdapter.notifyDataSetChanged()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
        finish()
    }
}
