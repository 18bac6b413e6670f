/*
 * Shared string keys and router paths for the smart office module. The KEY_ values name intent or
 * router extras, so sender and receiver must use the same constant. The ROUTE_ values are router
 * paths that screens register under and that RouterSmartOfficeProviderImpl navigates to.
 */
package com.valvotra.app.smartoffice;

public class SmartOfficeConstants {
    public static final String USER_ID = "user_id";
    public static final String MEMBER_ID = "member_id";
    public static final String ORG_ID = "org_id";
    public static final String UUID = "uuid";
    public static final String TOKEN = "token";

    public static final String KEY_MEMBER_ID = "key_member_id";
    public static final String KEY_GROUP_ID = "key_group_id";
    public static final String KEY_ORG_ID = "key_org_id";
    public static final String KEY_DEVICE_SN = "key_device_sn";
    public static final String KEY_CHECKED_DEVICE_SN = "key_checked_device_sn";
    public static final String KEY_DEVICE_MODEL = "key_device_model";
    public static final String KEY_GROUP_MODEL = "key_group_model";
    public static final String KEY_POSITION = "key_position";
    public static final String KEY_FRAGMENT = "key_fragment";
    public static final String KEY_GROUP_DEVICES = "key_group_devices";
    public  static final  String KEY_START_AD_INFO= "key_start_ad_info";


    public static final String ROUTE_VISITOR_MAIN = "/smartoffice/VisitorMainActivity";
    public static final String ROUTE_CONTENT = "/smartoffice/ContentActivity";

    /**
     * Opened by openSmartOfficeAccess, openOtherTab and openSmartOffice, each time with
     * task-clearing flags.
     */
    public static final String ROUTE_SMART_OFFICE_ACCESS = "/smartoffice/SmartOfficeAccessActivity";
    /**
     * Both web view entry points in the provider open this route and pass their data under one
     * extra key.
     */
    public static final String ROUTE_DELI_WEBVIEW_ADS = "/smartoffice/DeliWebViewAdsActivity";
    public static final String FLAG_WEBVIEW_CONTAINER = "flag_webview_container";

}
