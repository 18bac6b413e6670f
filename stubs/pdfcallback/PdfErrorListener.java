// Stand-in for the PDF viewer library that the app bundles under an anonymised name (partly in the
// first commit as com.zenrobex.pdfviewer; not served by any registry), under the app's renamed
// package with the caller's names (the real ones cannot be told from the callers).
package pdfcallback;

import java.io.IOException;

public interface PdfErrorListener {
    /** The file is not a PDF that can be opened. */
    void onLoadError(Exception e);

    /** A page could not be drawn. */
    void onRenderError(Exception e);

    /** The file could not be read. */
    void onIoError(IOException e);
}
