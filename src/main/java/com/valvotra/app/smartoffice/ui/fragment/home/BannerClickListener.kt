/*
 * Handles a tap on a banner item. It first passes the item's campaign and place ids to the home
 * view model, then opens the item's jump link, then shows a dialog over the fragment.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import com.valvotra.app.smartoffice.data.bean.BannerData
import com.youth.banner.listener.OnBannerListener
import config.ApiConfig
import util.AppDialogs

class BannerClickListener(private val fragment: HomeFragment) : OnBannerListener<BannerData> {
    override fun OnBannerClick(data: BannerData, position: Int) {
        fragment.peekHomeViewModel().submitParams<Any?>(
            hashMapOf(
                "campaign_id" to data.campaignId,
                "place_id" to data.placeId,
            )
        )

        ApiConfig.openLink(data.jumpLink)

        AppDialogs.show(fragment)
    }
}
