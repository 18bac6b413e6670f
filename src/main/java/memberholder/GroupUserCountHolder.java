/*
 * Binds the member count header of the group user list. On each bind it asks the DAO for the
 * session company and group's MEMBER count and unbound count, writes one of two count texts, shows
 * or hides the invite-bind link, and wires the adapter's single click listener onto the header's
 * tappable views.
 */
package memberholder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.member.ui.adapter.GroupUserRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import java.util.Locale;

import listener.SingleClickListener;
import session.UserSession;
import app.dao.admin.DaoProvider;
import app.dao.admin.GroupUserDao;

public class GroupUserCountHolder extends BaseItemHolder<Fragment, GroupUserRecyclerAdapter, BaseViewHolder, GroupUserModel> {

    public GroupUserCountHolder(GroupUserRecyclerAdapter adapter, Fragment fragment) {
        super(adapter, fragment);
    }

    @Override
    public void onBindView(BaseViewHolder viewHolder, GroupUserModel data, int position, boolean isScrolling) {
        View v = viewHolder.getItemView();
        TextView textView = (TextView) v.findViewById(R.id.tv_member_number);
        // Both counts are read from the DAO on every bind, on the thread that binds the view.
        GroupUserDao groupUserDao = DaoProvider.getInstance().getGroupUserDao();
        String companyId = UserSession.getCompanyId(viewHolder.getContext());
        String groupId = UserSession.getGroupId(viewHolder.getContext());
        int memberCount = groupUserDao.countMembersByType(companyId, groupId, CompanyUserTypeEnum.MEMBER);
        int inactiveCount = groupUserDao.countUnboundMembers(companyId, groupId);

        boolean showInviteMember;

        // A nonzero count from countUnboundMembers switches to the two-number text, with memberCount
        // first. It also shows tv_invite_bind.
        if (inactiveCount != 0) {
            // Example: memberCount 12 and inactiveCount 3 fill the two %d slots in that order, 12
            // first and then 3.
            textView.setText(String.format(Locale.CHINESE, "%d\u4eba\uff0c\u5176\u4e2d%d\u4eba\u672a\u6fc0\u6d3b", memberCount, inactiveCount));
            v.findViewById(R.id.tv_invite_bind).setVisibility(View.VISIBLE);
            showInviteMember = true;
        } else {
            textView.setText(String.format(Locale.CHINESE, "%d\u4eba", memberCount));
            // Only this branch clears the text view's compound drawables; the nonzero branch
            // leaves them as they are.
            textView.setCompoundDrawables(null, null, null, null);
            v.findViewById(R.id.tv_invite_bind).setVisibility(View.GONE);
            showInviteMember = false;
        }
        // Without a listener no click handlers are set here; when one exists, the same listener is
        // shared by every tappable view below.
        SingleClickListener clickListener = getAdapter().getSingleClickListener();
        if (clickListener != null) {
            v.findViewById(R.id.new_colleague_container).setOnClickListener(clickListener);
            v.findViewById(R.id.group_tag_container).setOnClickListener(clickListener);
            // tv_member_number and tv_invite_bind get the listener only when inactiveCount is
            // nonzero, and showInviteMember always holds that same condition.
            if (inactiveCount != 0) {
                v.findViewById(R.id.tv_member_number).setOnClickListener(clickListener);
            }
            if (showInviteMember) {
                v.findViewById(R.id.tv_invite_bind).setOnClickListener(clickListener);
            }
        }
    }

}
