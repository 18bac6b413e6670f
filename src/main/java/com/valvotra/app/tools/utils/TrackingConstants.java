/*
 * Defines string constants for analytics tracking: event names, the parameter keys sent with those
 * events, and the coded values that some keys take. A caller pairs one event name, such as
 * PREVIEW_DOC_EVENT, with keys like MODEL_KEY, SN_KEY or CONNECT_TYPE_KEY and, for coded keys, a
 * value constant such as CONNECT_TYPE_1. The class holds no mutable state and needs no call order,
 * since every member is a public static final String. Each event name joins app, then lc or sp261,
 * then device or user, then an action word, with hyphens.
 */
package com.valvotra.app.tools.utils;

/**
 * A coded value means something only alongside its key: OPEN_TYPE_1 and CONNECT_TYPE_1 are both
 * "1", so only the open_type or connect_type key tells a browser open apart from a local network
 * connection. The CODE_ series runs across two keys, with CODE_1 to CODE_5 ("1" to "5") listed
 * under suggestion_type and CODE_6 to CODE_10 ("6" to "10") under error_code, so its numbers do
 * not repeat between them. Every field is a compile-time constant, so Java inlines these strings
 * into the classes that use them, and a changed value takes effect there only after those classes
 * are recompiled.
 */
public class TrackingConstants {

    /**
     找到打印机 事件
     */
    public static final String FOUND_DEVICE_EVENT="app-lc-device-founddev";


    /**
     在组网中目录 事件
     */
    public static final String CATALOG_DEVICE_EVENT="app-lc-device-catdev";


    /************************************设备绑定部分接口**************************************/
    /**
     绑定打印机 事件
     */
    public static final String BIND_DEVICE_EVENT="app-lc-device-binddev";



    /**
     绑定打印成功 事件
     */
    public static final String BIND_DEVICE_SUCCESS_EVENT="app-lc-device-binddevsucc";


    /**
     绑定打印机失败 事件
     */
    public static final String BIND_DEVICE_FAIL_EVENT="app-lc-device-binddevfail";



    /************************************弹窗推送**************************************/
    /**
     弹窗推送 事件
     */
    public static final String LOOK_POP_EVENT="app-lc-user-lookpop";



    /************************************打印界面部分接口**************************************/
    /**
     本地文件打印 事件
     */
    public static final String LOCAL_PRINT_EVENT="app-lc-user-localprint";


    /**
     * 文件名称 字段
     */
    public static final String FILE_NAME_KEY="file_name";



    /**************************************升级相关************************************************/
    /**
     Banner展示界面 事件
     */
    public static final String LOOK_BANNER_EVENT="app-lc-user-lookbanner";

    /**
     将要展示的banner界面 字段
     */
    public static final String BANNER_URL_KEY="banner_url";


    /**
     banner界面的场景 字段
     */
    public static final String BANNER_SCENE_KEY="banner_scene";


    /**
     banner页面框框弹出打开的方式 字段
     */
    public static final String OPEN_TYPE_KEY="open_type";
    // 默认使用浏览器打开
    public static final String OPEN_TYPE_1="1";
    // 使用webview打开
    public static final String OPEN_TYPE_2="2";
    // 使用google打开
    public static final String OPEN_TYPE_3="3";
    // 使用app默认打开
    public static final String OPEN_TYPE_4="4";


    /************************************意见反馈页面**************************************/
    /**
     提交反馈内容 事件
     */
    public static final String SUBMIT_FEEDBACK_EVENT="app-lc-user-submitfeedback";

    /**
     反馈类型 字段
     */
    public static final String SUGGESTION_TYPE_KEY="suggestion_type";
    // app原因
    public static final String CODE_1="1";
    // 设备问题
    public static final String CODE_2="2";
    // 硒鼓
    public static final String CODE_3="3";
    // 纸张
    public static final String CODE_4="4";
    // 其他
    public static final String CODE_5="5";


    /**
     反馈内容 字段
     */
    public static final String SUGGESTION_TEXT_KEY="suggestion_text";

    /**
     联系方式问题 字段
     */
    public static final String SUGGESTION_CONTACT_KEY="suggestion_contact";


    /***********************************打印界面-预览文档界面********************************************/
    /**
     预览文档界面 事件
     */
    public static final String PREVIEW_DOC_EVENT ="app-lc-user-previewdoc";


    /**
     model 字段
     */
    public static final String MODEL_KEY="model";
    /**
     sn 字段
     */
    public static final String SN_KEY="sn";
    /**
     connect_type 连接类型 字段
     */
    public static final String CONNECT_TYPE_KEY="connect_type";
    // 局域网
    public static final String CONNECT_TYPE_1="1";
    // ap
    public static final String CONNECT_TYPE_2="2";
    // 互联网
    public static final String CONNECT_TYPE_3="3";
    // 蓝牙
    public static final String CONNECT_TYPE_4="4";

    /**
     error 错误 字段
     */
    public static final String ERROR_KEY="error";

    /**
     device_status 设备状态 字段
     */
    public static final String DEVICE_STATUS_KEY="device_status";

    /**
     error_code 字段
     */
    public static final String ERROR_CODE_KEY="error_code";
    // 无纸
    public static final String CODE_6="6";
    // 纸将尽
    public static final String CODE_7="7";
    // 进纸故障
    public static final String CODE_8="8";
    // 卡纸
    public static final String CODE_9="9";
    // 硒鼓拔出
    public static final String CODE_10="10";


    /*************************************SP261事件***********************************************/
    /**
     设置密码 事件
     */
    public static final String SET_PASSWORD_EVENT="app-sp261-user-setpassword";


    /**
     打开指纹事件 事件
     */
    public static final String BIOMETRIC_EVENT="app-sp261-user-biometric";



    /*************************************设备目录事件**************************************************/
    /**
     设备目录 事件
     */
    public static final String DEVICE_CATALOG_EVENT="app-lc-device-devcatalog";


    /**********************************文件类型*****************************************************/
    /**
     文件类型
     */
    public static final String FILE_TYPE_KEY="file_type";

}
