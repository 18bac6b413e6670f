/*
 * Banner adapter whose items are Int values. Each Int is handed to Coil as image data, which Coil
 * treats as a drawable resource id, and is loaded asynchronously into the holder's ImageView.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import coil.Coil
import coil.request.ImageRequest
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class InitViewBannerAdapter(list: ArrayList<Int>) :
    BannerImageAdapter<Int>(list) {
    override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
        Coil.imageLoader(holder.imageView.context).enqueue(
            ImageRequest.Builder(
                holder.imageView.context
            ).data(
                data
            ).target(
                holder.imageView
            ).build()
        )
    }
}
