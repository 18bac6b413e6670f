/*
 * Enumerates ad display placements as lowercase codes with Chinese labels.
 */
package com.valvotra.app.smartoffice.data.bean

enum class OperateAdSceneEnum(val code: String, val desc: String) {
    BANNER("banner", "横幅"),
    LOADING("loading", "开屏位"),
    POPUP("popup", "弹窗"),
    MODAL("modal", "悬浮窗");
}
