/*
 * Page orientation choices (auto, vertical, horizontal) with lowercase codes and Chinese labels,
 * plus a lookup from code to constant.
 */
package com.valvotra.app.localprint.enums.print;

import java.io.Serializable;

/**
 * 文件打印方向
 */
public enum DocumentDirectionEnum  implements Serializable {

    AUTO("auto", "自动识别"),

    VERTICAL("vertical", "纵向"),

    HORIZONTAL("horizontal", "横向");

    private final String code;

    private final String des;

    DocumentDirectionEnum(String code, String des) {
        this.code = code;
        this.des = des;
    }

    public String getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    /**
     * Matches ignoring case, so "HORIZONTAL" gives HORIZONTAL; a null or unknown code falls
     * through the loop and returns null.
     */
    public static DocumentDirectionEnum getByCode(String code){

        for(DocumentDirectionEnum dde:DocumentDirectionEnum.values()){
            if(dde.getCode().equalsIgnoreCase(code)){
                return dde;
            }
        }
        return null;

    }
}
