package com.valvotra.app.uikit.view.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Row view holder of the item-holder lists: the adapter kit's holder (views found once and kept,
 * text by view id) under the name these lists import, with the two members only they use.
 */
public class BaseViewHolder extends com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    /** VISIBLE when [visible], else GONE. */
    public BaseViewHolder setVisibleIf(int viewId, boolean visible) {
        setVisible(viewId, visible);
        return this;
    }
}
