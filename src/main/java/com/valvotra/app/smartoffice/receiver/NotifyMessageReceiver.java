/*
 * Handles two broadcast actions. For pushed messages it only logs the message text and any extras,
 * and for notifications it calls back the listener passed to the constructor. An exception thrown
 * while handling either action is printed and swallowed.
 */
package com.valvotra.app.smartoffice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 推送消息广播
 */
public class NotifyMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "NotifyMessageReceiver";

    public interface NotifyListener {
        void onNotifyReceived();
    }

    NotifyListener listener;

    public NotifyMessageReceiver(NotifyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context paramContext, Intent intent) {
        try {
            // Comparing the constant against the action keeps an intent with no action from
            // throwing; it simply matches neither branch.
            if ("com.valvotra.app.smartoffice.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                String messge = intent.getStringExtra("key_jpush_message");
                String extras = intent.getStringExtra("key_jpush_extras");
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("key_jpush_message" + " : " + messge + "\n");
                // Blank extras, meaning null, empty or whitespace only, are left out of the log
                // text.
                if (!isBlank(extras)) {
                    showMsg.append("key_jpush_extras" + " : " + extras + "\n");
                }
                Log.i(TAG, "Msg:" + showMsg);
            } else if ("com.valvotra.app.smartoffice.NOTIFICATION_RECEIVE_ACTION".equals(intent.getAction())) {
                // This is the only use of the listener, so it is called just for the notification
                // action.
                listener.onNotifyReceived();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        // Whitespace-only text such as "  " also counts as blank.
        return (str.trim().length() == 0);
    }
}
