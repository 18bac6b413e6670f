/*
 * Binds one selectable member row in the multi-select list. The row shows name, director badge,
 * optional title, avatar and a check box. The check box is driven by the model's checked flag, and
 * a tap toggles that flag within the adapter's maximum selection count before notifying the
 * listener. The first member row after the department rows shows a header with the department
 * member count, which is queried through DaoManager.
 */
package department.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valvotra.app.comm.entity.company.department.DepartmentUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.department.ui.adapter.MultiSelectDepartmentUserAdapter;
import com.valvotra.app.company.mvp.department.ui.fragment.MultiSelectDepartUserFragment;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.view.CircleImageView;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;
import department.DaoManager;

import java.util.Locale;

public class MultiSelectUserHolder extends BaseItemHolder<MultiSelectDepartUserFragment,MultiSelectDepartmentUserAdapter, BaseViewHolder, DepartmentUserModel> {

    /**
     * Set in convert from the item view before bindHeader uses it.
     */
    private TextView headerView;
    /**
     * Read at tap time, both for the null check and for the callback.
     */
    private MultiSelectDepartmentUserAdapter.ItemClickListener listener;

    public MultiSelectUserHolder(MultiSelectDepartmentUserAdapter baseAdapter, MultiSelectDepartUserFragment baseDelegate) {
        super(baseAdapter,baseDelegate);
    }

    @Override
    public void convert(BaseViewHolder holder, final DepartmentUserModel t, final int position, boolean isSelectedMode) {
        holder.setText(R.id.department_user_name,t.getGroupUserModel().getName());
        // Director status is queried by org id and member id on each bind.
        boolean isManager = DaoManager.getInstance().getDepartmentUserConnectDao().isDirector(t.getGroupUserModel().getOrg_id(), t.getGroupUserModel().getMember_id());
        if (isManager){
            holder.getItemView().findViewById(R.id.department_user_manager).setVisibility(View.VISIBLE);
        }else {
            holder.getItemView().findViewById(R.id.department_user_manager).setVisibility(View.GONE);
        }

        // An empty or null title hides the view; the other branch shows it again, so the state
        // from an earlier row does not carry over.
        if (TextUtils.isEmpty(t.getGroupUserModel().getTitle())){
            holder.getItemView().findViewById(R.id.department_user_title).setVisibility(View.GONE);;
        }else {
            holder.getItemView().findViewById(R.id.department_user_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.department_user_title,t.getGroupUserModel().getTitle());
        }
        final CheckBox checkBox = holder.getItemView().findViewById(R.id.select_department_button);
        // The box is set from the model on every bind, so the selection lives in GroupUserModel
        // and not in the widget.
        checkBox.setChecked(t.getGroupUserModel().isChecked());

        CircleImageView avatarView = holder.getItemView().findViewById(R.id.department_user_avatar);
        ImageLoader.loadAvatar(holder.getContext(), t.getGroupUserModel().getAvatar(), avatarView);

        headerView = holder.getItemView().findViewById(R.id.group_child_department_user_header);

        bindHeader(t,position);

        listener = getAdapter().getItemListener();
        holder.getItemView().findViewById(R.id.department_user_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking is always allowed. Checking is allowed only while the adapter's
                // selected users number fewer than its max. With a max of 5 and 5 already
                // selected, tapping an unchecked row does nothing, while tapping a checked row
                // unchecks it. With no listener, taps do nothing.
                if (listener!=null && (checkBox.isChecked() || getAdapter().getSelectedUsers().size()< getAdapter().getMaxSelectCount())){
                    // The model flag is flipped first and the box is set from it, then the
                    // listener is called, so the listener sees the updated model.
                    t.getGroupUserModel().setChecked(!t.getGroupUserModel().isChecked());
                    checkBox.setChecked(t.getGroupUserModel().isChecked());
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    private void bindHeader(DepartmentUserModel t, int position) {
        headerView.setText(String.format(Locale.CHINA, "部门人员：%d人", getHeaderCount(t)));

        int totalCount = 0;
        // Counts the entries that carry a department model, so the member section's first position
        // is known.
        for (DepartmentUserModel store : getAdapter().getData()){
            if (store.getOrgDepartmentModel()!=null){
                totalCount++;
            }
        }

        // Shows the header only at the position equal to the department-row count. With 2
        // department rows, only position 2 shows it.
        if (position != totalCount){
            headerView.setVisibility(View.GONE);
        }else {
            headerView.setVisibility(View.VISIBLE);
        }

    }

    private int getHeaderCount(DepartmentUserModel t) {
        // The header count comes from countDeptMembers with the user's org id and member id.
        return DaoManager.getInstance().getDepartmentUserConnectDao().countDeptMembers(t.getGroupUserModel().getOrg_id(), t.getGroupUserModel().getMember_id());
    }
}
