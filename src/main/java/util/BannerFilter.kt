package util

import com.valvotra.app.smartoffice.data.bean.BannerData

/** The banners that can be shown: with a picture address, each campaign once, in server order. */
object BannerFilter {
    @JvmStatic
    fun filter(banners: List<BannerData>?): List<BannerData> =
        banners.orEmpty().filter { it.imgUrl.isNotBlank() }.distinctBy { it.campaignId }

    @JvmStatic
    fun processBannerList(banners: List<BannerData>?): List<BannerData> = filter(banners)
}
