package com.valvotra.app.company.mvp.department.ui.adapter;

import android.view.View;


import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.fragment.MultiSelectDepartUserFragment;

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
public class MultiSelectDepartmentUserAdapter extends DepartmentUserRowsAdapter {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final int maxSelectCount;
    private final Map<String, GroupUserModel> selectedUsers = new LinkedHashMap<>();
    private ItemClickListener itemListener;

    public MultiSelectDepartmentUserAdapter(MultiSelectDepartUserFragment fragment, List<DepartmentUserModel> data, int maxSelectCount) {
        super(data, R.layout.item_multi_select_department_user, true);
        this.maxSelectCount = maxSelectCount;
        setHolders(new MultiSelectDepartmentHolder(this, fragment), new MultiSelectUserHolder(this, fragment));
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
}
