/*
 * Turns each BoundDevice into a grid cell of name, model and SN. The base adapter gets the
 * recycler view, layout and list; convert fills each cell.
 */
package com.valvotra.app.device.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.device.BoundDevice;
import com.valvotra.app.device.R;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseQuickAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

/** Cells of the organisation's device grid (and of the device search): name, model and SN. */
public class GroupDeviceAdapter extends BaseQuickAdapter<BoundDevice> {

    public GroupDeviceAdapter(RecyclerView recyclerView, int layoutId, List<BoundDevice> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BoundDevice item, int position) {
        // The SN goes through the group_device_sn format string, the same one the detail page
        // uses, so both pages label it alike.
        holder.setText(R.id.tv_group_device_name, item.getName())
                .setText(R.id.tv_group_device_model, item.getModel())
                .setText(R.id.tv_group_device_sn, holder.getContext().getString(R.string.group_device_sn, item.getDevice_sn()));
    }
}
