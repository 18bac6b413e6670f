/*
 * Streams a file into an OkHttp request in 8 KB reads and reports percent progress to an optional
 * listener, tagging each report with the given path.
 */
package com.valvotra.app.http.model;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.FileInputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file as a request body that reports how much of it has been written to the connection.
 */
public class UploadFileRequestBody extends RequestBody {

    private static final int SEGMENT = 8 * 1024;

    private final File file;
    private final UpLoadProgressListener listener;
    private final String path;

    public UploadFileRequestBody(File file, UpLoadProgressListener listener, String path) {
        this.file = file;
        this.listener = listener;
        this.path = path;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() {
        // Serves both as the Content-Length and as the 100% mark in writeTo; a missing file
        // reports 0.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[SEGMENT];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                sink.write(buffer, 0, n);
                done += n;
                // Integer percent of bytes written: for example, 20480 of 81920 bytes gives 25. An
                // empty file counts as 100 so that the division never runs with zero.
                int percent = total > 0 ? (int) (done * 100 / total) : 100;
                // Reports only when the whole percent changes, so even a large file makes at most
                // 101 calls instead of one per read.
                if (listener != null && percent != lastPercent) {
                    lastPercent = percent;
                    listener.onProgress(percent, path);
                    listener.onDetailProgress(percent, done, total, path);
                }
            }
        }
    }
}
