/*
 * Defines the result codes a bridge call can report, each pairing an int code with an internal
 * description and an outward description. Constants are grouped by feature in numeric bands
 * (bluetooth 10000s, iBeacon 11000s, network 13000s, file-related 90000s and up), and getByCode
 * maps a numeric code back to its constant by scanning every value.
 */
package com.valvotra.app.jsbridge.entity.enums;

public enum JsSDKResultCode {

    // 通用错误码
    SUCCESS(0, "成功","成功"),
    INNER_ERROR(-2, "系统内部异常", "系统内部异常"),
    /**
     * The only constant whose description and outDescription differ, so code showing one text or
     * the other gives different wording only for this error.
     */
    OVAL_ERROR(-3, "请求参数不合法", "请求参数缺失"),
    USER_CANCEL(-4, "请求取消", "请求取消"),
    NETWORK_ERROR(-5, "网络请求错误", "网络请求错误"),
    UNKNOWN_ERROR(-6, "未知错误", "未知错误"),

    // 10000 - 10013 蓝牙工具错误码
    BLUETOOTH_NOT_INIT_FAIL(10000, "未初始化蓝牙适配器","未初始化蓝牙适配器"),
    BLUETOOTH_NOT_AVAILABLE_FAIL(10001, "当前蓝牙适配器不可用","当前蓝牙适配器不可用"),
    BLUETOOTH_NO_DEVICE_FAIL(10002, "没有找到指定设备","没有找到指定设备"),
    BLUETOOTH_NO_CONNECTION_FAIL(10003, "连接失败","连接失败"),
    BLUETOOTH_NO_SERVICE_FAIL(10004, "没有找到指定服务","没有找到指定服务"),
    BLUETOOTH_NO_CHARACTERISTIC_FAIL(10005, "没有找到指定特征值","没有找到指定特征值"),
    BLUETOOTH_CONNECTION_DISCONNECT_FAIL(10006, "当前连接已断开","当前连接已断开"),
    BLUETOOTH_PROPERTY_NOT_SUPPORT_FAIL(10007, "当前特征值不支持此操作","当前特征值不支持此操作"),
    BLUETOOTH_SYSTEM_ERROR(10008, "其余所有系统上报的异常","其余所有系统上报的异常"),
    BLUETOOTH_REFUSE(10009, "用户拒绝打开蓝牙","用户拒绝打开蓝牙"),
    BLUETOOTH_MANUAL_OPEN(10010, "蓝牙需要手动开启","蓝牙需要手动开启"),
    BLUETOOTH_MANUAL_CLOSE(10011, "蓝牙需要手动关闭","蓝牙需要手动关闭"),
    BLUETOOTH_SEND_DATA_ERROR(10012, "数据发送失败","数据发送失败"),
    BLUETOOTH_NEED_LOCATION_PERMISSION(10013, "蓝牙扫描需要设备的位置信息","蓝牙扫描需要设备的位置信息"),

    // iBeacon 蓝牙工具错误码
    IBEACON_BLUETOOTH_NOT_SUPPORT(11000, "系统或设备不支持","系统或设备不支持"),
    IBEACON_BLUETOOTH_NOT_INIT_FAIL(11001, "蓝牙服务不可用","蓝牙服务不可用"),
    IBEACON_NEED_LOCATION_PERMISSION(11002, "位置服务不可用","位置服务不可用"),
    IBEACON_NEED_START_SEARCH(11004, "请先开启iBeacon扫描","请先开启iBeacon扫描"),

    // 12000 wifi 连接错误码
    WIFI_NOT_OPEN(12000, "wifi未打开","wifi未打开"),

    // 13001 - 13003 网络请求错误码
    NETWORK_TIME_OUT(13002, "网络请求超时","网络请求超时"),
    /**
     * Declared after 13002, so declaration order (ordinal) does not follow numeric order here;
     * compare getCode() values rather than ordinals when ordering codes.
     */
    NO_NETWORK(13001, "无网络","无网络"),
    NETWORK_OTHER_ERROR(13003, "其他网络错误","其他网络错误"),

    // 下载错误码
    FILE_IS_NOT_DOWNLOAD(14001, "网络出错","网络出错"),
    FILE_IS_NOT_EXIST(14002, "文件不存在","文件不存在"),
    CAMERA_PERMISSION_REFUSE(14005, "相机权限未开启","相机权限未开启"),

    // 定位错误码
    GET_LOCATION_PERMISSION_REFUSE(15001, "位置权限未开启","位置权限未开启"),
    GET_LOCATION_RESULT_FAIL(15002, "定位失败","定位失败"),

    // 震动
    CLOSE_VIBRATE(16001, "手机震动功能关闭","手机震动功能关闭"),

    //19001 - 19001 安卓系统版本
    ANDROID_VERSION_TOO_LOW(19001, "当前手机系统版本过低","当前手机系统版本过低"),

    // 40000 - 40002 云十一组织架构 bridge 错误返回码
    ORGANIZATION_BIND_APP_FAIL(40000, "组织绑定应用失败","组织绑定应用失败"),
    ORGANIZATION_ADD_USER_PERMISSION_DENIED(40001, "无权限添加人员","无权限添加人员"),
    ORGANIZATION_NOT_OPEN_FRAMEWORK(40002, "企业未开启企业架构","企业未开启企业架构"),

    //50000 - 50000 文件管理
    FILE_MANAGERNO_STORAGE_SPACE_MAX(50000, "超出应用缓存上限","超出应用缓存上限"),
    
    //60000 分享
    SHARE_FAILED(60000, "分享失败","分享失败"),

    //70000 上传文件限制
    FILE_UPLOAD_SIZE_LIMIT(70000, "上传文件大于50M","上传文件大于50M"),

    // 文件相关网盘错误码
    FILE_CAN_NOT_BE_PRINT(90001, "文件类型不支持打印","文件类型不支持打印"),
    FILE_USER_NOT_LOGIN(90002, "用户未登录","用户未登录"),
    FILE_PATH_INVALIDATE(90003, "无效链接","无效链接"),
    FILE_NEED_PASSWORD(90004, "需要打开密码","需要打开密码"),
    FILE_NEED_MODIFY_PASSWORD(90005, "需要输入修改密码","需要输入修改密码"),
    FILE_PASSWORD_ERROR(90006, "密码错误","密码错误"),
    FILE_COOPERATOR_FULL(90007, "协作成员已满","协作成员已满"),
    FILE_OPEN_FAILED(90008, "打开失败","打开失败"),
    FILE_SERVER_ERROR(90009, "服务不可用，一般不提示给用户，静默重试","服务不可用，一般不提示给用户，静默重试"),
    FILE_IN_CHECKING(900010, "链接文档审核中","链接文档审核中"),
    FILE_FORBIDDEN_ACCESS(900011, "文件已被禁止访问","文件已被禁止访问"),
    FILE_UNKNOWN_ERROR(900012, "未知错误","未知错误"),

    /**
     * The lone semicolon closes the constant list, leaving every entry ending in a comma so a new
     * code can be appended above without touching its neighbour.
     */
    ;

    private final int code;
    private final String description;
    /**
     * Second text, returned by getOutDescription; equals description for every constant except
     * OVAL_ERROR.
     */
    private final String outDescription;

    JsSDKResultCode(int code, String description, String outDescription) {
        this.code = code;
        this.description = description;
        this.outDescription = outDescription;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getOutDescription() {
        return outDescription;
    }

    /**
     * Returns the constant whose code equals value, checking each constant in declaration order;
     * every code in the list is distinct, so at most one matches, e.g. 13001 yields NO_NETWORK,
     * while an unlisted value such as 13000 or 1 yields null.
     */
    public static JsSDKResultCode getByCode(int value) {
        for (JsSDKResultCode code : values()) {
            if (code.getCode() == value) {
                return code;
            }
        }
        return null;
    }

}
