/*
 * Turns a paper size and a resolution into dot counts for the whole sheet, its margin offsets, the
 * printable page inside the margins and an inner page with its own offsets. Each constructor
 * computes all of these once. The setters change one field each and recompute nothing, so the
 * caller must set any dependent values.
 */
package com.valvotra.app.localprint.model.print;

import app.print.paper.PaperSpec;

public class PaperInfo {

    //打印DPI
    private int dpi;
    //纸张数据
    private PaperSpec.PaperSize paperData;
    //纸张宽
    private int paperWidth;
    //纸张高
    private int paperHeight;
    //纸张X偏移
    private int paperOffWidth;
    //纸张Y偏移
    private int paperOffHeight;

    //页面宽
    private int pageWidth;
    //页面高
    private int pageHeight;

    //内部页面宽
    private int pageWidthI;
    //内部页面高
    private int pageHeightI;
    //内部页面X偏移
    private int pageOffWidthI;
    //内部页面Y偏移
    private int pageOffHeightI;

    /**
     * Multiplies the PaperSize width, height and margins by dpi and truncates each result, so
     * those sizes are read as inches. With isBorderless the margins stay 0 and the page equals the
     * sheet. Otherwise a margin of 0.25 at 600 dpi, for example, gives 150 dots per side and a
     * page 300 dots narrower than the sheet.
     */
    public PaperInfo(PaperSpec.PaperSize paperData, int dpi, boolean isBorderless) {
        this.dpi = dpi;
        this.paperData = paperData;

        paperWidth = (int)(paperData.getSize().getWidth() * dpi);
        paperHeight = (int)(paperData.getSize().getHeight() * dpi);

        int paperXMargin = 0;
        int paperYMargin = 0;
        if (!isBorderless) {
            paperXMargin = (int) (paperData.getMargin().getWidth()*dpi);
            paperYMargin = (int) (paperData.getMargin().getHeight()*dpi);
        }
        paperOffWidth = paperXMargin;
        paperOffHeight = paperYMargin;

        pageWidth = paperWidth - paperXMargin * 2;
        pageHeight = paperHeight - paperYMargin * 2;

        pageWidthI = pageWidth;
        pageHeightI = pageHeight;

        // This always works out to exactly the margin, because the inner page starts equal to the
        // page.
        pageOffWidthI = (paperWidth - pageWidthI) / 2;
        pageOffHeightI = (paperHeight - pageHeightI) / 2;
    }

    /**
     * Sizes are divided by 25.4 before scaling, so they are read as millimetres, and paperData
     * stays null. For example, 210 x 297 at 600 dpi gives 126000/25.4 = 4960 by 178200/25.4 = 7015
     * dots.
     */
    public PaperInfo(int widthIn, int heightIn, int dpi, boolean isBorderless) {
        this.dpi = dpi;
        paperWidth = (int)(widthIn*dpi/25.4F);
        paperHeight = (int)(heightIn*dpi/25.4F);

        if (!isBorderless) {
            // The same fixed margin, dpi * 0.1574 truncated, goes on both axes. That is 94 dots at
            // 600 dpi, which leaves a 4772 x 6827 page in the example above.
            paperOffHeight = paperOffWidth = (int)(dpi * 0.1574F);
        }

        pageWidth = paperWidth - paperOffWidth * 2;
        pageHeight = paperHeight - paperOffHeight * 2;

        pageWidthI = pageWidth;
        pageHeightI = pageHeight;

        pageOffWidthI = (paperWidth - pageWidthI) / 2;
        pageOffHeightI = (paperHeight - pageHeightI) / 2;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public PaperSpec.PaperSize getPaperData() {
        return paperData;
    }

    public void setPaperData(PaperSpec.PaperSize paperData) {
        this.paperData = paperData;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public int getPaperHeight() {
        return paperHeight;
    }

    public void setPaperHeight(int paperHeight) {
        this.paperHeight = paperHeight;
    }

    public int getPaperOffWidth() {
        return paperOffWidth;
    }

    public void setPaperOffWidth(int paperOffWidth) {
        this.paperOffWidth = paperOffWidth;
    }

    public int getPaperOffHeight() {
        return paperOffHeight;
    }

    public void setPaperOffHeight(int paperOffHeight) {
        this.paperOffHeight = paperOffHeight;
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public void setPageHeight(int pageHeight) {
        this.pageHeight = pageHeight;
    }

    public int getPageWidthI() {
        return pageWidthI;
    }

    public void setPageWidthI(int pageWidthI) {
        this.pageWidthI = pageWidthI;
    }

    public int getPageHeightI() {
        return pageHeightI;
    }

    public void setPageHeightI(int pageHeightI) {
        this.pageHeightI = pageHeightI;
    }

    public int getPageOffWidthI() {
        return pageOffWidthI;
    }

    public void setPageOffWidthI(int pageOffWidthI) {
        this.pageOffWidthI = pageOffWidthI;
    }

    public int getPageOffHeightI() {
        return pageOffHeightI;
    }

    public void setPageOffHeightI(int pageOffHeightI) {
        this.pageOffHeightI = pageOffHeightI;
    }
}
