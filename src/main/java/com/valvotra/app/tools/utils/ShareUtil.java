/*
 * Hands web-page content to WeChat, QQ or the messaging app. Each public method wraps its work in
 * a Job and passes it to run. run resolves the platform code once, posts onStart to the main
 * thread, runs the job on a new "share" thread, then posts onResult or onError. A job reports
 * failure only by throwing, for example a missing app, an undecodable picture or a refused WeChat
 * request. WeChat content goes through sendToWeChat; QQ and SMS content goes through sendText or
 * start as intents. Picture bytes come from bytes, and thumbnails are built from them by thumb,
 * scaled and jpeg.
 */
package com.valvotra.app.tools.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import share.ShareMediaEnum;

/**
 * Sharing from the web pages. The platform is a ShareMediaEnum code: "weixin" / "weixin_circle" go
 * through the WeChat SDK (chat / moments), "qq" hands the content to the QQ app, "sms" opens the
 * messaging app. Pictures and thumbnails are base64 data or http(s) addresses. The listener hears
 * onStart, then onResult when the content was handed over or onError when it could not be.
 */
public class ShareUtil {

    /**
     * The app id handed to WXAPIFactory for every WeChat send.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * start pins intents to this package when the platform is QQ.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * Longest side in pixels of thumbnails sent to WeChat.
     */
    private static final int THUMB_SIDE = 150;
    /**
     * Bound to the main looper, so every listener callback runs on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A WeChat mini program card; its page is webpageUrl for old WeChat versions. */
    public static void shareMiniProgram(final Context context, final String webpageUrl, final String title,
                                        final String description, final String thumbData, final String userName,
                                        final String platform, final UMShareListener listener) {
        // The media value is ignored here, so the card always goes to a WeChat chat, even for "qq"
        // or "sms"; the platform only decides which media the listener is told about.
        run(platform, listener, new Job() {
            @Override
            public void share(SHARE_MEDIA media) throws Exception {
                WXMiniProgramObject program = new WXMiniProgramObject();
                program.webpageUrl = webpageUrl;
                program.userName = userName;
                WXMediaMessage message = new WXMediaMessage(program);
                message.title = title;
                message.description = description;
                // thumb returns null on any failure, so a bad thumbnail sends the card without one
                // instead of failing the share.
                message.thumbData = thumb(context, thumbData);
                sendToWeChat(context, "miniProgram", message, SendMessageToWX.Req.WXSceneSession);
            }
        });
    }

    /** A web page card to WeChat. */
    public static void shareWeChatWebPage(final Context context, final String title, final String description,
                                          final String webpageUrl, final String thumbData, final String platform,
                                          final UMShareListener listener) {
        run(platform, listener, new Job() {
            @Override
            public void share(SHARE_MEDIA media) throws Exception {
                WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(webpageUrl));
                message.title = title;
                message.description = description;
                message.thumbData = thumb(context, thumbData);
                // For QQ or SMS platforms this still goes to WeChat, because scene maps everything
                // except WEIXIN_CIRCLE to a chat.
                sendToWeChat(context, "webpage", message, scene(media));
            }
        });
    }

    /** A web page to the platform (WeChat card, or its title, text and address to QQ / SMS). */
    public static void shareWebPage(final Context context, final String title, final String description,
                                    final String url, final String thumbData, final String platform,
                                    final UMShareListener listener) {
        run(platform, listener, new Job() {
            @Override
            public void share(SHARE_MEDIA media) throws Exception {
                if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
                    message.title = title;
                    message.description = description;
                    message.thumbData = thumb(context, thumbData);
                    sendToWeChat(context, "webpage", message, scene(media));
                } else {
                    // No number is given, so for "sms" the messaging app opens with the text and
                    // lets the user choose a recipient.
                    sendText(context, media, null, join(title, description, url));
                }
            }
        });
    }

    /** A picture (base64 data or an address). */
    public static void shareImage(final Context context, final String imageData, final String platform,
                                  final UMShareListener listener) {
        run(platform, listener, new Job() {
            @Override
            public void share(SHARE_MEDIA media) throws Exception {
                // Throws on empty data, undecodable base64 or a failed download; run turns any of
                // these into onError.
                byte[] bytes = bytes(context, imageData);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    throw new IllegalArgumentException("not a picture");
                }
                if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
                    // The picture object carries the full bitmap, and the thumbnail is a copy
                    // shrunk to 150 px at JPEG quality 85.
                    message.thumbData = jpeg(scaled(bitmap), 85);
                    sendToWeChat(context, "img", message, scene(media));
                } else {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // The original bytes go into a new gallery entry without re-encoding, so the
                    // other app can read them through a content uri with the read grant. The entry
                    // stays in the gallery after sharing.
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        throw new IllegalStateException("no gallery to hand the picture over");
                    }
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        out.write(bytes);
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                            .putExtra(Intent.EXTRA_STREAM, uri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    start(context, media, intent);
                }
            }
        });
    }

    /**
     * Text: to WeChat / QQ the title and the text; for "sms" the first value is the phone number the
     * message goes to and the second its text.
     */
    public static void shareText(final Context context, final String title, final String text,
                                 final String platform, final UMShareListener listener) {
        run(platform, listener, new Job() {
            @Override
            public void share(SHARE_MEDIA media) throws Exception {
                if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    // With a null third part only the title and text are joined, and the same
                    // string is both the text object and the description.
                    String content = join(title, text, null);
                    WXMediaMessage message = new WXMediaMessage(new WXTextObject(content));
                    message.description = content;
                    sendToWeChat(context, "text", message, scene(media));
                } else if (media == SHARE_MEDIA.SMS) {
                    // For SMS the title argument is taken as the recipient's phone number.
                    sendText(context, media, title, text);
                } else {
                    sendText(context, media, null, join(title, text, null));
                }
            }
        });
    }

    /**
     * Runs on the share thread, so it may block on downloads; throwing anything means the share
     * failed.
     */
    private interface Job {
        void share(SHARE_MEDIA media) throws Exception;
    }

    /** Does the job off the main thread (pictures may have to be downloaded) and tells the listener. */
    private static void run(String platform, final UMShareListener listener, final Job job) {
        // Resolved once, so onStart, the job and the final callback all see the same media.
        final SHARE_MEDIA media = media(platform);
        // Queued on the main handler before the worker thread starts, so onStart is always
        // delivered before onResult or onError.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStart(media);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    job.share(media);
                } catch (Throwable t) {
                    error = t;
                }
                final Throwable failure = error;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // With no listener the share still happens, but nothing is reported.
                        if (listener == null) return;
                        if (failure == null) listener.onResult(media);
                        else listener.onError(media, failure);
                    }
                });
            }
        }, "share").start();
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * Any code other than these three falls back to a WeChat chat.
     */
    private static SHARE_MEDIA media(String platform) {
        if (ShareMediaEnum.SHARE_MEDIA_WEIXIN_CIRCLE.getCode().equals(platform)) return SHARE_MEDIA.WEIXIN_CIRCLE;
        if (ShareMediaEnum.SHARE_MEDIA_QQ.getCode().equals(platform)) return SHARE_MEDIA.QQ;
        if (ShareMediaEnum.SHARE_MEDIA_SMS.getCode().equals(platform)) return SHARE_MEDIA.SMS;
        return SHARE_MEDIA.WEIXIN;
    }

    /**
     * Only WEIXIN_CIRCLE posts to moments.
     */
    private static int scene(SHARE_MEDIA media) {
        return media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    private static void sendToWeChat(Context context, String type, WXMediaMessage message, int scene) {
        // A fresh api object is created on the application context for each send.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            throw new IllegalStateException("WeChat is not installed");
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is the message type followed by the current millisecond count, for example "img"
        // plus the clock value.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // A refused request becomes an exception, so the listener gets onError rather than
        // onResult.
        if (!api.sendReq(req)) {
            throw new IllegalStateException("WeChat did not take the message");
        }
    }

    /** Text to QQ, or a message (to the number, if any) in the messaging app. */
    private static void sendText(Context context, SHARE_MEDIA media, String mobile, String text) {
        Intent intent;
        if (media == SHARE_MEDIA.SMS) {
            // A null mobile gives a bare "smsto:" address, so no recipient is filled in.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (mobile == null ? "" : mobile)))
                    .putExtra("sms_body", text);
        } else {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        }
        start(context, media, intent);
    }

    private static void start(Context context, SHARE_MEDIA media, Intent intent) {
        // Pinning the package means only QQ can take the intent, and a phone without QQ gets
        // ActivityNotFoundException.
        if (media == SHARE_MEDIA.QQ) {
            intent.setPackage(QQ_PACKAGE);
        }
        // Needed because the context may not be an activity, and starting an activity from any
        // other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Rethrown so the failure travels through run to onError with a message naming the
            // missing app.
            throw new IllegalStateException(media == SHARE_MEDIA.QQ ? "QQ is not installed" : "no app to send the message", e);
        }
    }

    /**
     * Skips null or empty parts and puts a newline between the rest, so ("Title", null, "Body")
     * gives "Title\nBody" and all-empty input gives "".
     */
    private static String join(String first, String second, String third) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{first, second, third}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) text.append('\n');
                text.append(part);
            }
        }
        return text.toString();
    }

    /** The picture's bytes: base64 data (with or without a data: head) or downloaded from its address. */
    private static byte[] bytes(Context context, String data) throws Exception {
        if (TextUtils.isEmpty(data)) {
            throw new IllegalArgumentException("no picture");
        }
        if (data.startsWith("http://") || data.startsWith("https://")) {
            // Blocks until Glide has downloaded the picture, which is acceptable only because jobs
            // run on the share thread.
            return Glide.with(context.getApplicationContext()).as(byte[].class).load(data).submit().get();
        }
        int comma = data.indexOf(',');
        // Strips everything up to the first comma of a data: head and decodes the rest; any other
        // string is decoded whole, and Base64.decode throws IllegalArgumentException on bad input.
        return Base64.decode(data.startsWith("data:") && comma > 0 ? data.substring(comma + 1) : data, Base64.DEFAULT);
    }

    /** A small JPEG thumbnail of the picture, or null when there is none. */
    private static byte[] thumb(Context context, String data) {
        // Catches every failure, including downloads and bad base64, so a thumbnail can only be
        // missing and never fail the share.
        try {
            byte[] bytes = bytes(context, data);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return bitmap == null ? null : jpeg(scaled(bitmap), 85);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap scaled(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A picture already at most 150 px is returned as is, not copied.
        if (side <= THUMB_SIDE) return bitmap;
        // For 1200x800 the scale is 0.125, which gives 150x100; for 3000x4 the short side rounds
        // to 0, and Math.max raises it to 1.
        float scale = THUMB_SIDE / (float) side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes the whole bitmap in memory; callers pass quality 85 for thumbnails.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
