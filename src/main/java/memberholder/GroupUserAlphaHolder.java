/*
 * Binds a letter-header row in the group user list by writing the row's name_letter into the alpha
 * text view.
 */
package memberholder;

import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.member.ui.adapter.GroupUserRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

public class GroupUserAlphaHolder extends BaseItemHolder<Fragment, GroupUserRecyclerAdapter, BaseViewHolder, GroupUserModel> {

    public GroupUserAlphaHolder(GroupUserRecyclerAdapter adapter, Fragment fragment) {
        super(adapter, fragment);
    }

    @Override
    public void onBindView(BaseViewHolder viewHolder, GroupUserModel data, int position, boolean isScrolling) {
        // Only the text is set; this holder attaches no click listener, so taps on header rows are
        // not handled here.
        viewHolder.setText(R.id.alpha, data.getName_letter());
    }
}
