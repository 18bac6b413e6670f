package com.valvotra.app.http.model;

/**
 * Progress of a download, posted on the RxBus as the bytes arrive: how many are read of how many.
 */
public class DownloadBean {
    private final long total;
    private final long bytesReaded;

    public DownloadBean(long total, long bytesReaded) {
        this.total = total;
        this.bytesReaded = bytesReaded;
    }

    /** Length of the whole file, or -1 when the server did not say. */
    public long getTotal() {
        return total;
    }

    public long getBytesReaded() {
        return bytesReaded;
    }
}
