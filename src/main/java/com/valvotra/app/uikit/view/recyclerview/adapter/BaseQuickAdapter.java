package com.valvotra.app.uikit.view.recyclerview.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A {@link BaseRecyclerAdapter} that pages: when the last data row is shown while load-more is
 * enabled, the {@link LoadMoreListener} is asked once for the next page. The caller appends the
 * rows and calls {@link #loadMoreComplete} (ask again at the new end) or {@link #loadMoreEnd}
 * (everything is loaded).
 */
public abstract class BaseQuickAdapter<T> extends BaseRecyclerAdapter<T> {

    /** Asked for the next page. */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loading;

    public BaseQuickAdapter(RecyclerView recyclerView, int layoutId, List<T> data) {
        super(recyclerView, layoutId, data);
    }

    /** Sets the listener and turns load-more on. */
    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = listener != null;
    }

    public void setEnableLoadMore(boolean enable) {
        this.enableLoadMore = enable;
    }

    /** The requested page has arrived: reaching the end again asks for the next one. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** No more pages: load-more stays off until {@link #setEnableLoadMore} turns it on again. */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        enableLoadMore = false;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == getDataCount() - 1 && enableLoadMore && !loading && loadMoreListener != null) {
            loading = true;
            // not while the list is laying out: the listener may change the data
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMore();
                }
            });
        }
    }
}
