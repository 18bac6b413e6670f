/*
 * Lists job failure kinds, each with a numeric string code, an internal message and a user-facing
 * message; the leading digit groups them into reading, conversion, sending, cancellation and
 * disconnection errors, and getByCode turns a code into the internal message.
 */
package com.valvotra.app.localprint.enums.exception;

public enum JobErrorEnum {

    //文件读取失败
    FILE_READ_FAIl("1000", "文件读取失败","文件格式不支持！"),

    //文件读取格式错误，没有获取到read
    FILE_FORMAT_FAIl("1001", "文件格式错误","文件格式不支持！"),

    //系统内存不足
    OUT_MEMORY_ERROR("1002", "系统内存不足","系统内存不足！"),

    //分单元格处理时,存在图片Error
    IMAGE_MERGE_ERROR("2000", "图片合并错误","文件格式解析错误！"),

    //分单元格处理时,转pdf时，存在io错误
    PDF_CONVERT_ERROR("2001", "pdf转换失败","文件格式解析错误！"),

    //图片转换失败
    IMAGE_CONVERT_ERROR("2002", "image转换失败","文件格式解析错误！"),

    //文件转换失败
    FILE_CONVERT_ERROR("2003", "pdf转换失败","文件格式解析错误！"),

    //发送文件不存在
    SEND_FILE_NOT_EXIST("3000", "文件不存在或者读取超时","文件格式不支持！"),

    //发送文件异常
    SEND_FILE_UNKONW_ERROR("3001", "发送未知错误","文件发送错误！"),

    //无法连接打印机
    SEND_FILE_CONNECTION_FAIL("3002", "无法连接打印机","无法连接打印机！"),

    //任务取消
    SEND_CANCEL("4000", "发送取消","文件格式不支持！"),

    //连接断开
    CONNETION_BREAK("5000", "连接断开","打印机连接断开！");

    private final String code;
    private final String msg;
    /**
     * User-facing text; several constants share the same wording, so it does not identify a single
     * error.
     */
    private final String outMsg;

    public String getCode() {
        return code;
    }

    public String getOutMsg() {
        return outMsg;
    }

    JobErrorEnum(String code, String msg, String outMsg){
        this.code=code;
        this.msg=msg;
        this.outMsg=outMsg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the internal message, not the constant or outMsg; matching ignores case, and a null
     * or unknown code yields null, e.g. "2001" gives "pdf转换失败".
     */
    public static String getByCode(String code){

        for(JobErrorEnum jee:JobErrorEnum.values()){
            if(jee.getCode().equalsIgnoreCase(code)){
                return jee.getMsg();
            }
        }

        return null;

    }

}
