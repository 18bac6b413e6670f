package com.valvotra.app.http.model;

/**
 * Progress of a download, posted on the RxBus as the bytes arrive: how many are read of how many,
 * and whether it failed.
 */
public class DownloadBean {
    private final long total;
    private final long bytesReaded;
    private final boolean failed;

    public DownloadBean(long total, long bytesReaded) {
        this(total, bytesReaded, false);
    }

    public DownloadBean(long total, long bytesReaded, boolean failed) {
        this.total = total;
        this.bytesReaded = bytesReaded;
        this.failed = failed;
    }

    /** Length of the whole file, or -1 when the server did not say. */
    public long getTotal() {
        return total;
    }

    public long getBytesReaded() {
        return bytesReaded;
    }

    /** True for the last event of a download that stopped on an error; its partial file is deleted. */
    public boolean isFailed() {
        return failed;
    }
}
