package com.valvotra.app.company.mvp.department.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.fragment.DepartmentFragment;

import java.util.List;

import department.holder.DepartmentItemHolder;
import department.holder.DepartmentUserHolder;

/**
 * One department: its child departments first, then its members. A tap opens the row; the remove
 * control of a member row asks the fragment to take the member out of the department.
 */
public class DepartmentAdapter extends DepartmentUserRowsAdapter {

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
        super(data, R.layout.item_department_user_row, false);
        setHolders(new DepartmentItemHolder(this, fragment), new DepartmentUserHolder(this, fragment));
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    public ItemClickListener getItemListener() {
        return itemListener;
    }
}
