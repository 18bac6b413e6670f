/*
 * Holds the string and number constants the login module shares: router paths for its screens, a
 * preference key, keys for intent extras, and five password-type codes. RouterLoginProviderImpl
 * writes paths, extras and type codes under these names, and BindPhoneActivity reads the launching
 * code back by the same key. Sender and receiver agree only through these exact values.
 */
package com.valvotra.app.login;

public class LoginConstants {

    /**
     * Activity注册路由
     */
    public static final String DEVICE_BLANK_ACTIVITY_PATH = "/login/DeviceBlankActivity";
    /**
     * Each path must equal the path its target activity is registered under, because the router
     * resolves a destination by exact string match.
     */
    public static final String GROUP_INVITE_ACTIVITY_PATH = "/login/GroupInviteActivity";
    public static final String LOGIN_ACTIVITY_PATH = "/login/LoginActivity";
    public static final String LOGIN_INFO_CONFIRM_ACTIVITY_PATH = "/login/LoginInfoConfirmActivity";
    public static final String LOGIN_VERIFY_CONFIRM_ACTIVITY_PATH = "/login/LoginVerifyConfirmActivity";
    public static final String SET_PASSWORD_ACTIVITY_PATH = "/login/SetPasswordActivity";
    public static final String FORGET_PASSWORD_ACTIVITY_PATH = "/login/ForgetPasswordActivity";
    /**
     * Preference Key
     */
    public static final String USER_ACCOUNT = "user_account";


    /**
     * Intent Key
     */
    public static final String KEY_IS_NEED_LOGIN = "key_is_need_login";
    public static final String KEY_IS_NEED_SEND_VERIFY_CODE = "key_is_need_send_verify_code";
    /**
     * BindPhoneActivity.start writes this extra and initData reads it back.
     */
    public final static String KEY_WECHAT_CODE = "key_wechat_code";
    /**
     * 用户手机号列表key
     */
    public static final String KEY_PHONE_NUMBER_LIST = "key_phone_number_list";
    /**
     * RouterLoginProviderImpl sends the phone number under this key to the set-password,
     * verify-confirm and forget-password screens.
     */
    public static final String KEY_USER_NUMBER = "key_user_number";
    public static final String KEY_IS_SHOW_EXIT_DIALOG = "key_is_show_exit_dialog";
    public static final String KEY_SET_PASSWORD_TYPE = "key_set_password_type";
    /**
     * These are distinct int codes sent under KEY_SET_PASSWORD_TYPE. In this document
     * RouterLoginProviderImpl sends 3, 4 and 5, and the receiving screen tells its entry point
     * apart by which code arrives.
     */
    public static final int SET_PASSWORD_TYPE_1 = 0X01;
    public static final int SET_PASSWORD_TYPE_2 = 0X02;
    public static final int SET_PASSWORD_TYPE_3 = 0X03;
    public static final int SET_PASSWORD_TYPE_4 = 0X04;
    public static final int SET_PASSWORD_TYPE_5 = 0X05;
    public static final String KEY_CHANGE_PHONE_ACCESS_CODE = "key_change_phone_access_code";
    public static final String KEY_VERIFY_CODE = "key_verify_code";

    public final static String AREA_CODE = "area_code";

    public final static String KEY_FRAGMENT = "key_fragment";
    public final static String KEY_ORG_ID = "key_org_id";
    public final static String KEY_MEMBER_ID = "key_member_id";
    public final static String KEY_NOT_JOIN = "key_not_join";
    public final static String KEY_SHOW_BOTTOM = "key_show_bottom";

    public final static String KEY_USER_DETAIL_RESPONSE_DATA = "key_user_detail_response_data";
    public final static String KEY_USER_DETAIL_REQUEST_DATA = "key_user_detail_request_data";

}
