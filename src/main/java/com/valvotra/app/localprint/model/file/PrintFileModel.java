/*
 * Describes the input of a print job as either a single PDF path or a list of image paths, with a
 * uuid that is set only through its setter.
 */
package com.valvotra.app.localprint.model.file;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印的文件格式
 */
public class PrintFileModel implements Serializable {

    /**
     * 文件类型
     * true：PDF格式
     * false：图片格式
     */
    private boolean isPDF;
    /**
     * 文件路径
     */
    private List<String> filePaths;

    private String uuid;

    /**
     * Leaves isPDF false and filePaths null until the setters run.
     */
    public PrintFileModel() {

    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show here.
     */
    public PrintFileModel(List<String> filePaths) {
        this.isPDF = false;
        this.filePaths = filePaths;
    }

    /**
     * Wraps the single path in a new mutable list and marks the job as PDF, so a model built this
     * way starts with exactly one path.
     */
    public PrintFileModel(String filePath) {
        this.isPDF = true;
        this.filePaths = new ArrayList<>();
        this.filePaths.add(filePath);
    }

    public PrintFileModel(boolean isPDF, List<String> filePaths) {
        this.isPDF = isPDF;
        this.filePaths = filePaths;
    }

    public boolean isPDF() {
        return isPDF;
    }

    public void setPDF(boolean PDF) {
        isPDF = PDF;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
