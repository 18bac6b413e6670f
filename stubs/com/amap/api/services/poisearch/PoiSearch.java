// Stand-in for the AMap search SDK (com.amap.api.services), which is not available here.
// POI search needs AMap's search service, which is not here: a search reports
// CODE_AMAP_CLIENT_NETWORK_EXCEPTION with an empty result, on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Stores the query, bound and listener set on it. A search posts one empty result that carries the
 * query held when the search was called.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int size) { this.pageSize = size; }
        public void setPageNum(int num) { this.pageNum = num; }
        public int getPageSize() { return pageSize; }
        public int getPageNum() { return pageNum; }
        public String getQueryString() { return query; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radiusInMeters; }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * Only a null context is refused, and the context is never kept.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) throw new AMapException("context is null", AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void searchPOIAsyn() {
        Query q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(q, new ArrayList<>()), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
            }
        });
    }
}
