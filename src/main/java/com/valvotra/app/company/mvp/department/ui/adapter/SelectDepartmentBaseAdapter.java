package com.valvotra.app.company.mvp.department.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * One level of departments in the department picker. The picked departments (id to department)
 * live in the host activity's map, shared by every level; the rows show what that map holds.
 */
public abstract class SelectDepartmentBaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    protected final RecyclerView recyclerView;
    protected final int layoutId;
    protected final List<OrgDepartmentModel> data;
    protected final Map<String, OrgDepartmentModel> selectedItems;
    protected final boolean canSelectChildAndParent;

    protected SelectDepartmentBaseAdapter(RecyclerView recyclerView, int layoutId, List<OrgDepartmentModel> data,
                                          Map<String, OrgDepartmentModel> selectedItems, boolean canSelectChildAndParent) {
        this.recyclerView = recyclerView;
        this.layoutId = layoutId;
        this.data = data;
        this.selectedItems = selectedItems;
        this.canSelectChildAndParent = canSelectChildAndParent;
    }

    public OrgDepartmentModel getItem(int position) {
        return data.get(position);
    }

    /** The row of the department [id] on this level, or -1. */
    protected int positionOf(String id) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() != null && data.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Whether a picked department lies above [model] in the tree (its path is inside the model's
     * path), so that the model is already covered by its parent's choice.
     */
    protected boolean isCoveredByParent(OrgDepartmentModel model) {
        String path = model.getDept_id_path();
        if (path == null) {
            return false;
        }
        for (OrgDepartmentModel picked : selectedItems.values()) {
            String pickedPath = picked.getDept_id_path();
            if (pickedPath != null && !pickedPath.equals(path) && path.startsWith(pickedPath.endsWith("/") ? pickedPath : pickedPath + "/")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * Binds a department row: its name, its check box, and "下级" when it has child departments. A
     * tap on an enabled row goes to {@link #onRowClick}, a tap on "下级" to {@link #onChildClick}.
     */
    protected void bindRow(final BaseViewHolder holder, OrgDepartmentModel model, boolean checked, final boolean enabled) {
        holder.setText(R.id.select_department_item_name, model.getName());
        CompoundButton checkBox = holder.getView(R.id.select_department_item_cb);
        checkBox.setChecked(checked);
        checkBox.setEnabled(enabled);
        holder.setVisibleIf(R.id.select_department_item_child,
                DaoManager.getInstance().getOrgDepartmentDao().countByParentId(model.getId()) > 0);
        holder.getView(R.id.select_department_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (enabled && pos != RecyclerView.NO_POSITION) {
                    onRowClick(v, pos);
                }
            }
        });
        holder.getView(R.id.select_department_item_child).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    onChildClick(v, pos);
                }
            }
        });
    }

    protected abstract void onRowClick(View view, int position);

    protected abstract void onChildClick(View view, int position);
}
