/*
 * Shows one flat list of DepartmentUserModel rows in which a row carrying an OrgDepartmentModel is
 * a department and any other row is a member. The view type picks both the layout and which of the
 * two item holders binds the row. The subclass must call setHolders before any row is bound, and
 * selectMode is handed to every bind so the holders can draw picking controls.
 */
package com.valvotra.app.company.mvp.department.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * One level of the organisation: its department rows first, then its member rows, each bound by
 * its item holder (set by the subclass, which the holders reach back to).
 */
public abstract class DepartmentUserRowsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_DEPARTMENT = 0;
    private static final int TYPE_USER = 1;

    /**
     * The caller's list itself, not a copy, so changes made to it need the usual notify calls to
     * be shown.
     */
    protected final List<DepartmentUserModel> data;
    private final int userLayoutId;
    private final boolean selectMode;
    private BaseItemHolder<?, ?, BaseViewHolder, DepartmentUserModel> departmentHolder;
    private BaseItemHolder<?, ?, BaseViewHolder, DepartmentUserModel> userHolder;

    protected DepartmentUserRowsAdapter(List<DepartmentUserModel> data, int userLayoutId, boolean selectMode) {
        this.data = data;
        this.userLayoutId = userLayoutId;
        this.selectMode = selectMode;
    }

    /**
     * Kept apart from the constructor because holders take the adapter itself, as
     * DepartmentAdapter does with this, which cannot be passed before super(...) returns.
     */
    protected void setHolders(BaseItemHolder<?, ?, BaseViewHolder, DepartmentUserModel> departmentHolder,
                              BaseItemHolder<?, ?, BaseViewHolder, DepartmentUserModel> userHolder) {
        this.departmentHolder = departmentHolder;
        this.userHolder = userHolder;
    }

    public List<DepartmentUserModel> getData() {
        return data;
    }

    public DepartmentUserModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // A row that carries a department model counts as a department even if it also holds
        // member data.
        return data.get(position).getOrgDepartmentModel() != null ? TYPE_DEPARTMENT : TYPE_USER;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Department rows always use item_multi_select_department, while member rows use the
        // subclass's layout, for example item_department_user_row in DepartmentAdapter.
        int layout = viewType == TYPE_DEPARTMENT ? R.layout.item_multi_select_department : userLayoutId;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Binding uses the same type test as the view type, so each holder only sees rows inflated
        // with its own layout.
        if (getItemViewType(position) == TYPE_DEPARTMENT) {
            departmentHolder.convert(holder, data.get(position), position, selectMode);
        } else {
            userHolder.convert(holder, data.get(position), position, selectMode);
        }
    }
}
