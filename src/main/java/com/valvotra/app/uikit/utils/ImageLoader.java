/*
 * Wraps Glide requests that load an image from a string source either into an ImageView or into a
 * callback. Each method builds fresh RequestOptions, most with disk caching of all variants, a
 * scale mode and optional placeholders, then starts the load with Glide.with(context), so the
 * request follows that context's lifecycle. The view-targeted methods differ only in placeholder,
 * scaling and target size. The callback methods hand back the drawable together with the source
 * string it was requested for.
 */
package com.valvotra.app.uikit.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

import com.valvotra.app.uikit.R;

public class ImageLoader {

    /**
     * Passing the source string back with the drawable lets one listener shared by several loads
     * tell which result arrived.
     */
    public interface DrawableCallback {
        void onDrawableLoaded(String iconUrl, Drawable drawable);
    }

    public static void loadAvatar(Context context, String thumb, ImageView imageView) {
        final RequestOptions requestOptions = new RequestOptions();
        // DiskCacheStrategy.ALL keeps both the downloaded source data and the transformed result
        // on disk, so a later load at the same size skips decoding and cropping.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.centerCrop();
        // The placeholder shows while loading, the error image on failure, and the fallback when
        // thumb is null; all three use the same default avatar.
        requestOptions.placeholder(R.mipmap.icon_default_avatar_40);
        requestOptions.error(R.mipmap.icon_default_avatar_40);
        requestOptions.fallback(R.mipmap.icon_default_avatar_40);
        Glide.with(context).load(thumb).apply(requestOptions).into(imageView);
    }

    public static void loadEplusImage(Context context, String thumb, ImageView imageView) {
        final RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.centerCrop();
        requestOptions.placeholder(R.mipmap.ic_eplus_default);
        requestOptions.error(R.mipmap.ic_eplus_default);
        requestOptions.fallback(R.mipmap.ic_eplus_default);
        // thumbnail(0.1f) also loads a copy at one tenth of the target size and shows it until the
        // full image is ready.
        Glide.with(context).load(thumb).thumbnail(0.1f).apply(requestOptions).into(imageView);
    }

    public static void loadPlaceholderRes(Context context, String thumb, @DrawableRes int placeholder, ImageView imageView) {
        final RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop();
        Glide.with(context).load(thumb).thumbnail(0.1f).apply(requestOptions).into(imageView);
    }

    /**
     * Differs from loadPlaceholderRes only in fitCenter, which scales the whole image to fit
     * inside the view instead of cropping it to fill the view.
     */
    public static void loadPlaceholderAlt(Context context, String thumb, @DrawableRes int placeholder, ImageView imageView) {
        final RequestOptions requestOptions = new RequestOptions();
        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .fitCenter();
        Glide.with(context).load(thumb).thumbnail(0.1f).apply(requestOptions).into(imageView);
    }

    /**
     * @param size      target height; the width is the view's current width
     */
    public static void loadResized(Context context, String thumb, ImageView imageView, int size) {
        final RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.centerCrop();
        // The width is read once, at call time, so the view must already be laid out for it to be
        // non-zero.
        requestOptions.override(imageView.getWidth(), size);
        Glide.with(context).load(thumb).thumbnail(0.1f).apply(requestOptions).into(imageView);
    }

    public static void loadSized(Context context, String thumb, ImageView imageView, int width, int height) {
        final RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // centerInside only scales an image down to fit within the width and height given to
        // override, and never enlarges a smaller one.
        requestOptions.centerInside();
        requestOptions.override(width, height);
        Glide.with(context).load(thumb).thumbnail(0.1f).apply(requestOptions).into(imageView);
    }

    public static void loadWithCallback(Context context, final String iconUrl, final DrawableCallback callback) {
        // Only onResourceReady is overridden, so a failed load never reaches the callback; with no
        // size given, the image loads at its original size.
        Glide.with(context).load(iconUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callback.onDrawableLoaded(iconUrl, resource);
            }
        });
    }

    public static void loadResizedWithCallback(Context context, final String iconUrl, int width, int height, final DrawableCallback callback) {
        final RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.centerCrop();
        requestOptions.override(width, height);
        // Unlike loadWithCallback, the drawable is decoded at width by height and centre-cropped
        // before it reaches the callback.
        Glide.with(context).load(iconUrl).apply(requestOptions).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callback.onDrawableLoaded(iconUrl, resource);
            }
        });
    }
}
