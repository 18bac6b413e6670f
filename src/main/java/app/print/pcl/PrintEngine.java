/*
 * Declares what a print engine supplies: rendering a page to bytes, status, page, preview,
 * thumbnail and bitmap data, reset and path building.
 */
package app.print.pcl;

/**
 * 打印引擎需要实现的方法
 */
public interface PrintEngine {

    byte[] renderPage(int pageNumber, int page, long totalPage);

    String getStatus();

    byte[] getPageData();

    byte[] getPreview();

    byte[] getThumbnail();

    byte[] getBitmap();

    void reset();

    String buildPath(String caller, String name);
}
