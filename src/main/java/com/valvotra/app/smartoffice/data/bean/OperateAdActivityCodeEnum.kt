/*
 * Maps app pages that can show operational ads to their string codes and Chinese labels.
 */
package com.valvotra.app.smartoffice.data.bean

enum class OperateAdActivityCodeEnum(val code: String, val desc: String) {
    OPEN_SCREEN("eplus_app_open_screen", "开屏界面"),
    HOME_PAGE("eplus_app_home", "首页"),
    MINE_PAGE("eplus_app_mine", "我的"),
    ALL_DEVICE_PAGE("eplus_app_all_device", "全部设备");
}
