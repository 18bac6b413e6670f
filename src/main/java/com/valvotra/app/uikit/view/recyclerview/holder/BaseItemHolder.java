package com.valvotra.app.uikit.view.recyclerview.holder;

/**
 * Binds one item type of a multi-type list. The adapter picks the item holder for a row's type
 * and hands it the row's view holder, data and position; the item holder reaches back to its
 * adapter and to the fragment that shows the list.
 *
 * @param <F>  the fragment showing the list
 * @param <A>  the adapter that owns this item holder
 * @param <VH> the row view holder
 * @param <T>  the row data
 */
public abstract class BaseItemHolder<F, A, VH extends BaseViewHolder, T> {

    private final A adapter;
    private final F fragment;

    public BaseItemHolder(A adapter, F fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    public A getAdapter() {
        return adapter;
    }

    public F getFragment() {
        return fragment;
    }

    /**
     * Binds a row. The default hands it to {@link #onBindView}; item holders override one of the
     * two.
     *
     * @param isSelectedMode whether the list is in its selecting mode
     */
    public void convert(VH holder, T data, int position, boolean isSelectedMode) {
        onBindView(holder, data, position, false);
    }

    /**
     * Binds a row.
     *
     * @param isScrolling whether the list is scrolling while the row is bound
     */
    public void onBindView(VH holder, T data, int position, boolean isScrolling) {
    }
}
