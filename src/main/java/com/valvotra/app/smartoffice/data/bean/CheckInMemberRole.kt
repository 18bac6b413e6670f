/*
 * Maps each check-in member role to an integer code, 1 through 8, and a Chinese label.
 */
package com.valvotra.app.smartoffice.data.bean

enum class CheckInMemberRole(val code: Int, val desc: String) {

    CREATER(1, "创建者"),

    SU(2, "超级管理员"),

    DEVICE_ADMIN(3, "设备管理员"),

    CHECKIN_ADMIN(4, "考勤管理员"),

    DOOR_ADMIN(5, "门禁管理员"),

    MEMBER_ADMIN(6, "人事管理员"),

    VISITOR_ADMIN(7, "访客管理员"),

    VISITOR(8, "访客前台")

}
