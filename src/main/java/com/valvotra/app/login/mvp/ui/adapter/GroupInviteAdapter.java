/*
 * Binds group users who are not yet bound, showing their name plus the user detail's name and
 * phone. It also keeps a caller-owned map of checked users, keyed by id, in step with each model's
 * check flag. The map changes only when a row is bound, so it reflects each model's flag as of its
 * last bind. Clicks on the detail button are forwarded through the base adapter.
 */
package com.valvotra.app.login.mvp.ui.adapter;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.group.GroupUserNotBindModel;
import com.valvotra.app.login.R;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class GroupInviteAdapter extends BaseRecyclerAdapter<GroupUserNotBindModel> {

    private Map<String, GroupUserNotBindModel> selectedUsers;

    public GroupInviteAdapter(RecyclerView recyclerView, int layoutResId, List<GroupUserNotBindModel> data, Map<String, GroupUserNotBindModel> userList) {
        super(recyclerView, layoutResId, data);
        this.selectedUsers = userList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupUserNotBindModel groupUserNotBindModel, int pos) {

        // A missing user detail shows empty name and phone text instead of failing.
        baseViewHolder.setText(R.id.not_joined_group_name,groupUserNotBindModel.getName())
                .setText(R.id.tv_not_joined_group_user_name,groupUserNotBindModel.getUser_detail()!=null?groupUserNotBindModel.getUser_detail().getName():"")
                .setText(R.id.tv_not_joined_group_user_phone,groupUserNotBindModel.getUser_detail()!=null?groupUserNotBindModel.getUser_detail().getMobile():"")
                .addOnClickListener(R.id.tv_not_joined_group_detail) ;

        CheckBox checkBox = (CheckBox) baseViewHolder.getConvertView().findViewById(R.id.not_group_check);
        if (groupUserNotBindModel.isCheck()){
            baseViewHolder.setBackgroundRes(R.id.not_joined_group_into_container,R.mipmap.enterprise_type_select);
            // Keyed by id, so duplicate ids share one entry and unchecking any of them removes it.
            selectedUsers.put(groupUserNotBindModel.getId(),groupUserNotBindModel);
        }else{
            baseViewHolder.setBackgroundRes(R.id.not_joined_group_into_container,R.mipmap.enterprise_type);
            selectedUsers.remove(groupUserNotBindModel.getId());
        }

        checkBox.setChecked(groupUserNotBindModel.isCheck());
    }
}
