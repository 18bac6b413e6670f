/*
 * A plain mutable holder that carries a list of file paths, a PDF flag and a uid string through
 * getters and setters, with no validation or defaults beyond Java's null and false.
 */
package com.valvotra.app.comm.entity.print;

import java.util.List;

public class PrintModel {

    private List<String> filePaths;
    private boolean      isPDF;
    private String       uid;

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public boolean isPDF() {
        return isPDF;
    }

    /**
     * The setter and getter for the flag are named setPDF and isPDF, so any bean-style mapping
     * will see the property as "PDF".
     */
    public void setPDF(boolean PDF) {
        isPDF = PDF;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
