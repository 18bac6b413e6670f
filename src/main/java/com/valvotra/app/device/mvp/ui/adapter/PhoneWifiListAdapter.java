package com.valvotra.app.device.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.access.common.model.entity.WifiBean;
import com.valvotra.app.device.R;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

/** The Wi-Fi networks the phone sees: name, and whether the network asks for a password. */
public class PhoneWifiListAdapter extends BaseRecyclerAdapter<WifiBean> {

    public PhoneWifiListAdapter(RecyclerView recyclerView, int layoutId, List<WifiBean> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WifiBean item, int position) {
        holder.setText(R.id.wifi_name_tv, item.getWifiName());
        // "none" marks an open network, as the password step reads it.
        holder.setText(R.id.wifi_lock_tv, "none".equalsIgnoreCase(item.getCapabilities()) ? "" : "加密");
    }
}
