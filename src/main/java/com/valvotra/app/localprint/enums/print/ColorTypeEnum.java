/*
 * Print colour modes, black-and-white or colour, each with a code and a Chinese label; getByCode
 * resolves a code string to its constant.
 */
package com.valvotra.app.localprint.enums.print;

import java.io.Serializable;

public enum ColorTypeEnum implements Serializable {

    //全黑白打印
    BLACK("BLACK", "黑白"),

    //彩色打印
    CMYK("CMYK", "彩色");


    private final String code;

    public String getCode() {
        return code;
    }

    ColorTypeEnum(String code,String msg){
        this.code=code;
        this.msg=msg;
    }

    private final String msg;

    public String getMsg() {
        return msg;
    }

    /**
     * Case-insensitive, so "cmyk" gives CMYK; null or unknown codes give null.
     */
    public static ColorTypeEnum getByCode(String code){
        for(ColorTypeEnum cte:ColorTypeEnum.values()){
            if(cte.getCode().equalsIgnoreCase(code)){
                return cte;
            }
        }
        return null;
    }

}
