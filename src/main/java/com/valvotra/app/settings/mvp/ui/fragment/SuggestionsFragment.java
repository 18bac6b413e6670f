package com.valvotra.app.settings.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valvotra.app.jsbridge.ui.activity.DeliWebViewActivity;

import config.ApiConfig;
import session.UserSession;

/**
 * 意见反馈. The feedback form is the app's web page (the one the Mine screen's "意见反馈" opens):
 * docs under the server's web base, for the signed-in user's mobile number. No app API takes
 * feedback, so the form and its submit live on that page.
 */
public class SuggestionsFragment {

    private SuggestionsFragment() {
    }

    public static void startSuggestions(Context context) {
        String url = ApiConfig.getInstance().about() + "eplus/docs?username="
                + Uri.encode(UserSession.getMobile(context));
        Intent intent = new Intent();
        intent.putExtra("key_sdk_webview_request_url", url);
        intent.setClass(context, DeliWebViewActivity.class);
        context.startActivity(intent);
    }
}
