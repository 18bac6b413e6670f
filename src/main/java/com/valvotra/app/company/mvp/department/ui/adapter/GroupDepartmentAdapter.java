/*
 * Binds each top-level department row with its name and a head count read from the local database
 * for that department and the department ids returned as its children.
 */
package com.valvotra.app.company.mvp.department.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.company.R;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

import department.DaoManager;

/**
 * The organisation's top-level departments, each with the number of members it and the
 * departments under it hold.
 */
public class GroupDepartmentAdapter extends BaseRecyclerAdapter<OrgDepartmentModel> {

    public GroupDepartmentAdapter(RecyclerView recyclerView, int layoutId, List<OrgDepartmentModel> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrgDepartmentModel item, int position) {
        // Runs two database queries on every bind, on the calling thread.
        List<String> departmentIds = DaoManager.getInstance().getOrgDepartmentDao().getDepartmentAndChildIds(item.getId());
        // The count is the number of records found for all these ids, for example 3 and 2 records
        // show "5人".
        int userCount = DaoManager.getInstance().getDepartmentUserConnectDao().findByDeptIds(departmentIds).size();
        holder.setText(R.id.group_department_name, item.getName())
                .setText(R.id.group_department_count, userCount + "人");
    }
}
