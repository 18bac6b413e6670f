/*
 * Carries the remaining levels for one colour of a cartridge, each kept as a string exactly as
 * set, with no parsing or range check; Cartridge holds a list of these in its colors field.
 */
package com.valvotra.app.access.common.model.entity;

import java.io.Serializable;

public class PrinterColorInfo implements Serializable {
    private String color;//参考墨盒颜色
    /**
     * These levels are kept as text, so any numeric meaning or unit is left to whoever reads them.
     */
    private String tonerRemain;//碳粉余量
    private String drumRemain;//硒鼓余量
    private String wasteRemain;//废粉余量

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTonerRemain() {
        return tonerRemain;
    }

    public void setTonerRemain(String tonerRemain) {
        this.tonerRemain = tonerRemain;
    }

    public String getDrumRemain() {
        return drumRemain;
    }

    public void setDrumRemain(String drumRemain) {
        this.drumRemain = drumRemain;
    }

    public String getWasteRemain() {
        return wasteRemain;
    }

    public void setWasteRemain(String wasteRemain) {
        this.wasteRemain = wasteRemain;
    }
}
