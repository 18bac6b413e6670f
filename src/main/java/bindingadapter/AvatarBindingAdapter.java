package bindingadapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import util.ClickThrottle;

/**
 * What the data-binding layouts bind: click callbacks (a second click within 500 ms is dropped),
 * pictures loaded from an address (avatars cut to a circle), drawable resources and tints.
 */
public class AvatarBindingAdapter {

    private static final long CLICK_INTERVAL = 500L;

    /** Runs {@code callback} on a click of {@code view}; null removes the listener. */
    public static void setOnClick(View view, Runnable callback) {
        if (callback == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(v -> {
            if (ClickThrottle.tryClick(v, CLICK_INTERVAL)) {
                callback.run();
            }
        });
    }

    public static void bindClick(View view, Runnable callback) {
        setOnClick(view, callback);
    }

    /** The picture at {@code url} (as it is, centre-cropped by the view). */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void setIcon(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadIcon(ImageView view, String url) {
        loadImage(view, url);
    }

    /** The avatar at {@code url} cut to a circle. */
    public static void loadAvatar(ImageView view, String url) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void setAvatar(ImageView view, String url) {
        loadAvatar(view, url);
    }

    /** A drawable resource; 0 clears the picture. */
    public static void setImageResource(ImageView view, int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    /** Tints the picture with {@code color} (an ARGB colour). */
    public static void setTintColor(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }
}
