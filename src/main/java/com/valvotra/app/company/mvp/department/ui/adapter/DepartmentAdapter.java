package com.valvotra.app.company.mvp.department.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.fragment.DepartmentFragment;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import java.util.List;

import department.holder.DepartmentItemHolder;
import department.holder.DepartmentUserHolder;

/**
 * One department: its child departments first, then its members. A tap opens the row; the remove
 * control of a member row asks the fragment to take the member out of the department.
 */
public class DepartmentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** What the fragment does with a row: open it, or (member rows) remove it. */
    public interface OnItemActionListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /** What the row holders report. */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onRemoveClick(View view, int position);
    }

    private static final int TYPE_DEPARTMENT = 0;
    private static final int TYPE_USER = 1;

    private final RecyclerView recyclerView;
    private final List<DepartmentUserModel> data;
    private final DepartmentItemHolder departmentHolder;
    private final DepartmentUserHolder userHolder;
    private OnItemActionListener actionListener;

    private final ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (actionListener != null) {
                actionListener.onItemClick(view, position);
            }
        }

        @Override
        public void onRemoveClick(View view, int position) {
            if (actionListener != null) {
                actionListener.onItemLongClick(view, position);
            }
        }
    };

    public DepartmentAdapter(DepartmentFragment fragment, RecyclerView recyclerView, List<DepartmentUserModel> data) {
        this.recyclerView = recyclerView;
        this.data = data;
        this.departmentHolder = new DepartmentItemHolder(this, fragment);
        this.userHolder = new DepartmentUserHolder(this, fragment);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    public ItemClickListener getItemListener() {
        return itemListener;
    }

    public List<DepartmentUserModel> getData() {
        return data;
    }

    public DepartmentUserModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getOrgDepartmentModel() != null ? TYPE_DEPARTMENT : TYPE_USER;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_DEPARTMENT ? R.layout.item_multi_select_department : R.layout.item_department_user_row;
        return new BaseViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_DEPARTMENT) {
            departmentHolder.convert(holder, data.get(position), position, false);
        } else {
            userHolder.convert(holder, data.get(position), position, false);
        }
    }
}
