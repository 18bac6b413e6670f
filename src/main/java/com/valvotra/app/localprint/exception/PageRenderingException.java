/*
 * Checked exception carrying the number of the page whose rendering failed, together with the
 * underlying cause.
 */
package com.valvotra.app.localprint.exception;

public class PageRenderingException extends Exception {
    private final int page;

    public PageRenderingException(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
