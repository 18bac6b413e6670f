package com.valvotra.app.company.mvp.department.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import java.util.List;
import java.util.Map;


/**
 * Departments with a check box each. Departments picked before the screen opened stay checked and
 * locked under DEFAULT_SELECT_UNCLICKABLE; without [canSelectChildAndParent] a department whose
 * parent is picked is shown checked and locked too. "下级" opens the department's own level.
 */
public class MultiSelectDepartmentAdapter extends SelectDepartmentBaseAdapter {

    public interface OnItemListener {
        void onItemCheckChanged(View view, int position);

        void onItemArrowClick(View view, int position);
    }

    private final List<String> oldDepartmentIds;
    private final OldDataShowTypeEnum showTypeEnum;
    private OnItemListener listener;

    public MultiSelectDepartmentAdapter(RecyclerView recyclerView, int layoutId, List<OrgDepartmentModel> data,
                                        Map<String, OrgDepartmentModel> selectedItems, List<String> oldDepartmentIds,
                                        OldDataShowTypeEnum showTypeEnum, boolean canSelectChildAndParent) {
        super(recyclerView, layoutId, data, selectedItems, canSelectChildAndParent);
        this.oldDepartmentIds = oldDepartmentIds;
        this.showTypeEnum = showTypeEnum;
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    private boolean isLocked(OrgDepartmentModel model) {
        if (showTypeEnum == OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE && oldDepartmentIds != null
                && oldDepartmentIds.contains(model.getId())) {
            return true;
        }
        return !canSelectChildAndParent && isCoveredByParent(model);
    }

    /** Picks (or drops) every department of this level that is not locked, up to [max] picks. */
    public void selectAll(Integer max, boolean checked) {
        for (OrgDepartmentModel model : data) {
            if (isLocked(model)) {
                continue;
            }
            if (!checked) {
                selectedItems.remove(model.getId());
            } else if (max == null || selectedItems.size() < max || selectedItems.containsKey(model.getId())) {
                selectedItems.put(model.getId(), model);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Shows the new state of the department [id] after the host changed the picks. With a
     * [max], every row is redrawn: reaching or leaving the limit changes which rows can be picked.
     */
    public void toggleSelect(String id, Integer max) {
        int position = positionOf(id);
        if (max != null || position < 0) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        OrgDepartmentModel model = data.get(position);
        boolean locked = isLocked(model);
        bindRow(holder, model, selectedItems.containsKey(model.getId()) || locked, !locked);
    }

    @Override
    protected void onRowClick(View view, int position) {
        if (listener != null) {
            listener.onItemCheckChanged(view, position);
        }
    }

    @Override
    protected void onChildClick(View view, int position) {
        if (listener != null) {
            listener.onItemArrowClick(view, position);
        }
    }
}
