package com.valvotra.app.smartoffice.ui.widget.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import coil.request.ImageRequest
import com.valvotra.app.smartoffice.R
import com.github.penfeizhou.animation.apng.APNGDrawable

import com.github.penfeizhou.animation.loader.ResourceStreamLoader

import coil.Coil

/**
 * Has only the two-argument constructor, so it needs an AttributeSet, as supplied by XML
 * inflation.
 */
class LoadingView(context: Context, attributeSet: AttributeSet) :
    AppCompatImageView(context, attributeSet) {

    init {
        // The animated PNG from R.raw.loading is the placeholder, and also the error image. The
        // request names no other image.
        val apngDrawable = APNGDrawable(ResourceStreamLoader(context, R.raw.loading))
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .placeholder(apngDrawable)
                .error(apngDrawable)
                .target(this).build()
        )
    }
}
