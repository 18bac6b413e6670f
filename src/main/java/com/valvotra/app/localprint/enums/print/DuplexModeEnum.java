/*
 * Duplex settings keyed by an int (0 for single-sided, 1 and 2 for the two binding edges), each
 * carrying two Chinese descriptions; getByNo maps the int back to its constant.
 */
package com.valvotra.app.localprint.enums.print;

import java.io.Serializable;

/**
 * DuplexModeEnum
 * <p>双面打印枚举
 */
public enum DuplexModeEnum implements Serializable {


    SIMPLEX(0, "单面打印","单面打印"),

    /**
     * 短边装订
     */
    DUPLEXTOP(1, "短边装订","水平绑定"),

    /**
     * 长边装订
     */
    DUPLEXSIDE(2, "长边装订","垂直绑定");


    private final int no;

    public int getNo() {
        return no;
    }

    public String getDes() {
        return des;
    }

    private final String des;

    DuplexModeEnum(int no,String des,String inDes){
        this.no=no;
        this.des=des;
        this.inDes=inDes;
    }

    public String getInDes() {
        return inDes;
    }

    private final String inDes;

    /**
     * Linear scan over the three constants; any number other than 0, 1 or 2, for example 3,
     * returns null.
     */
    public static DuplexModeEnum getByNo(int no){
        for(DuplexModeEnum dme : DuplexModeEnum.values() ){
            if(dme.getNo() == no ){
                return dme;
            }
        }
        return null;
    }
}
