/*
 * Adapts the EasyPhotos album's image-loading interface to Glide through one shared instance, so
 * the album's still pictures, animated GIFs, first GIF frames and cached bitmaps all come from
 * Glide's loaders and memory and disk caches.
 */
package com.valvotra.app.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** How the photo album (EasyPhotos) shows pictures: through Glide. */
public class PhotoEngine implements ImageEngine {

    private static final PhotoEngine INSTANCE = new PhotoEngine();

    public static PhotoEngine getInstance() {
        return INSTANCE;
    }

    private PhotoEngine() {
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asGif().load(gifUri).into(imageView);
    }

    /**
     * Blocks the calling thread until Glide has decoded the picture at width by height, so the
     * album must call it off the main thread, where Glide's get() refuses to run.
     */
    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
