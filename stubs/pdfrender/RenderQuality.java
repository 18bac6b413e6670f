// Stand-in for the PDF viewer library that the app bundles under an anonymised name (partly in the
// first commit as com.zenrobex.pdfviewer; not served by any registry), under the app's renamed
// package with the caller's names (the real ones cannot be told from the callers).
// The width, in pixels, that pages are rendered at.
package pdfrender;

public enum RenderQuality {
    QUALITY_720(720), QUALITY_1080(1080), QUALITY_1440(1440);

    private final int width;

    RenderQuality(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
