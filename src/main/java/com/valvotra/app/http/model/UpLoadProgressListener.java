package com.valvotra.app.http.model;

/**
 * Progress of a file being sent (or fetched): a percentage, and the byte counts behind it.
 */
public interface UpLoadProgressListener {

    /** progress 0–100 of the file at path. */
    void onProgress(int progress, String path);

    /** percent 0–100, bytes done and bytes in all, of the file at path. */
    void onDetailProgress(long percent, long completeSize, long allSize, String path);
}
