/*
 * Enumerates print-service result codes, from success through unknown and parsing errors to file
 * download, parse, image and PDF failures, each pairing a code with a Chinese description.
 * getByCode finds the constant whose current code string equals the input.
 */
package com.valvotra.app.localprint.enums.exception;

/**
 * 打印服务异常代码枚举
 */
public enum  PrintServerExceptionCodeEnum {


    /**
     * 成功
     */
    SUCCESS(  "PSE000000", "成功"),

    /**
     * 未知异常
     */
    UNKNOW_EXCEPTON ( "PSE000001" , "未知异常"),

    /**
     * 数据解析异常
     */
    DATA_SYNTAX_EXCEPTON ( "PSE000002" , "数据解析异常"),







    /**
     * 文件下载失败
     */
    FILE_TEMP_TYR_TIMES_OUT ( "500000" , "文件下载失败"),

    /**
     * 文件解析错误
     */
    FILE_PARSE_ERROR        ( "500100","文件解析错误"),

    /**
     * 图片读取错误
     */
    IMAGE_READ_ERROR        ( "500101","图片读取错误"),

    /**
     * 文件复制失败
     */
    FILE_COPY_ERROR   ( "500102","文件复制失败"),

    /**
     * 图片处理失败
     */
    IMGAE_HANDLE_ERROR ( "500200" ,"图片处理失败" ),

    /**
     * 图片合并失败
     */
    IMGAE_MERGET_ERROR ( "500201"  ,"图片合并失败"),

    /**
     * PDF读取页数失败
     */
    PDF_PAGE_READ_ERROR ("500300"  ,"pdf读取页数失败"),


    /**
     * 组装报文等待文件转换超时
     */
    BW_WAIT_FILE_TIME_OUT_ERROR ("500400"  ,"组装报文等待文件转换超时");



    /**
     * Not final and changeable through the setters, so a change here is seen by every holder of
     * the constant for the life of the enum class.
     */
    private String no;
    private String des;
    PrintServerExceptionCodeEnum( String no, String des ){
        this.no = no;
        this.des = des;
    }


    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Exact, case-sensitive comparison against getNo(); null or an unmatched code returns null,
     * and after setNo the old code no longer resolves.
     */
    public static PrintServerExceptionCodeEnum getByCode(String code){
        if(code==null){
            return null;
        }
        for(PrintServerExceptionCodeEnum psece : PrintServerExceptionCodeEnum.values() ){
            if(psece.getNo().equals(code)){
                return psece;
            }
        }
        return null;
    }
}
