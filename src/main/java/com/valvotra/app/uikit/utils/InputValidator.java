/*
 * Validates form input for registration and login screens and, when a check fails, shows an alert
 * that names the field. The public checks return true only when the input fails, and they open a
 * dialog at that point, so a caller can stop at the first true result. The int type argument picks
 * the field label through the TYPE_ constants, and both dialog builders map those constants to the
 * same string resources. A type that matches no constant produces no dialog, but the check still
 * returns true.
 */
package com.valvotra.app.uikit.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valvotra.app.uikit.R;

/**
 * 用户注册登录等检验输入的类
 */

public class InputValidator {

    /**
     * Codes run from 0 to 9 and then jump to 16, so callers should pass these constants; any other
     * value leaves the dialog unshown.
     */
    public static final int TYPE_PHONE_NUMBER  = 0; // 手机号
    public static final int TYPE_PASSWORD  = 1; // 密码
    public static final int TYPE_GENERIC_NAME = 2; // 通用名字
    public static final int TYPE_VERIFY_CODE = 3; // 验证码
    public static final int TYPE_OLD_PASSWORD = 4; // 旧密码
    public static final int TYPE_NEW_PASSWORD = 5; // 新密码
    public static final int TYPE_SEARCH = 6; // 搜索内容
    public static final int TYPE_SUGGESTIONS = 7; // 建议
    public static final int TYPE_NAME = 8; // 姓名
    public static final int TYPE_NICKNAME = 9; // 昵称
    public static final int TYPE_PASSWORD_OR_VERIFY = 16; // 密码或验证码

    /**
     * 检查输入的内容是否为空
     * @param editText 输入的内容
     * @return 为空返回true, 否则返回false
     */
    public static boolean checkEmptyView(TextView editText, Context context, int type) {
        // Trimming before the length test makes whitespace-only input count as empty; for example,
        // three spaces fail this check.
        String inputString = editText.getText().toString().trim();
        if (inputString.length() <= 0) {
            showEmptyDialog(type, context);
            return true;
        }
        return false;
    }

    /**
     * 检查输入的内容是否为空
     * @param inputString 输入的内容
     * @return 为空返回true, 否则返回false
     */
    public static boolean checkEmptyString(String inputString, Context context, int type) {
        // Unlike checkEmptyView, nothing is trimmed here, so a string of spaces passes, while null
        // and an empty string both fail.
        if (inputString == null) {
            showEmptyDialog(type, context);
            return true;
        } else if (inputString != null && inputString.length() <= 0) {
            showEmptyDialog(type, context);
            return true;
        }
        return false;
    }

    /**
     * 检查输入的内容长度是否小于最小的长度
     * @param editText 输入的内容
     * @return 长度小于返回true, 否则返回false
     */
    public static boolean checkMinLength(TextView editText, Context context, int minLength, int type) {
        // Raw characters are counted without trimming, so spaces count toward the minimum; with
        // minLength 6, "abc" fails and shows a dialog, while "abcdef" passes. Empty input also
        // fails here, so call an empty check first if the caller wants the empty message instead.
        int inputLength = editText.getText().length();
        if (inputLength < minLength) {
            showMinLengthDialog(type, context, minLength);
            return true;
        }
        return false;
    }

    /**
     * Builds the message from the can_not_be_null text followed by the field label, then shows it
     * with a single confirm button that dismisses the dialog. Showing the dialog needs a context
     * that can host a window, such as an Activity.
     */
    private static void showEmptyDialog(int code, Context context) {
        String subTitle = context.getResources().getString(R.string.error);
        String title = context.getResources().getString(R.string.can_not_be_null);
        String content = null;
        switch (code) {
            case TYPE_PHONE_NUMBER:
                content = context.getResources().getString(R.string.phone_number);
                break;
            case TYPE_PASSWORD:
                content = context.getResources().getString(R.string.password);
                break;
            case TYPE_GENERIC_NAME:
                content = context.getResources().getString(R.string.some_kind_of_name);
                break;
            case TYPE_VERIFY_CODE:
                content = context.getResources().getString(R.string.verify_code);
                break;
            case TYPE_OLD_PASSWORD:
                content = context.getResources().getString(R.string.old_password);
                break;
            case TYPE_NEW_PASSWORD:
                content = context.getResources().getString(R.string.new_password);
                break;
            case TYPE_SEARCH:
                content = context.getResources().getString(R.string.search);
                break;
            case TYPE_SUGGESTIONS:
                content = context.getResources().getString(R.string.suggestions);
                break;
            case TYPE_NAME:
                content = context.getResources().getString(R.string.name);
                break;
            case TYPE_NICKNAME:
                content = context.getResources().getString(R.string.nickname);
                break;
            case TYPE_PASSWORD_OR_VERIFY:
                content = context.getResources().getString(R.string.password_or_verify);
                break;
        }
        // An unknown type code returns silently here, yet the calling check has already decided to
        // return true.
        if (content == null) { return; }
        subTitle = content + subTitle;
        title += content;
        // setCanceledOnTouchOutside is applied to the dialog that show() returns, so a tap outside
        // the dialog also closes it.
        new AlertDialog.Builder(context, R.style.BDAlertDialog)
                .setMessage(title)
                .setNegativeButton(context.getResources().getString(R.string.confirm),
                                   new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialog, int which) {
                                           dialog.dismiss();
                                       }
                                   })
                .show().setCanceledOnTouchOutside(true);
    }

    /**
     * Uses the same type-to-label switch as showEmptyDialog; only the message prefix differs, and
     * it carries the required length.
     */
    private static void showMinLengthDialog(int code, Context context, int minLength) {
        String subTitle = context.getResources().getString(R.string.error);
        // For minLength 6 the prefix is the can_not_less_number text, then "6", then the literal
        // suffix; the field label is appended after the switch.
        String title = context.getResources().getString(R.string.can_not_less_number) + minLength + "位的";
        String content = null;
        switch (code) {
            case TYPE_PHONE_NUMBER:
                content = context.getResources().getString(R.string.phone_number);
                break;
            case TYPE_PASSWORD:
                content = context.getResources().getString(R.string.password);
                break;
            case TYPE_GENERIC_NAME:
                content = context.getResources().getString(R.string.some_kind_of_name);
                break;
            case TYPE_VERIFY_CODE:
                content = context.getResources().getString(R.string.verify_code);
                break;
            case TYPE_OLD_PASSWORD:
                content = context.getResources().getString(R.string.old_password);
                break;
            case TYPE_NEW_PASSWORD:
                content = context.getResources().getString(R.string.new_password);
                break;
            case TYPE_SEARCH:
                content = context.getResources().getString(R.string.search);
                break;
            case TYPE_SUGGESTIONS:
                content = context.getResources().getString(R.string.suggestions);
                break;
            case TYPE_NAME:
                content = context.getResources().getString(R.string.name);
                break;
            case TYPE_NICKNAME:
                content = context.getResources().getString(R.string.nickname);
                break;
            case TYPE_PASSWORD_OR_VERIFY:
                content = context.getResources().getString(R.string.password_or_verify);
                break;
        }
        // As in showEmptyDialog, an unmatched type shows nothing while checkMinLength still
        // reports failure.
        if (content == null) { return; }
        subTitle = content + subTitle;
        title += content;
        new AlertDialog.Builder(context, R.style.BDAlertDialog)
                .setMessage(title)
                .setNegativeButton(context.getResources().getString(R.string.confirm),
                                   new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialog, int which) {
                                           dialog.dismiss();
                                       }
                                   })
                .show().setCanceledOnTouchOutside(true);
    }
}
