/*
 * Holds the intent extra keys and fragment id that UiKitContentActivity and EditNameFragment use
 * to request and return name edits.
 */
package com.valvotra.app.uikit;

public class IntentKeys {

    /** 请求跳转至哪个Fragment */
    public static final String KEY_FRAGMENT = "key_fragment";

    /** 编辑类型 */
    public static final String KEY_EDITOR_TYPE = "key_editor_type";

    /** 编辑名称: 名称编辑、手机编辑、公司名称编辑 */
    public static final String KEY_EDIT_NAME = "key_edit_name";

    /** 名称编辑*/
    public static final int FRAGMENT_EDIT_NAME = 0;
}
