/*
 * Recycler adapter for the service centre's user manuals. The base adapter gets the recycler view,
 * row layout and manual list, and convert fills each row from the manual at that position.
 */
package com.valvotra.app.settings.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.settings.ServiceManualModel;
import com.valvotra.app.settings.R;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

/** The user manuals of the service centre: each row shows the manual's title. */
public class ServiceManualAdapter extends BaseRecyclerAdapter<ServiceManualModel> {

    public ServiceManualAdapter(RecyclerView recyclerView, int layoutId, List<ServiceManualModel> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceManualModel item, int position) {
        // The row layout passed to the constructor must contain service_manual_title_tv, the only
        // view this adapter sets.
        holder.setText(R.id.service_manual_title_tv, item.getTitle());
    }
}
