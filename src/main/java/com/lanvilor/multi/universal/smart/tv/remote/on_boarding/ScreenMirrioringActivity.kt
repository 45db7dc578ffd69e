/*
 * Screen with a button that opens the system cast settings, plus a native ad loaded into the
 * fl_adplaceholder frame. onCreate sets the window to full screen, loads the ad and wires the
 * start and back buttons to their handlers.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.lanvilor.multi.universal.smart.tv.remote.R
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper

class ScreenMirrioringActivity : BaseActivity() {

    lateinit var btnStartMirrioring : Button
    lateinit var ivBack : ImageView
    lateinit var frameLayout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_mirrioring)

        WindowHelper.enableFullScreen(this)
        WindowHelper.setStatusBarColor(this, 0, false)

        btnStartMirrioring=findViewById(R.id.btn_start_mirroring)
        ivBack=findViewById(R.id.iv_back)
        frameLayout=findViewById(R.id.fl_adplaceholder)

        AdHelper.instance.loadNativeAd(this, frameLayout, false)

        btnStartMirrioring.setOnClickListener { openScreenCastSettings(it) }
        ivBack.setOnClickListener { closeScreen(it) }
    }

    private fun openScreenCastSettings(view: View) {
        // Some devices have no activity for ACTION_CAST_SETTINGS, and startActivity then throws
        // ActivityNotFoundException. Catching Exception turns that, or any other failure to
        // launch, into a short toast instead of a crash.
        try {
            val intent = Intent(Settings.ACTION_CAST_SETTINGS)
            startActivity(intent)
        }catch (e: Exception){
            Toast.makeText(this, "Device not supported Screencast Feature", Toast.LENGTH_SHORT).show()
        }
    }

    private fun closeScreen(view: View) {
        onBackPressed()
        finish()
    }
}
