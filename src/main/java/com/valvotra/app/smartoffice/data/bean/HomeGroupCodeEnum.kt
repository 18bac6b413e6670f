/*
 * Pairs each group code string with a display description; the codes differ in letter case, for
 * example "KQ" versus "bgdy".
 */
package com.valvotra.app.smartoffice.data.bean

enum class HomeGroupCodeEnum(val code: String, val desc: String) {
    KQ("KQ", "智能考勤"),
    QD("QD", "签到机"),
    BGDY("bgdy","智慧打印"),
    MEETING("meeting","智能会议"),
    SECURITY("security","安防监控"),
    PERSONPRINT("personprint","个性打印"),
    PAYMENT("payment","收银支付"),
    MJ("MJ","智能门禁"),
    CHECKIN("CHECKIN","综合签到"),
}
