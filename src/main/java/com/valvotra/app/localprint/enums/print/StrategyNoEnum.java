/*
 * Layout strategies that put several pages on one sheet side, each a grid of widthNum by heightNum
 * cells; getTotalNum multiplies the two, and both getByCode overloads resolve a strategy from its
 * code as text or as a number.
 */
package com.valvotra.app.localprint.enums.print;

import java.io.Serializable;

public enum StrategyNoEnum  implements Serializable {


    ONE("1", 1, 1, "单面单页"),
    TWO("2", 1, 2, "单面双页"),
    FOUR("4", 2, 2,"单面四页"),
    SIX("6", 2, 3, "单面六页"),
    EIGHT("8", 2, 4, "单面八页"),
    NINE("9", 3, 3, "单面九页");

    //策略编码:"1","2","4","6","8","9"
    private final String code;

    //横向页数
    private final int widthNum;

    //策略描述
    private final String des;

    //纵向页数
    private final int heightNum;

    public String getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public int getWidthNum() {
        return widthNum;
    }

    public int getHeightNum() {
        return heightNum;
    }

    // 总页数=横*纵
    public int getTotalNum(){
        // For every constant this product equals the number in its code, e.g. SIX is 2 by 3,
        // giving 6.
        return heightNum*widthNum;
    }

    StrategyNoEnum (String code,int widthNum,int heightNum,String des){
        this.code=code;
        this.widthNum=widthNum;
        this.des=des;
        this.heightNum=heightNum;
    }

    public  static StrategyNoEnum getByCode(String code){
        if(code==null){
            return null;
        }
        for(StrategyNoEnum sne:StrategyNoEnum.values()){
            if(sne.getCode().equals(code)){
                return sne;
            }
        }
        return null;
    }

    /**
     * Converts the number to its decimal string and reuses exact matching, so 9 gives NINE while 3
     * or 5 give null.
     */
    public  static StrategyNoEnum getByCode(Integer integer){
        if(integer==null){
            return null;
        }
        for(StrategyNoEnum sne:StrategyNoEnum.values()){
            if(sne.getCode().equals(""+integer)){
                return sne;
            }
        }
        return null;
    }


}
