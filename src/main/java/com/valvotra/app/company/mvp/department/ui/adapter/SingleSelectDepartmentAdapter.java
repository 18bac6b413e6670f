package com.valvotra.app.company.mvp.department.ui.adapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.company.R;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import java.util.List;
import java.util.Map;

import department.DaoManager;

/**
 * Departments with a radio button each; one department is picked at a time. "下级" opens the
 * department's own level.
 */
public class SingleSelectDepartmentAdapter extends SelectDepartmentBaseAdapter {

    public interface OnItemListener {
        void onItemClick(View view, int position);

        void onChildEnterClick(View view, int position);
    }

    private String selectedId;
    private OnItemListener listener;

    public SingleSelectDepartmentAdapter(RecyclerView recyclerView, int layoutId, List<OrgDepartmentModel> data,
                                         Map<String, OrgDepartmentModel> selectedItems, boolean canSelectChildAndParent) {
        super(recyclerView, layoutId, data, selectedItems, canSelectChildAndParent);
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    /** Marks the department [id] as the one picked. */
    public void selectById(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        OrgDepartmentModel model = data.get(position);
        holder.setText(R.id.select_department_item_name, model.getName());
        CompoundButton radio = holder.getView(R.id.select_department_item_cb);
        radio.setChecked(model.getId() != null && model.getId().equals(selectedId));
        holder.setVisibleIf(R.id.select_department_item_child,
                DaoManager.getInstance().getOrgDepartmentDao().countByParentId(model.getId()) > 0);
        holder.getView(R.id.select_department_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, pos);
                }
            }
        });
        holder.getView(R.id.select_department_item_child).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onChildEnterClick(v, pos);
                }
            }
        });
    }
}
