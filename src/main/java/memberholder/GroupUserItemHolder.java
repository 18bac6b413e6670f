/*
 * Binds a member row in the group user list: name, avatar, a bind-status label, an owner label and
 * a bottom divider. The group model is looked up once per holder in the constructor and compared
 * with each row's user id. A click opens the member info screen for a result and then notifies the
 * adapter's item click listener.
 */
package memberholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.entity.company.group.GroupModel;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.GroupUserBindTypeEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.member.ui.adapter.GroupUserRecyclerAdapter;
import com.valvotra.app.company.mvp.member.ui.fragment.MemberInfoFragment;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.view.CircleImageView;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import app.dao.group.GroupDaoManager;
import listener.SingleClickListener;
import session.UserSession;

public class GroupUserItemHolder extends BaseItemHolder<Fragment, GroupUserRecyclerAdapter, BaseViewHolder, GroupUserModel> {

    private GroupModel mGroupModel;

    public GroupUserItemHolder(GroupUserRecyclerAdapter adapter, Fragment fragment) {
        super(adapter, fragment);
        // Loaded once from the session group id; it may be null, and the owner check below then
        // hides the label.
        mGroupModel = GroupDaoManager.getInstance().getGroupDao().findByOrgId(UserSession.getGroupId(fragment.getContext()));
    }

    @Override
    public void onBindView(BaseViewHolder viewHolder, GroupUserModel data, int position, boolean isScrolling) {
        View itemview = viewHolder.getItemView();
        CircleImageView userImage = (CircleImageView) itemview.findViewById(R.id.iv_img);
        TextView textView = (TextView) itemview.findViewById(R.id.tv_name);
        textView.setText(data.getName());
        // The default avatar resource is passed as the placeholder for the row's avatar URL.
        ImageLoader.loadPlaceholderRes(
                viewHolder.getContext(),
                data.getAvatar(),
                R.mipmap.icon_default_avatar_40,
                userImage
        );

        // status label shown for members that are not bound
        viewHolder.setVisibleIf(R.id.tv_member_status, data.getBind_status() != GroupUserBindTypeEnum.BIND.getCode());

        itemview.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // 17 is the request code for the member info result
                MemberInfoFragment.startForResult(getFragment().getActivity(), getFragment(), data.getMember_id(), 17);
                if (getAdapter().getItemClickListener() != null) {
                    getAdapter().getItemClickListener().onMemberClick(data);
                }
            }
        });

        // The admin label shows only when a group model exists, the row has a non-empty user_id,
        // and that id equals the group's owner_id; every other case hides it, which also resets
        // rows that are reused.
        if (mGroupModel != null && !TextUtils.isEmpty(data.getUser_id())) {
            if (mGroupModel.getOwner_id().equals(data.getUser_id())) {
                viewHolder.setVisibleIf(R.id.tv_member_admin, true);
            } else {
                viewHolder.setVisibleIf(R.id.tv_member_admin, false);
            }
        } else {
            viewHolder.setVisibleIf(R.id.tv_member_admin, false);
        }

        // The divider is hidden for the last item in the adapter, for example position 9 of 10
        // items, and shown for all others.
        if (getAdapter().getItems().size() - 1 == position) {
            itemview.findViewById(R.id.item_bottom_line).setVisibility(View.GONE);
        } else {
            itemview.findViewById(R.id.item_bottom_line).setVisibility(View.VISIBLE);
        }
    }

}
