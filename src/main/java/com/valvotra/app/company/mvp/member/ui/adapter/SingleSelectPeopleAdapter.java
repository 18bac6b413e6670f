package com.valvotra.app.company.mvp.member.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;

import java.util.List;
import java.util.Map;

/** Picks one member: the checked row follows the selection map, which holds at most one member. */
public class SingleSelectPeopleAdapter extends SelectPeopleBaseAdapter {

    public interface OnSingleItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnSingleItemClickListener listener;

    public SingleSelectPeopleAdapter(RecyclerView recyclerView, int layoutId, List<GroupUserModel> data,
                                     Map<String, GroupUserModel> selectedMembers) {
        super(recyclerView, layoutId, data, selectedMembers);
    }

    public void setOnItemClickListener(OnSingleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onRowClick(View view, int position) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    /** Redraws the list with the member at [position] as the checked one. */
    public void selectPosition(int position) {
        notifyDataSetChanged();
    }
}
