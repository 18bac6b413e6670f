/*
 * Binds banner items to image holders. Each item's image URL goes to Coil's shared loader with the
 * holder's ImageView as target, so the request is queued and the image appears asynchronously
 * rather than during the bind.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import coil.Coil
import coil.request.ImageRequest
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class CreateObserverBannerAdapter(list: List<BannerData>?) : BannerImageAdapter<BannerData>(list) {
    override fun onBindView(holder: BannerImageHolder, data: BannerData, position: Int, size: Int) {
        val imageView = holder.imageView
        val url = data.imgUrl
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(
                url
            ).target(imageView).build()
        )
    }
}
