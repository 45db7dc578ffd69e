/*
 * Shows a full-screen preview of one theme passed in the intent and lets the user apply it. On
 * creation the background is loaded from an asset named after the theme, and the button's label
 * and colour reflect its status. Tapping apply on an unapplied theme needs a connection and first
 * shows an interstitial. Its callback opens a progress dialog and, on the IO dispatcher, resets
 * the theme saved under "applied_theme" to APPLY and marks this one APPLIED. The dialog stores
 * this theme's name under that key only after 2000 ms, so the read should still see the previously
 * applied theme.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.ybq.android.spinkit.style.DoubleBounce
import com.lanvilor.multi.universal.smart.tv.remote.R
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt.setInterAdShow
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt.setShowOpenAd
import com.lanvilor.multi.universal.smart.tv.remote.database.c.ThemeDao
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeEntity
import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeStatus
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class ThemeViewActivity : AppCompatActivity() {
    /**
     * Goes through the normal back handling, then finishes the activity explicitly.
     */
    private fun onBackClicked(activity: ThemeViewActivity, view: View) {
        activity.onBackPressed()
        activity.finish()
    }

    /**
     * Read lazily from the "theme_entity_data" extra; it is null when the extra is missing or is
     * not a ThemeEntity, and the screen then shows no preview and cannot apply anything.
     */
    private val themeEntity: ThemeEntity? by lazy { intent.getSerializableExtra("theme_entity_data") as? ThemeEntity }
    lateinit var btnApplyBackground: Button
    lateinit var ivBack: ImageView
    lateinit var lyMain: ConstraintLayout

    /**
     * Koin resolves the DAO on first access.
     */
    val repository: ThemeDao by inject()

    private fun onApplyClicked(activity: ThemeViewActivity, view: View) {
        val themeEntity = activity.themeEntity ?: return
        // Statuses other than APPLIED and APPLY do nothing on tap.
        when (themeEntity.themeStatus) {
            ThemeStatus.APPLIED -> {
                Toast.makeText(activity, "Already Applied", Toast.LENGTH_SHORT).show()
            }

            ThemeStatus.APPLY -> {
                if (WindowHelper.isInternetAvailable(activity)) {
                    // The theme is only applied once the interstitial's completion callback runs.
                    AdManager.getInstance().showInterstitial(activity) {
                        applyThemeAfterAd(activity, themeEntity, it)
                    }
                } else {
                    Toast.makeText(
                        activity, "Please check your internet connection...!", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {}
        }
    }

    /**
     * Sets the two ad preference flags, shows the progress dialog on the main thread, and then
     * moves the status updates to IO.
     */
    private fun applyThemeAfterAd(
        activity: ThemeViewActivity, themeEntity: ThemeEntity, it: Boolean
    ) {
        setShowOpenAd(activity, true)
        setInterAdShow(activity, false)
        CoroutineScope(Dispatchers.Main).launch {
            activity.showSavedImageDialog()
            withContext(Dispatchers.IO) {
                val theme = AppPreference.INSTANCE.getSavedString(activity, "applied_theme")
                // Demotes the previously applied theme first, so that at most one theme is marked
                // applied. For example, saved "A" and applying "B" gives A → APPLY, then B →
                // APPLIED.
                theme?.let {
                    activity.repository.updateThemeStatus(it, ThemeStatus.APPLY)
                }
                // If the saved name equals this theme's name, this second update wins and the
                // theme stays APPLIED.
                activity.repository.updateThemeStatus(
                    themeEntity.themeName, ThemeStatus.APPLIED
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_view)
        // Cutout modes exist only from API 28, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        WindowHelper.enableFullScreen(this)
        WindowHelper.setStatusBarColor(this, 0, false)
        btnApplyBackground = findViewById(R.id.btn_apply_background)
        ivBack = findViewById(R.id.back_btn)
        lyMain = findViewById(R.id.ly_main)
        themeEntity?.let {
            // The asset path is built from the theme name, so a theme called "ocean" loads
            // background/ocean.jpg.
            val drawable = Drawable.createFromStream(
                assets.open("background/${it.themeName}.jpg"), null
            )
            lyMain.background = drawable
            // Applied themes get the "applied" label and a muted colour. The others keep the
            // layout's label, with white text.
            if (it.themeStatus == ThemeStatus.APPLIED) {
                btnApplyBackground.text = resources.getString(R.string.applied)
                btnApplyBackground.setTextColor(resources.getColor(R.color.downlaoded_theme_text_color))
            } else {
                btnApplyBackground.setTextColor(resources.getColor(R.color.white))
            }
        }
        btnApplyBackground.setOnClickListener { onApplyClicked(this, it) }
        ivBack.setOnClickListener { onBackClicked(this, it) }
    }

    /**
     * Builds a non-cancelable dialog whose spinner is shown at first and whose finish button is
     * revealed later by a delayed coroutine.
     */
    fun showSavedImageDialog() {
        val alertDialog = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.apply_background_dialog, null)
        alertDialog.setView(dialogLayout)
        alertDialog.setCancelable(false)
        val btnSubmit = dialogLayout.findViewById<Button>(R.id.btn_finish)
        val pbSaveImage = dialogLayout.findViewById<ProgressBar>(R.id.pb_save_image)
        val doubleBounce = DoubleBounce()
        doubleBounce.setAnimationDelay(5000)
        pbSaveImage.indeterminateDrawable = doubleBounce
        pbSaveImage.visibility = View.VISIBLE
        val dialog = alertDialog.create()
        // After 2000 ms, this updates the screen's button to the applied state and swaps the
        // spinner for the finish button.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            btnApplyBackground.text = resources.getString(R.string.applied)
            btnApplyBackground.setTextColor(resources.getColor(R.color.downlaoded_theme_text_color))
            pbSaveImage.visibility = View.GONE
            btnSubmit.visibility = View.VISIBLE
            // Records this theme as the applied one, so the next apply demotes it.
            AppPreference.INSTANCE.saveString(this@ThemeViewActivity, themeEntity?.themeName, "applied_theme")
        }
        btnSubmit.setOnClickListener { onDialogBackClicked(dialog, this, it) }
        dialog.show()
    }

    /**
     * Dismisses the dialog before leaving the screen, so the dialog is not left attached to a
     * finishing activity.
     */
    private fun onDialogBackClicked(dialog: AlertDialog, activity: ThemeViewActivity, view: View) {
        dialog.dismiss()
        activity.onBackPressed()
        activity.finish()
    }
}
