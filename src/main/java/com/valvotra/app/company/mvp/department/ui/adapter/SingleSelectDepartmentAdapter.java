/*
 * Shows one level of departments with a single-choice mark. A row is marked only when its id
 * equals the id last given to selectById; the shared map of picked departments held by the base
 * class is not read when binding. Taps only go to the optional listener: a tap on the row to
 * onItemClick, and a tap on "下级" to onChildEnterClick. The mark never moves by itself, so the
 * caller has to call selectById to change it.
 */
package com.valvotra.app.company.mvp.department.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import java.util.List;
import java.util.Map;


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
        // Every row is redrawn because both the old and the new marked rows change, and their
        // positions are not looked up here.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        OrgDepartmentModel model = data.get(position);
        // In single choice every row is enabled. A department with a null id is never marked, and
        // a null selectedId marks no row.
        bindRow(holder, model, model.getId() != null && model.getId().equals(selectedId), true);
    }

    @Override
    protected void onRowClick(View view, int position) {
        // Without a listener, taps are dropped.
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    protected void onChildClick(View view, int position) {
        if (listener != null) {
            listener.onChildEnterClick(view, position);
        }
    }
}
