/*
 * Maps the printer connection states to short codes ("UC", "IC", "EC") with Chinese descriptions,
 * and resolves a code string back to its constant through getByNo.
 */
package com.valvotra.app.localprint.enums.device;

import java.io.Serializable;

/**
 * 打印机状态
 * 未连接/--断开连接
 * 连接中/--查询打印机状态
 * 已连接/--状态以及查询
 */
public enum PrinterConnectStatusEnum implements Serializable {

    /**
     * 未连接--断开连接
     */
    UN_CONNECT("UC","未连接--断开连接"),

    /**
     * 连接中--查询打印机状态
     */
    ING_CONNECT("IC","连接中--查询打印机状态"),

    /**
     * 已连接--状态以及查询
     */
    ED_CONNECT("EC","已连接--状态以及查询");

    private final String no;

    private final String des;

    PrinterConnectStatusEnum(String no,String des){
        this.no=no;
        this.des=des;
    }

    public String getNo() {
        return no;
    }

    public String getDes() {
        return des;
    }

    /**
     * Returns null for null or blank input; otherwise compares exactly, without trimming or case
     * folding, so "EC" gives ED_CONNECT while " EC" or "ec" give null.
     */
    public static PrinterConnectStatusEnum getByNo(String no){
        if (no == null) {
            return null;
        }
        if("".equals(no.trim())){
            return null;
        }
        for(PrinterConnectStatusEnum pcse:PrinterConnectStatusEnum.values()){
            if(pcse.getNo().equals(no)){
                return pcse;
            }
        }
        return null;
    }

}
