/*
 * Binds one member row in the department list: name, a director badge, an optional title, the
 * avatar, a header with a department member count, and a remove button. The director flag and the
 * header count come from DaoManager queries on each bind, not from the model. Row taps go to the
 * adapter listener's onItemClick and remove taps go to onRemoveClick, both with the bound
 * position. The remove button is shown only when the fragment's activity reports canRemoveUser.
 */
package department.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.adapter.DepartmentAdapter;
import com.valvotra.app.company.mvp.department.ui.fragment.DepartmentFragment;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.view.CircleImageView;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;
import department.DaoManager;

import java.util.Locale;

public class DepartmentUserHolder extends BaseItemHolder<DepartmentFragment,DepartmentAdapter, BaseViewHolder, DepartmentUserModel> {

    /**
     * Taken from the item view in convert before bindHeader writes to it.
     */
    private TextView headerView;

    /**
     * Read at tap time by both click handlers, so both use the listener fetched by the latest
     * convert.
     */
    private DepartmentAdapter.ItemClickListener listener;

    public DepartmentUserHolder(DepartmentAdapter baseAdapter, DepartmentFragment baseDelegate) {
        super(baseAdapter, baseDelegate);
    }

    @Override
    public void convert(BaseViewHolder holder, final DepartmentUserModel t, final int position, boolean isSelectedMode) {
        holder.setText(R.id.department_user_name,t.getGroupUserModel().getName());
        // Director status is looked up by the user's org id and member id on every bind.
        boolean isManager = DaoManager.getInstance().getDepartmentUserConnectDao().isDirector(t.getGroupUserModel().getOrg_id(), t.getGroupUserModel().getMember_id());
        if (isManager){
            holder.getItemView().findViewById(R.id.department_user_manager).setVisibility(View.VISIBLE);
        }else {
            holder.getItemView().findViewById(R.id.department_user_manager).setVisibility(View.GONE);
        }

        // An empty or null title hides the title view. Both branches set visibility, so a view
        // hidden for one row is shown again when it binds a row that has a title.
        if (TextUtils.isEmpty(t.getGroupUserModel().getTitle())){
            holder.getItemView().findViewById(R.id.department_user_title).setVisibility(View.GONE);;
        }else {
            holder.getItemView().findViewById(R.id.department_user_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.department_user_title,t.getGroupUserModel().getTitle());
        }
        CircleImageView avatarView = holder.getItemView().findViewById(R.id.department_user_avatar);
        ImageLoader.loadAvatar(holder.getContext(), t.getGroupUserModel().getAvatar(), avatarView);

        headerView = holder.getItemView().findViewById(R.id.group_child_department_user_header);

        bindHeader(t,position);

        listener = getAdapter().getItemListener();
        holder.getItemView().findViewById(R.id.department_user_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });

        View removeContainer = holder.getItemView().findViewById(R.id.department_remove_user_container);
        // Visibility is decided per bind from the hosting activity, so a change in canRemoveUser
        // shows up on each row's next bind.
        removeContainer.setVisibility(getFragment().getDepartmentActivity().canRemoveUser()?View.VISIBLE:View.GONE);
        removeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onRemoveClick(v,position);
                }
            }
        });
    }

    private void bindHeader(DepartmentUserModel t, int position) {
        headerView.setText(String.format(Locale.CHINA, "部门人员：%d人", getHeaderCount(t)));

        int totalCount = 0;
        // Counts the rows in the adapter data that carry a department model. That count is
        // compared with this row's position below.
        for (DepartmentUserModel store : getAdapter().getData()){
            if (store.getOrgDepartmentModel()!=null){
                totalCount++;
            }
        }

        // The header is shown only when the position equals the department-row count. With 3
        // entries that carry a department model, only the row at position 3 shows the label.
        if (position != totalCount){
            headerView.setVisibility(View.GONE);
        }else {
            headerView.setVisibility(View.VISIBLE);
        }

    }

    private int getHeaderCount(DepartmentUserModel t) {
        // Passes the user's org id and member id to countDeptMembers. The result fills the 部门人员
        // header.
        return DaoManager.getInstance().getDepartmentUserConnectDao().countDeptMembers(t.getGroupUserModel().getOrg_id(), t.getGroupUserModel().getMember_id());
    }
}
