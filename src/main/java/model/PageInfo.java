/*
 * Holds paging state in public mutable fields. It is built either from page number and size or
 * from page key and tag; both constructors set count and title, and the unused pair stays 0 or
 * null.
 */
package model;

public class PageInfo {
    public int pageNumber;
    public int pageCount;
    public int pageSize;
    public String pageTag;
    public String pageKey;
    public String mTitle;

    public PageInfo(int pageNumber, int pageSize, int pageCount, String title) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.mTitle = title;
    }

    public PageInfo(String pageKey, String pageTag, int pageCount, String title) {
        this.pageKey = pageKey;
        this.pageTag = pageTag;
        this.pageCount = pageCount;
        this.mTitle = title;
    }
}
