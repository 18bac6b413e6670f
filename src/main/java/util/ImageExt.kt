package util

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picture at [url] (http(s), file path or content uri) into this view. */
fun ImageView.loadPicture(url: String?) {
    Glide.with(this).load(url).into(this)
}

/** Loads the picture at [url] scaled to fit inside the view, uncropped. */
fun ImageView.loadPictureUncropped(url: String?) {
    Glide.with(this).load(url).fitCenter().into(this)
}
