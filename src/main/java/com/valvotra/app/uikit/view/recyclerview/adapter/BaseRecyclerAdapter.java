package com.valvotra.app.uikit.view.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: each row of {@code data} is inflated from {@code layoutId}
 * and filled by {@link #convert}. Footer views (if any) come after the rows. The list is the
 * caller's: change it in place and call notifyDataSetChanged.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected final RecyclerView recyclerView;
    protected final int layoutId;
    protected final List<T> data;
    private final List<View> footerViews = new ArrayList<>();

    public BaseRecyclerAdapter(RecyclerView recyclerView, int layoutId, List<T> data) {
        this.recyclerView = recyclerView;
        this.layoutId = layoutId;
        this.data = data != null ? data : new ArrayList<>();
    }

    /** Fills the row {@code holder} with {@code item}, the row at {@code position}. */
    protected abstract void convert(BaseViewHolder holder, T item, int position);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** The number of data rows, footers not counted. */
    public int getDataCount() {
        return data.size();
    }

    public void addFooterView(View footer) {
        if (!footerViews.contains(footer)) {
            footerViews.add(footer);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(box);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < data.size()) {
            convert(holder, data.get(position), position);
            return;
        }
        FrameLayout box = (FrameLayout) holder.itemView;
        View footer = footerViews.get(position - data.size());
        if (footer.getParent() != box) {
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            box.removeAllViews();
            box.addView(footer);
        }
    }
}
