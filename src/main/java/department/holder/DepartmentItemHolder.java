/*
 * Binds one department row in the department list. The row shows the department name and a member
 * count read from the local database. Only the first row also shows a header with a sub-department
 * count. Counts are queried through DaoManager on every bind, and a tap on the row container is
 * passed to the adapter's item listener with the bound position.
 */
package department.holder;

import android.view.View;
import android.widget.TextView;

import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.adapter.DepartmentAdapter;
import com.valvotra.app.company.mvp.department.ui.fragment.DepartmentFragment;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;
import department.DaoManager;

import java.util.List;
import java.util.Locale;

public class DepartmentItemHolder extends BaseItemHolder<DepartmentFragment,DepartmentAdapter, BaseViewHolder, DepartmentUserModel> {

    /**
     * Looked up again from the current item view on every convert. That lookup must happen before
     * bindHeader, which writes to it.
     */
    private TextView headerView;

    /**
     * The click handler reads this field when the tap happens, not when the handler is made. A tap
     * therefore uses whatever listener the latest convert on this holder fetched.
     */
    private DepartmentAdapter.ItemClickListener listener;

    public DepartmentItemHolder(DepartmentAdapter baseAdapter, DepartmentFragment baseDelegate) {
        super(baseAdapter, baseDelegate);
    }

    @Override
    public void convert(BaseViewHolder holder, final DepartmentUserModel t, final int position, boolean isSelectedMode) {
        // The count text is the number followed by 人, so 12 link records give "12人".
        holder.setText(R.id.tv_item_department_name,t.getOrgDepartmentModel().getName())
                .setText(R.id.tv_item_department_num,getUserCount(t.getOrgDepartmentModel())+"人");

        headerView = holder.getItemView().findViewById(R.id.group_child_department_header);

        bindHeader(t,position);

        listener = getAdapter().getItemListener();
        holder.getItemView().findViewById(R.id.department_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    private void bindHeader(DepartmentUserModel t, int position) {
        // The label text is set on every row, but only position 0 makes it visible. With rows 0, 1
        // and 2, just the top row carries the 下级部门 header.
        headerView.setText(String.format(Locale.CHINA, "下级部门：%d个", getChildCount(t.getOrgDepartmentModel())));
        if (position != 0){
            headerView.setVisibility(View.GONE);
        }else {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    private int getChildCount(OrgDepartmentModel t) {
        // Counts departments whose parent id equals this department's parent id, not departments
        // whose parent is this one.
        return DaoManager.getInstance().getOrgDepartmentDao().countByParentId(t.getParent_id());
    }

    private int getUserCount(OrgDepartmentModel models){
        // Collects this department's id together with its child ids, then counts the
        // user-department link records found for all of them. Members linked to sub-departments
        // are therefore included in the row's number.
        List<String> departmentIds = DaoManager.getInstance().getOrgDepartmentDao().getDepartmentAndChildIds(models.getId());
        return DaoManager.getInstance().getDepartmentUserConnectDao().findByDeptIds(departmentIds).size();
    }
}
