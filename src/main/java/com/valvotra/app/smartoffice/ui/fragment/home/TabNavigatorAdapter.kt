/*
 * Builds the tab strip for the home pager with MagicIndicator: one ScaleTransitionTitleView per
 * entry in tabs, plus a single rounded line indicator. Colors and title views use the fragment's
 * mActivity rather than the context the navigator passes in, so the fragment must be attached when
 * these views are created. Each title gets its own TabClickListener carrying its index, which
 * moves the view pager to that page.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ext.dp2px
import com.valvotra.app.smartoffice.ui.widget.tablayout.ScaleTransitionTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabNavigatorAdapter(
    private val tabs: List<String>,
    private val homeFragment: HomeFragment,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // getTitleView is asked for indexes 0 until this count, which keeps tabs[index] in range.
        return tabs.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at the fixed lineWidth of 16 dp rather than matching the
        // title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = indicator.dp2px(4)
        indicator.lineWidth = indicator.dp2px(16)
        indicator.roundRadius = indicator.dp2px(2)
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(
            ContextCompat.getColor(
                homeFragment.mActivity,
                R.color.blue
            )
        )
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val titleView = ScaleTransitionTitleView(homeFragment.mActivity)
        titleView.setNormalColor(
            ContextCompat.getColor(
                homeFragment.mActivity,
                R.color.second_text_color
            )
        )
        titleView.setSelectedColor(
            ContextCompat.getColor(
                homeFragment.mActivity,
                R.color.text_color
            )
        )
        titleView.setText(tabs[index])
        // The text size is 16 in both states, so the selected tab is marked by its color and bold
        // weight.
        titleView.setNormalTextSize(16f)
        titleView.setSelectedTextSize(16f)
        titleView.setSelectedBold(true)
        // On the same title, taps that come within 500 ms of each other are dropped.
        titleView.setOnClickListener(
            TabClickListener(
                target = titleView,
                intervalMs = 500L,
                fragment = homeFragment,
                position = index
            )
        )
        return titleView
    }
}
