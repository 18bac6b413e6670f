/*
 * Splits a page of given width and height into horizontal bands of rows, with a band size that
 * depends on the sample size. It records the band height, the band count and the height of the
 * last band. The constructor does all the arithmetic; the two maps start empty and are filled or
 * replaced only through their accessors.
 */
package com.valvotra.app.localprint.model.print;

import java.util.Hashtable;
import java.util.Map;

public class TransPaperInfo {

    //采样
    private int sampleSize;

    //页面宽
    private int pageWidth;
    //页面高
    private int pageHeight;

    //块高度
    private int blockHeight;
    //块数
    private int blockNum;
    private Map<Integer, Integer> transBlockMap1 = new Hashtable<Integer, Integer>();
    //块映射
    private Map<Integer, Integer> transBlockMap = new Hashtable<Integer, Integer>();
    //块剩余高
    private int blockSurplusHeight;

    /**
     * Band height is the smaller of (1280*1020/sampleSize/sampleSize)/pageWidth and
     * 256/sampleSize, all in integer division. For example, width 4772, height 7015 and sampleSize
     * 1 give min(273, 256) = 256, so there are 28 bands and the last one has 7015 - 256*27 = 103
     * rows. A sampleSize or pageWidth of 0, or a band height that truncates to 0, throws
     * ArithmeticException.
     */
    public TransPaperInfo(int pageWidth, int pageHeight, int sampleSize) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.sampleSize = sampleSize;

        //块高度
        int blockHeight = Math.min((1280 * 1020 / sampleSize / sampleSize) / pageWidth, 256 / sampleSize);
        // The band count is pageHeight divided by blockHeight, rounded up. When the division is
        // exact, the last band is a full blockHeight rather than 0.
        this.blockHeight = blockHeight;
        //块数
        blockNum = (pageHeight % blockHeight) == 0 ? pageHeight / blockHeight : pageHeight / blockHeight + 1;
        //块剩余高
        blockSurplusHeight = pageHeight - blockHeight * (blockNum - 1);
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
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

    public int getBlockNum() {
        return blockNum;
    }

    public void setBlockNum(int blockNum) {
        this.blockNum = blockNum;
    }

    public Map<Integer, Integer> getTransBlockMap1() {
        return transBlockMap1;
    }

    public void setTransBlockMap1(Map<Integer, Integer> transBlockMap1) {
        this.transBlockMap1 = transBlockMap1;
    }

    public Map<Integer, Integer> getTransBlockMap() {
        return transBlockMap;
    }

    public void setTransBlockMap(Map<Integer, Integer> transBlockMap) {
        this.transBlockMap = transBlockMap;
    }

    public int getBlockHeight() {
        return blockHeight;
    }

    public void setBlockHeight(int blockHeight) {
        this.blockHeight = blockHeight;
    }

    public int getBlockSurplusHeight() {
        return blockSurplusHeight;
    }

    public void setBlockSurplusHeight(int blockSurplusHeight) {
        this.blockSurplusHeight = blockSurplusHeight;
    }
}
