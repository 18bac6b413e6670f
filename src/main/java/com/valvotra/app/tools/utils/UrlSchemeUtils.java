package com.valvotra.app.tools.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URISyntaxException;

/**
 * Opens the links a web page navigates to that a web view cannot show itself: app schemes
 * (weixin://, alipays://, tel:, mailto:, intent://...) go to the app that handles them; web links
 * (http/https) go to the browser only when the caller asks for it.
 */
public final class UrlSchemeUtils {

    private UrlSchemeUtils() {
    }

    /** What became of a link: handled when an app (or the browser) was started for it. */
    public static final class Result {
        private final boolean handled;

        Result(boolean handled) {
            this.handled = handled;
        }

        public boolean isHandled() {
            return handled;
        }
    }

    public static Result handleUrl(Context context, String url, boolean openWebInBrowser) {
        if (context == null || TextUtils.isEmpty(url)) {
            return new Result(false);
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            return new Result(openWebInBrowser && start(context, new Intent(Intent.ACTION_VIEW, uri)));
        }
        if (scheme.isEmpty() || scheme.equals("javascript") || scheme.equals("about") || scheme.equals("file")) {
            return new Result(false);
        }
        Intent intent;
        if (scheme.equals("intent")) {
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                return new Result(false);
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        return new Result(start(context, intent));
    }

    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
