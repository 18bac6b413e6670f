/*
 * Shows a near full-height popup, sliding up from the bottom, with a list of help entries, an
 * optional image banner and a close button. List taps and banner taps both go to listener, which
 * is read at click time, so it can be set after construction. The banner uses the filtered banner
 * list and is hidden when that list is empty, with each page's image loaded through Coil. The
 * close button dismisses the popup through DebouncedClickListener.
 */
package com.valvotra.app.smartoffice.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.RecyclerView

import adapterutil.setThrottledItemClick

import util.BannerFilter

import coil.Coil
import coil.request.ImageRequest

import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.HomeAppHelpData
import com.valvotra.app.smartoffice.ui.adapter.HomeAppHelpAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.transformer.AlphaPageTransformer

import razerdp.util.animation.TranslationConfig

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper

import util.ToolbarHelper

/**
 * Function: 辅助弹框
 */
class HomeAppHelpDialog(context: Context,data:List<HomeAppHelpData>,banners:List<BannerData>) : BasePopupWindow(context) {
    var listener : HomeAppItemClickListener? = null
    init {
        // Shadows the constructor parameter, so everything below, including the empty check, uses
        // the filtered list.
        val banners = BannerFilter.filter(banners)
        setContentView(createPopupById(R.layout.dialog_home_app_help))
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Height is fixed, not capped: 95% of a 2000 px screen gives 1900 px.
        setHeight((screenHeight * 0.95f).toInt())
        setOutSideTouchable(false)
        val recyclerAdapter= HomeAppHelpAdapter(data)
        // The item is read from the adapter at the tapped position and cast to HomeAppHelpData;
        // with no listener the tap is dropped.
        recyclerAdapter.setThrottledItemClick(500L){adapter, _, position ->
            listener?.onHomeAppItemClick(position,adapter.items[position] as HomeAppHelpData)
        }

        contentView.findViewById<RecyclerView>(R.id.recycler).apply {
            ToolbarHelper.bindAdapter(this,recyclerAdapter)
        }

        contentView.findViewById<Banner<BannerData,BannerImageAdapter<BannerData>>>(R.id.banner).let {
            if (banners.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setPageTransformer(AlphaPageTransformer())
                it.setAdapter(object :BannerImageAdapter<BannerData>(banners){
                    override fun onBindView(holder: BannerImageHolder, data: BannerData, position: Int, size: Int) {
                        holder.imageView.apply {
                            // Each bind enqueues an asynchronous Coil request that writes into
                            // this holder's ImageView.
                            Coil.imageLoader(context).enqueue(
                                ImageRequest.Builder(context)
                                    .data(data.imgUrl).target(this).build()
                            )
                        }
                    }
                })
                it.setOnBannerListener(object : OnBannerListener<BannerData>{
                    override fun OnBannerClick(data: BannerData, position: Int) {
                        listener?.onBannerClick(position,data)
                    }

                })
                it.setIndicator(CircleIndicator(context))
            }else{
                // GONE rather than INVISIBLE, so an empty banner takes no space.
                it.visibility = View.GONE
            }
        }

        contentView.findViewById<View>(R.id.iv_close).let {
            // The close view must be an ImageView, since DebouncedClickListener casts it before
            // dismissing.
            it.setOnClickListener(DebouncedClickListener(it,500,this))
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    interface HomeAppItemClickListener{
        fun onHomeAppItemClick(position : Int, data : HomeAppHelpData)
        fun onBannerClick(position : Int, data : BannerData)
    }
}
