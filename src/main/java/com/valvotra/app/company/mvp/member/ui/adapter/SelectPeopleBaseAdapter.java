/*
 * Draws a picker list of members, each row with the name, the avatar and a check box whose state
 * is read from the selection map at bind time. The list and the map are held by reference and
 * changed by the owner, which must then call a notify method for the rows to redraw. Subclasses
 * decide which members are locked through isClickable and receive the accepted taps through
 * onRowClick.
 */
package com.valvotra.app.company.mvp.member.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.view.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * A member list to pick from: each row shows a member's avatar and name with a check mark that
 * follows the shared selection map (member id to member).
 */
public abstract class SelectPeopleBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final int layoutId;
    /**
     * Same list object as the owner's; items are read by position on each bind and on each tap.
     */
    protected final List<GroupUserModel> data;
    /**
     * Keys are member ids; a row is checked exactly when its member's id is a key.
     */
    protected final Map<String, GroupUserModel> selectedMembers;

    protected SelectPeopleBaseAdapter(RecyclerView recyclerView, int layoutId, List<GroupUserModel> data,
                                      Map<String, GroupUserModel> selectedMembers) {
        this.layoutId = layoutId;
        this.data = data;
        this.selectedMembers = selectedMembers;
    }

    public GroupUserModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupUserModel member = data.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.select_people_name)).setText(member.getName());
        ImageLoader.loadAvatar(row.getContext(), member.getAvatar(), (CircleImageView) row.findViewById(R.id.select_people_avatar));
        CompoundButton check = row.findViewById(R.id.select_people_check);
        // Set on every bind, so a recycled row never keeps the check of the member it showed
        // before.
        check.setChecked(selectedMembers.containsKey(member.getMember_id()));
        check.setEnabled(isClickable(member));
        row.setOnClickListener(v -> {
            // Position is read at tap time, not captured at bind, since rows can move after
            // binding; NO_POSITION means the row is leaving the list.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && isClickable(data.get(at))) {
                onRowClick(v, at);
            }
        });
    }

    /** Whether a tap on the member's row is taken. */
    protected boolean isClickable(GroupUserModel member) {
        // By default every member can be tapped and no check box is disabled.
        return true;
    }

    protected abstract void onRowClick(View view, int position);
}
