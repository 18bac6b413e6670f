package com.valvotra.app.company.mvp.department.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.fragment.MultiSelectDepartUserFragment;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import department.holder.MultiSelectDepartmentHolder;
import department.holder.MultiSelectUserHolder;

/**
 * One level of the organisation for picking members: its departments first, then its members
 * with a check box. The picked members (member id to member) are kept here across levels.
 */
public class MultiSelectDepartmentUserAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final int TYPE_DEPARTMENT = 0;
    private static final int TYPE_USER = 1;

    private final List<DepartmentUserModel> data;
    private final int maxSelectCount;
    private final Map<String, GroupUserModel> selectedUsers = new LinkedHashMap<>();
    private final MultiSelectDepartmentHolder departmentHolder;
    private final MultiSelectUserHolder userHolder;
    private ItemClickListener itemListener;

    public MultiSelectDepartmentUserAdapter(MultiSelectDepartUserFragment fragment, List<DepartmentUserModel> data, int maxSelectCount) {
        this.data = data;
        this.maxSelectCount = maxSelectCount;
        this.departmentHolder = new MultiSelectDepartmentHolder(this, fragment);
        this.userHolder = new MultiSelectUserHolder(this, fragment);
    }

    public List<DepartmentUserModel> getData() {
        return data;
    }

    public DepartmentUserModel getItem(int position) {
        return data.get(position);
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    /** The picked members, in the order they were picked. */
    public Collection<GroupUserModel> getSelectedUsers() {
        return selectedUsers.values();
    }

    /** Keeps [user] among the picked members when its check flag is set, else drops it. */
    public void updateSelection(GroupUserModel user) {
        if (user.isChecked()) {
            selectedUsers.put(user.getMember_id(), user);
        } else {
            selectedUsers.remove(user.getMember_id());
        }
    }

    /** Marks the rows of members picked before, after a level's rows were built anew. */
    public void restoreChecks() {
        for (DepartmentUserModel row : data) {
            if (row.getGroupUserModel() != null) {
                row.getGroupUserModel().setChecked(selectedUsers.containsKey(row.getGroupUserModel().getMember_id()));
            }
        }
    }

    public ItemClickListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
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
        int layout = viewType == TYPE_DEPARTMENT ? R.layout.item_multi_select_department : R.layout.item_multi_select_department_user;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_DEPARTMENT) {
            departmentHolder.convert(holder, data.get(position), position, true);
        } else {
            userHolder.convert(holder, data.get(position), position, true);
        }
    }
}
