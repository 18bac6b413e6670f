// Stand-in for the PDF viewer library that the app bundles under an anonymised name (partly in the
// first commit as com.zenrobex.pdfviewer; not served by any registry), under the app's renamed
// package with the caller's names (the real ones cannot be told from the callers).
package pdfcallback;

public interface PdfListener {
    /** The page now in view (0-based) and the page count. */
    void onPageChanged(int page, int total);
}
