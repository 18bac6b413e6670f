/*
 * Lists result codes, each pairing a number with a Chinese message. Codes are grouped by range:
 * zero for success and negative values for general failures. The 10000s cover Bluetooth and the
 * 11000s cover iBeacon and the location switch. Higher ranges cover Wi-Fi, network, files,
 * location, vibration, storage, app installation and system version.
 */
package com.valvotra.app.smartoffice.data.bean

/**
 * code is the numeric value and message the text shown for it; the enum's ordinal follows
 * declaration order, not code order.
 */
enum class JsSDKResultCode(val code: Int, val message: String) {

    SUCCESS(0, "成功"),
    NO_REGISTER(-1, "js方法未注册"),
    INNER_ERROR(-2, "系统内部异常"),
    OVAL_ERROR(-3, "请求参数不合法"),
    USER_CANCEL(-4, "请求取消"),
    NET_ERROR(-5, "网络请求错误"),
    UNKNOWN(-6, "未知错误"),
    BLUETOOTH_NOT_INIT(10000, "未初始化蓝牙适配器"),
    BLUETOOTH_NOT_AVAILABLE(10001, "当前蓝牙适配器不可用"),
    BLUETOOTH_NO_DEVICE(10002, "没有找到指定设备"),
    BLUETOOTH_CONNECTION_FAIL(10003, "连接失败"),
    BLUETOOTH_NO_SERVICE(10004, "没有找到指定服务"),
    BLUETOOTH_NO_CHARACTERISTIC(10005, "没有找到指定特征值"),
    BLUETOOTH_CONNECTION_DISCONNECT(10006, "当前连接已断开"),
    BLUETOOTH_PROPERTY_NOT_SUPPORT(10007, "当前特征值不支持此操作"),
    BLUETOOTH_SYSTEM_ERROR(10008, "其余所有系统上报的异常"),
    BLUETOOTH_REFUSE(10009, "用户拒绝打开蓝牙"),
    BLUETOOTH_MANUAL_OPEN(10010, "蓝牙需要手动开启"),
    BLUETOOTH_MANUAL_CLOSE(10011, "蓝牙需要手动关闭"),
    BLUETOOTH_SEND_DATA_ERROR(10012, "数据发送失败"),
    BLUETOOTH_NEED_LOCATION_PERMISSION(10013, "蓝牙扫描需要设备的位置信息"),
    IBEACON_BLUETOOTH_NOT_SUPPORT(11000, "系统或设备不支持"),
    IBEACON_BLUETOOTH_NOT_INIT_FAIL(11001, "蓝牙服务不可用"),
    IBEACON_NEED_LOCATION_PERMISSION(11002, "位置服务不可用"),
    IBEACON_NEED_HAS_SEARCH(11003, "已经开始搜索"),
    IBEACON_NEED_START_SEARCH(11004, "请先开启iBeacon扫描"),
    SYSTEM_LOCATION_CLOSE(11002, "手机定位开关关闭"), WIFI_NOT_OPEN(12000, "wifi未打开"),
    NETWORK_TIME_OUT(13002, "网络请求超时"),
    NETWORK_OTHER_ERROR(13003, "其他网络错误"),
    FILE_IS_NOT_DOWNLOAD(14001, "网络出错"),
    FILE_IS_NOT_EXIST(14002, "文件不存在"),
    LOCATION_PERMISSION_REFUSE(15001, "位置权限未开启"),
    LOCATION_FAIL(15002, "定位失败"),
    CLOSE_VIBRATE(16001, "手机震动功能关闭"),
    FILE_MANAGER_NO_STORAGE(50000, "超出应用缓存上限"),
    NOT_INSTALL(60000, "应用未安装"),
    /**
     * 19001 is declared after 60000, so sorting constants by ordinal does not sort them by code.
     */
    ANDROID_VERSION_TOO_LOW(19001, "当前手机系统版本过低"),
    /**
     * FILE_UNKNOWN_ERROR uses 900012, the only six-digit code, and is distinct from the general
     * UNKNOWN at -6.
     */
    FILE_UNKNOWN_ERROR(900012, "未知错误")
}
