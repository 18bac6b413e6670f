package utils

import android.widget.ImageView
import util.loadPictureUncropped
import util.toUuid

/** Loads the avatar at [url] uncropped (scaled to fit). */
fun ImageView.loadAvatarNoCrop(url: String?) = loadPictureUncropped(url)

/** A stable UUID derived from the device id [oaid]. */
fun buildUuid(oaid: String): String = oaid.toUuid()
