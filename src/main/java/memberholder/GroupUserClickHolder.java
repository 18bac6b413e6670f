/*
 * Makes each group user row clickable. In DISPLAY mode a click loads the session group's members
 * sharing the row's name_letter and type, skips the first 30, and splices the rest into the
 * adapter in place of the row. In every mode the click then reaches the adapter's item click
 * listener, if one is set.
 */
package memberholder;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.company.mvp.member.ui.adapter.GroupUserRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import java.util.List;

import session.UserSession;
import app.dao.admin.DaoProvider;
import app.dao.admin.GroupUserDao;

public class GroupUserClickHolder extends BaseItemHolder<Fragment, GroupUserRecyclerAdapter, BaseViewHolder, GroupUserModel> {

    public GroupUserClickHolder(GroupUserRecyclerAdapter adapter, Fragment fragment) {
        super(adapter, fragment);
    }

    @Override
    public void onBindView(BaseViewHolder viewHolder, GroupUserModel data, int position, boolean isScrolling) {
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getDisplayMode() == GroupUserRecyclerAdapter.DisplayMode.DISPLAY) {
                    GroupUserDao groupUserDao = DaoProvider.getInstance().getGroupUserDao();
                    CompanyUserTypeEnum typeEnum;
                    // Any type code other than MEMBER's code is treated as VISITOR, so an unknown
                    // code still queries visitors.
                    if (data.getType() == CompanyUserTypeEnum.MEMBER.getCode()) {
                        typeEnum = CompanyUserTypeEnum.MEMBER;
                    } else {
                        typeEnum = CompanyUserTypeEnum.VISITOR;
                    }
                    List<GroupUserModel> userModelList = groupUserDao.listMembersWithLimit(UserSession.getCompanyId(viewHolder.getContext()), UserSession.getGroupId(viewHolder.getContext()), data.getName_letter(), typeEnum, -1);

                    // replace this item with the entries after the first 30
                    for (int len = 0; len < 30; len++) {
                        // Stops early when fewer than 30 entries exist, so a list of 20 ends empty
                        // while a list of 45 ends with 15.
                        if (userModelList.size() <= 0) {
                            break;
                        }
                        userModelList.remove(0);
                    }
                    // The clicked row is removed before the insert so the new entries take its
                    // slot; with an empty remainder the row simply disappears.
                    getAdapter().getItems().remove(position);
                    getAdapter().getItems().addAll(position, userModelList);
                    getAdapter().notifyDataSetChanged();
                }

                // data and position are the values captured when the row was bound.
                if (getAdapter().getItemClickListener() != null) {
                    getAdapter().getItemClickListener().onItemClick(data, position);
                }
            }
        });

    }

}
