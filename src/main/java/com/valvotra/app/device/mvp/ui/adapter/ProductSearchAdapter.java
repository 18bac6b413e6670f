/*
 * Turns each ProductInfoModel into a row with its name and its icon loaded from the model's icon
 * value. The base adapter gets the recycler view, layout and list; convert fills one row.
 */
package com.valvotra.app.device.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.device.R;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

/** Rows of the product search: the product's icon and name. */
public class ProductSearchAdapter extends BaseRecyclerAdapter<ProductInfoModel> {

    public ProductSearchAdapter(RecyclerView recyclerView, int layoutId, List<ProductInfoModel> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductInfoModel item, int position) {
        holder.setText(R.id.name_view, item.getName());
        ImageView icon = holder.getView(R.id.icon_view);
        // The placeholder image stands in while the icon loads, and when it cannot be loaded.
        ImageLoader.loadPlaceholderAlt(holder.getContext(), item.getIcon(), R.mipmap.ic_placeholder_img, icon);
    }
}
