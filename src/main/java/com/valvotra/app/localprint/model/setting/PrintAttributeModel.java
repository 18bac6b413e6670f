/*
 * Holds one print job's attributes as plain strings, numbers and one direction enum. The defaults
 * describe a vertical, one-copy, black, A4 plain-paper job at 600 dpi with duplex mode 0, starting
 * at page 1. The class is Serializable, so every field, including bwType and print_page_order,
 * goes through Java serialization. Renaming or retyping a field can make data serialized before
 * the change unreadable.
 */
package com.valvotra.app.localprint.model.setting;

import com.valvotra.app.localprint.enums.print.DocumentDirectionEnum;

import java.io.Serializable;

public class PrintAttributeModel implements Serializable {

    private DocumentDirectionEnum printDirection = DocumentDirectionEnum.VERTICAL;
    private Integer printStartPage = 1;
    /**
     * Has no default and stays null until set, so readers must handle a missing end page.
     */
    private Integer printEndPage;
    /**
     * "plain" and "A4" are the same strings that PrintSettingModel.Builder uses by default for
     * mediaType and paperSize.
     */
    private String paperType = "plain";
    private String paperSize = "A4";
    private String printColor = "black";
    private boolean printWhole = true;
    /**
     * Uses the numbering that PrintSettingModel.Builder.duplexMode accepts, where 0, 1 and 2
     * select SIMPLEX, DUPLEXSIDE and DUPLEXTOP.
     */
    private int duplexMode = 0;
    private int printDpi = 600;
    /**
     * "normal" is also the default quality code in PrintSettingModel.Builder.
     */
    private String printQuality = "normal";
    private boolean isBorderless = false;
    /**
     * Boxed like printStartPage and bwType, so setCopies(null) is accepted and getCopies can then
     * return null.
     */
    private Integer copies = 1;

    public Integer getBwType() {
        return bwType;
    }

    public void setBwType(Integer bwType) {
        this.bwType = bwType;
    }

    /**
     * Defaults to 0. It is declared after its accessors but is initialized with the other fields
     * when an instance is created.
     */
    private Integer bwType = 0;


    public int getDuplexMode() {
        return duplexMode;
    }

    public void setDuplexMode(int duplexMode) {
        this.duplexMode = duplexMode;
    }

    public int getPrintDpi() {
        return printDpi;
    }

    public void setPrintDpi(int printDpi) {
        this.printDpi = printDpi;
    }

    public DocumentDirectionEnum getPrintDirection() {
        return printDirection;
    }

    public void setPrintDirection(DocumentDirectionEnum printDirection) {
        this.printDirection = printDirection;
    }

    public Integer getPrintStartPage() {
        return printStartPage;
    }

    public void setPrintStartPage(Integer printStartPage) {
        this.printStartPage = printStartPage;
    }

    public Integer getPrintEndPage() {
        return printEndPage;
    }

    public void setPrintEndPage(Integer printEndPage) {
        this.printEndPage = printEndPage;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(String paperSize) {
        this.paperSize = paperSize;
    }

    public String getPrintColor() {
        return printColor;
    }

    public void setPrintColor(String printColor) {
        this.printColor = printColor;
    }

    public boolean isPrintWhole() {
        return printWhole;
    }

    public void setPrintWhole(boolean printWhole) {
        this.printWhole = printWhole;
    }

    public String getPrintQuality() {
        return printQuality;
    }

    public void setPrintQuality(String printQuality) {
        this.printQuality = printQuality;
    }

    public boolean isBorderless() {
        return isBorderless;
    }

    public void setBorderless(boolean borderless) {
        isBorderless = borderless;
    }

    public Integer getCopies() {
        return copies;
    }

    public void setCopies(Integer copies) {
        this.copies = copies;
    }

    @Override
    public String toString() {
        return "PrintAttributeModel{" +
                "printDirection=" + printDirection +
                ", printStartPage=" + printStartPage +
                ", printEndPage=" + printEndPage +
                ", paperType='" + paperType + '\'' +
                ", paperSize='" + paperSize + '\'' +
                ", printColor='" + printColor + '\'' +
                ", printWhole=" + printWhole +
                ", duplexMode=" + duplexMode +
                ", printDpi=" + printDpi +
                ", printQuality='" + printQuality + '\'' +
                ", isBorderless=" + isBorderless +
                ", copies=" + copies +
                '}';
    }

    /** Page order of the job, "asc" (first to last) or "desc". */
    private String print_page_order = "asc";

    public String getPrint_page_order() {
        return print_page_order;
    }

    public void setPrint_page_order(String print_page_order) {
        this.print_page_order = print_page_order;
    }
}
