package com.valvotra.app.company.mvp.member.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.OldDataShowTypeEnum;

import java.util.List;
import java.util.Map;

/**
 * Picks several members. Members chosen before (selectedMemberIds) stay checked and cannot be
 * changed when the show type is DEFAULT_SELECT_UNCLICKABLE.
 */
public class MultiSelectPeopleAdapter extends SelectPeopleBaseAdapter {

    public interface OnMultiItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<String> selectedMemberIds;
    private final OldDataShowTypeEnum showType;
    private OnMultiItemClickListener listener;

    public MultiSelectPeopleAdapter(RecyclerView recyclerView, int layoutId, List<GroupUserModel> data,
                                    Map<String, GroupUserModel> selectedMembers, List<String> selectedMemberIds,
                                    OldDataShowTypeEnum showType) {
        super(recyclerView, layoutId, data, selectedMembers);
        this.selectedMemberIds = selectedMemberIds;
        this.showType = showType;
    }

    public void setOnItemClickListener(OnMultiItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isClickable(GroupUserModel member) {
        return !(showType == OldDataShowTypeEnum.DEFAULT_SELECT_UNCLICKABLE && selectedMemberIds != null
                && selectedMemberIds.contains(member.getMember_id()));
    }

    @Override
    protected void onRowClick(View view, int position) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    /** Redraws the rows of the member whose selection changed. */
    public void notifyItemSelection(String memberId, Integer max) {
        for (int i = 0; i < data.size(); i++) {
            if (memberId != null && memberId.equals(data.get(i).getMember_id())) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Selects every member in list order up to [max] (no cap when null), or clears the selection;
     * members that cannot be changed keep their check either way.
     */
    public void selectAll(Integer max, boolean select) {
        int cap = max == null ? Integer.MAX_VALUE : max;
        for (GroupUserModel member : data) {
            if (!isClickable(member)) {
                continue;
            }
            if (select) {
                if (selectedMembers.size() >= cap) {
                    break;
                }
                selectedMembers.put(member.getMember_id(), member);
            } else {
                selectedMembers.remove(member.getMember_id());
            }
        }
        notifyDataSetChanged();
    }
}
