package com.valvotra.app.tools.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a link to one platform (share.ShareMediaType codes: "qq", "weixin"): the platform's app
 * gets the title, description and link as a text share. The listener hears onStart, then
 * onResult, or onError when the platform's app is not installed.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    public static void share(Activity activity, String title, String description, String url, String thumbUrl,
                             String mediaCode, UMShareListener listener) {
        SHARE_MEDIA media = "qq".equals(mediaCode) ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
        String appPackage = media == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(appPackage)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, (title != null ? title + "\n" : "") + (description != null ? description + "\n" : "") + url);
        if (listener != null) {
            listener.onStart(media);
        }
        try {
            activity.startActivity(intent);
            if (listener != null) {
                listener.onResult(media);
            }
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(media, e);
            }
        }
    }
}
