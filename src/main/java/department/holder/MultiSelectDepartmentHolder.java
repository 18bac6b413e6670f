/*
 * Binds one department row in the multi-select department/user list. The row shows the department
 * name and a member count taken from the local database. Only the first row shows a header with a
 * sub-department count. Counts are queried through DaoManager on each bind, and a tap on the
 * container is passed to the multi-select adapter's listener with the bound position.
 */
package department.holder;

import android.view.View;
import android.widget.TextView;

import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.comm.entity.company.department.OrgDepartmentModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.adapter.MultiSelectDepartmentUserAdapter;
import com.valvotra.app.company.mvp.department.ui.fragment.MultiSelectDepartUserFragment;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;
import department.DaoManager;

import java.util.List;
import java.util.Locale;

public class MultiSelectDepartmentHolder extends BaseItemHolder<MultiSelectDepartUserFragment,MultiSelectDepartmentUserAdapter, BaseViewHolder, DepartmentUserModel> {

    /**
     * Reassigned from the item view on each convert; bindHeader depends on that lookup happening
     * first.
     */
    private TextView headerView;

    /**
     * Read when the tap happens, so it holds the listener fetched by the latest convert on this
     * holder.
     */
    private MultiSelectDepartmentUserAdapter.ItemClickListener listener;

    public MultiSelectDepartmentHolder(MultiSelectDepartmentUserAdapter baseAdapter, MultiSelectDepartUserFragment baseDelegate) {
        super(baseAdapter, baseDelegate);
    }

    @Override
    public void convert(BaseViewHolder holder, final DepartmentUserModel t, final int position, boolean isSelectedMode) {
        // The number is shown with a 人 suffix, so 4 link records display as "4人".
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
        headerView.setText(String.format(Locale.CHINA, "下级部门：%d个", getChildCount(t.getOrgDepartmentModel())));
        // Only position 0 shows the 下级部门 header; every other department row hides it, even though
        // its text is still filled in.
        if (position != 0){
            headerView.setVisibility(View.GONE);
        }else {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    private int getChildCount(OrgDepartmentModel t) {
        // Counts departments that share this department's parent id.
        return DaoManager.getInstance().getOrgDepartmentDao().countByParentId(t.getParent_id());
    }

    private int getUserCount(OrgDepartmentModel models){
        // Counts user-department links across this department and its child departments, as
        // returned by getDepartmentAndChildIds.
        List<String> departmentIds = DaoManager.getInstance().getOrgDepartmentDao().getDepartmentAndChildIds(models.getId());
        return DaoManager.getInstance().getDepartmentUserConnectDao().findByDeptIds(departmentIds).size();
    }
}
