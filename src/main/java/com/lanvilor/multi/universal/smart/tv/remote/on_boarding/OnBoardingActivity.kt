/*
 * Shows a two-page onboarding pager, then records that onboarding is done and opens
 * Choose_tv_type. onCreate builds the two page fragments and attaches them to the pager through an
 * adapter and a dots indicator. A page-change callback then shows "next" and the skip link on the
 * first page, and "got it" with no skip link on the second. Skip, and forward on the last page,
 * both save "onboard_value" as true, start Choose_tv_type and call finish(). Either way this
 * activity leaves the back stack, so Back cannot return to it.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lanvilor.multi.universal.smart.tv.remote.Choose_tv_type
import com.lanvilor.multi.universal.smart.tv.remote.R
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class OnBoardingActivity : AppCompatActivity() {

    lateinit var viewPager2: ViewPager2
    lateinit var ivForward: TextView
    lateinit var indicator: DotsIndicator
    /**
     * Pages show in list order, and the position checks in the page callback and onForwardClick
     * assume exactly these two entries.
     */
    lateinit var fragList: MutableList<Fragment>
    lateinit var tvSkip: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        WindowHelper.enableFullScreen(this)
        WindowHelper.setStatusBarColor(this, 0, false)

        fragList= mutableListOf()

        // Runs on every launch of onboarding and saves theme_11 with the applied_theme key, the
        // same theme ThemeListActivity seeds with APPLIED status.
        AppPreference.INSTANCE.saveString(this, "theme_11", "applied_theme")

        fragList.add(OnBoardingFragment.FACTORY.newInstance(
            R.drawable.ic_onboard_1_image,
            "You are about to turn your smart phone into a powerful remote.",
            "Easily Control your TV"))
        fragList.add(OnBoardingFragment.FACTORY.newInstance(
            R.drawable.ic_onboard_2_image,
            "Use your phone to access your favorite channels with just one tap.",
            "Quick Access to favorite channels"))

        viewPager2=findViewById(R.id.view_pager_onboard)
        indicator=findViewById(R.id.dots_indicator)
        ivForward=findViewById(R.id.iv_forward)
        tvSkip=findViewById(R.id.tv_skip_tour)

        tvSkip.setOnClickListener { skipOnboarding(it) }
        ivForward.setOnClickListener { onForwardClick(it) }

        // The adapter must be set before setViewPager2, since the dots indicator reads its page count
        // from the pager's adapter.
        viewPager2.adapter=OnBoardingPagerAdapter(this, fragList)
        indicator.setViewPager2(viewPager2)

        viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only positions 0 and 1 are handled, so any added page would keep whatever button
                // text and skip visibility the last handled page set.
                when(position) {
                    0 -> {
                        ivForward.text=resources.getString(R.string.next)
                        tvSkip.visibility=View.VISIBLE
                    }
                    1 -> {
                        ivForward.text=resources.getString(R.string.got_it)
                        tvSkip.visibility=View.GONE
                    }
                }
            }
        })
    }

    private fun skipOnboarding(view : View) {
        // The flag is saved before leaving, and finish() drops this screen so Back from
        // Choose_tv_type does not reopen it.
        AppPreference.INSTANCE.saveBoolean(this, true, "onboard_value")
        var intent=Intent(this, Choose_tv_type::class.java)
        startActivity(intent)
        finish()
    }

    private fun onForwardClick(view: View) {
        // Page 0 animates to page 1; from any other page the click completes onboarding the same
        // way skipOnboarding does.
        if(viewPager2.currentItem == 0)
            viewPager2.setCurrentItem(1, true)
        else {
            AppPreference.INSTANCE.saveBoolean(this, true, "onboard_value")
            var intent = Intent(this, Choose_tv_type::class.java)
            startActivity(intent)
            finish()
        }
    }
}
