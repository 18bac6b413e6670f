package com.valvotra.app.localprint.model.print;

import com.valvotra.app.localprint.enums.print.StrategyNoEnum;

/**
 * How pages are merged onto one sheet (N-up): the sheet is cut into widthNum x heightNum cells of
 * the strategy, and each source page is drawn into one cell of picWidth x picHeight pixels.
 */
public class MergePageInfo {
    private final int pageWidth;
    private final int pageHeight;
    private final StrategyNoEnum strategyNo;
    private final int picWidth;
    private final int picHeight;

    public MergePageInfo(int pageWidth, int pageHeight, StrategyNoEnum strategyNo) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.strategyNo = strategyNo == null ? StrategyNoEnum.ONE : strategyNo;
        this.picWidth = pageWidth / this.strategyNo.getWidthNum();
        this.picHeight = pageHeight / this.strategyNo.getHeightNum();
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public StrategyNoEnum getStrategyNo() {
        return strategyNo;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }
}
