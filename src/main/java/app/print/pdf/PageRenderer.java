/*
 * Contract for turning document pages into bitmaps: callers set the page size, bitmap config and
 * direction, read getPageCount, call renderPage for each index and finally call dispose. The
 * direction constants are the values setDirection expects.
 */
package app.print.pdf;

import android.graphics.Bitmap;

import com.valvotra.app.localprint.exception.PageRenderingException;
import com.valvotra.app.localprint.model.print.Dimension2DF;

/**
 * Interface for rendering preprint pages as bitmaps
 */
public interface PageRenderer {

    /**
     * 自动判定页面方向
     */
    public static final int DIRECTION_AUTO = 0;

    /**
     * 从上到下
     */
    public static final int DIRECTION_VERTICAL = 1;

    /**
     * 从左到右
     */
    public static final int DIRECTION_HORIZONTAL = 2;

    public int getPageCount();

    public void setPageSize(Dimension2DF page);

    public void dispose();

    public Bitmap renderPage(int pax)throws PageRenderingException;

    public void setConfig(Bitmap.Config config);

    public void setDirection(int direction);
}
