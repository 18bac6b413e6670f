package com.valvotra.app.device.mvp.ui.adapter;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.enums.GroupTypeEnum;
import com.valvotra.app.device.R;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

/** The groups a device can be bound to: each row's name and whether it is the chosen one. */
public class SelectGroupAdapter extends BaseRecyclerAdapter<GroupModel> {

    public SelectGroupAdapter(RecyclerView recyclerView, int layoutId, List<GroupModel> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupModel item, int position) {
        // the personal choice reads as the fragment names it when bound (个人设备)
        holder.setText(R.id.select_group_name_tv,
                item.getType() == GroupTypeEnum.PERSONAL.getCode() ? "个人设备" : item.getName());
        ((RadioButton) holder.getView(R.id.select_group_checked_rb)).setChecked(item.isChecked());
    }
}
