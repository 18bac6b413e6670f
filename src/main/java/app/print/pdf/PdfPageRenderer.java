/*
 * Renders pages of a PDF file to bitmaps sized for a target page using Android's PdfRenderer. The
 * constructor opens the file read-only at once, and a failure there is only logged, leaving
 * renderer null. renderPage returns null until a page size is set; after that it decides from
 * direction whether to rotate, draws the page scaled to fit, and centres it on a white canvas of
 * the target size. The page count is read lazily and cached, and dispose closes the renderer.
 */
package app.print.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.SparseBooleanArray;

import app.bitmap.ImageUtils;
import app.bitmap.MathUtils;
import app.bitmap.ScaleCalculator;

import com.valvotra.app.localprint.model.print.Dimension2D;
import com.valvotra.app.localprint.model.print.Dimension2DF;

import java.io.File;
import java.io.IOException;

/**
 * PageRenderer for rendering PDF files
 */
public class PdfPageRenderer implements PageRenderer {
    private static final Object lock = new Object();

    private int pageCount;
    private String filePath;
    private PdfRenderer renderer;
    private int direction;
    private Dimension2DF pageSize;
    private Dimension2D targetSize;
    private SparseBooleanArray renderedPages;
    private PdfRenderer.Page currentPage;
    /**
     * RGB_565 is the fallback whenever no config or a null config is given.
     */
    final Bitmap.Config defaultConfig = Bitmap.Config.RGB_565;
    Bitmap.Config config;
    /**
     * This constructor leaves pageSize unset, so renderPage returns null until setPageSize is
     * called. direction starts as VERTICAL, which means no rotation.
     */
    public PdfPageRenderer(String filePath){
        this.direction = DIRECTION_VERTICAL;
        this.renderedPages = new SparseBooleanArray();
        this.filePath = filePath;
        this.setConfig(defaultConfig);
        this.init();
    }

    public PdfPageRenderer(String filePath, Dimension2DF pageSize, int direction, Bitmap.Config bitmapConfig){
        this.direction = direction;
        this.renderedPages = new SparseBooleanArray();
        this.filePath = filePath;
        this.setPageSize(pageSize);
        this.setConfig(bitmapConfig);
        this.init();
    }
    /**
     * fd is closed here only when opening fails. On success PdfRenderer owns the descriptor and
     * closes it when the renderer is closed.
     */
    private void init() {
        ParcelFileDescriptor fd = null;
        try {
            File file = new File(filePath);
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
        }catch (Exception e){
            if (fd != null) {
                try { fd.close(); } catch (IOException ignored) { }
            }
            e.printStackTrace();
        }

    }

    @Override
    public void setPageSize(Dimension2DF pageSize) {
        // A null size is ignored and the previous size is kept. The integer targetSize is derived
        // from MathUtils.floorToInt on each side.
        if (pageSize == null) return;

        this.pageSize = pageSize;
        this.targetSize = new Dimension2D(MathUtils.floorToInt(pageSize.width), MathUtils.floorToInt(pageSize.height));
    }

    @Override
    public void setConfig(Bitmap.Config config) {
        this.config = config == null ? defaultConfig : config;
    }

    @Override
    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public int getPageCount() {
        // A cached count of 0 is queried again on each call while renderer exists. A null renderer
        // gives 0, and negative values are clamped to 0.
        if(pageCount==0 && renderer != null) {
            pageCount = renderer.getPageCount();
        }
        if (pageCount <0) pageCount = 0;
        return pageCount;
    }

    @Override
    public Bitmap renderPage(int pax) {
        if (targetSize == null) return null;


        // An unrecognised direction reaches the default label, which shares the VERTICAL branch,
        // so it renders without rotation.
        boolean autoOrientPdf;
        switch (direction) {
            default:
            case DIRECTION_VERTICAL:
                autoOrientPdf = false;
                break;

            case DIRECTION_HORIZONTAL:
                autoOrientPdf = true;
                break;

            case DIRECTION_AUTO:
                try {
                    currentPage = renderer.openPage(pax);
                } catch (Exception e) {
                    currentPage = null;
                }
                // If the page cannot be opened, no rotation is chosen. For example, a 612 by 792
                // portrait page with an 842 by 595 landscape target matches neither clause, so
                // autoOrientPdf is true. A square page or a square target also matches neither
                // clause and is rotated.
                if (currentPage == null) autoOrientPdf = false;
                else {
                    // rotate only when the page and the target orientation differ
                    autoOrientPdf = (
                            !(currentPage.getWidth() > currentPage.getHeight() && pageSize.width > pageSize.height)
                                    && !(currentPage.getWidth() < currentPage.getHeight() && pageSize.width < pageSize.height)
                    );
                    // PdfRenderer allows only one open page at a time, and renderBitmap opens this
                    // page again, so it must be closed first.
                    currentPage.close();
                    currentPage = null;
                }
                break;
        }
        // When rotating, the page is fitted into the swapped target (height by width), and the -90
        // degree rotation turns it back into the target's orientation before centring.
        Bitmap pdfImage = renderBitmap(renderer, pax, pageSize, autoOrientPdf);
        if (autoOrientPdf) {
            return ImageUtils.centerOnWhiteCanvas(
                    ImageUtils.rotate(pdfImage, -90.0F),
                    1.0F,
                    targetSize.width,
                    targetSize.height);
        }
        return ImageUtils.centerOnWhiteCanvas(
                pdfImage,
                1.0F,
                targetSize.width,
                targetSize.height);
    }

    @Override
    public void dispose() {
        // renderer is set to null, so a second dispose call does nothing.
        if (renderer != null) renderer.close();
        renderer = null;
    }

    /**
     * Fits the page into pageSize with ScaleCalculator.fit, swapping width and height when asked,
     * and floors the result to whole pixels. It then fills the bitmap white so areas the page does
     * not paint stay white, and renders into the full bitmap rectangle. On an exception the page
     * is closed and the error logged. The bitmap built so far is returned, which is null if the
     * failure came before allocation.
     */
    private Bitmap renderBitmap(PdfRenderer renderer, int pageNo, Dimension2DF pageSize, boolean swapDimensions){
        Bitmap bitmap = null;
        PdfRenderer.Page page = null;
        try{
            page = renderer.openPage(pageNo);
            ScaleCalculator.ScaledSize fit = (swapDimensions)
                    ? ScaleCalculator.fit(page.getWidth(),
                    page.getHeight(),
                    pageSize.height,
                    pageSize.width)
                    : ScaleCalculator.fit(page.getWidth(),
                    page.getHeight(),
                    pageSize.width,
                    pageSize.height);
            ScaleCalculator.PixelSize ps = new ScaleCalculator.PixelSize(
                    MathUtils.floorToInt(fit.getWidth()),
                    MathUtils.floorToInt(fit.getHeight()));
            bitmap = Bitmap.createBitmap(ps.getWidth(), ps.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0,0,null);

            page.render(bitmap, new Rect(0, 0, ps.getWidth(), ps.getHeight()), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            page = null;
        }catch (Exception e){
            if (page != null) page.close();
            e.printStackTrace();
        }

        return bitmap;
    }
}
