/*
 * Draws a flat list of member rows in which each row's itemType selects a row kind. The kind
 * supplies the view type, the layout to inflate and an item holder that binds every row of that
 * kind. Holders are created on first use and cached per kind, and each receives this adapter and
 * the fragment. Through the adapter's getters a holder can reach the items, the display mode and
 * both listeners.
 */
package com.valvotra.app.company.mvp.member.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.company.R;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseItemHolder;
import com.valvotra.app.uikit.view.recyclerview.holder.BaseViewHolder;

import java.util.List;

import listener.SingleClickListener;
import memberholder.GroupUserAlphaHolder;
import memberholder.GroupUserClickHolder;
import memberholder.GroupUserCountHolder;
import memberholder.GroupUserItemHolder;

/**
 * The member list of a group: a count row, then per letter a header, up to 30 members and a
 * "see more" row (MemberListPresenter.buildGroupList builds that flat list). Each row's
 * GroupUserModel.itemType picks the item holder that binds it.
 */
public class GroupUserRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** Row kinds, by GroupUserModel.itemType. */
    public enum ItemType {
        /**
         * Codes serve as view types and must stay distinct; the ordinal indexes itemHolders.
         */
        MEMBER(0, R.layout.item_group_user),
        GROUP_HEADER(1, R.layout.item_group_user_alpha),
        GROUP_FOOTER(2, R.layout.item_group_user_more),
        COUNT(3, R.layout.item_group_user_count);

        private final int code;
        private final int layoutId;

        ItemType(int code, int layoutId) {
            this.code = code;
            this.layoutId = layoutId;
        }

        public int getCode() {
            return code;
        }

        /**
         * An unknown code falls back to MEMBER, so a row with itemType 7 is drawn as a member.
         */
        public static ItemType of(int code) {
            for (ItemType type : values()) {
                if (type.code == code) return type;
            }
            return MEMBER;
        }
    }

    /** DISPLAY: a "see more" row expands its letter in place; SELECT: rows are only picked. */
    public enum DisplayMode {
        DISPLAY, SELECT
    }

    public interface ItemClickListener {
        /** Any row with click handling was tapped (after a "see more" row expanded). */
        void onItemClick(GroupUserModel data, int position);

        /** A member row was tapped (after its member info screen was opened). */
        void onMemberClick(GroupUserModel data);
    }

    private final Fragment fragment;
    private final List<GroupUserModel> items;
    private DisplayMode displayMode = DisplayMode.DISPLAY;
    private ItemClickListener itemClickListener;
    private SingleClickListener singleClickListener;
    /**
     * One holder per kind, indexed by ordinal and filled lazily by itemHolder.
     */
    private final BaseItemHolder<Fragment, GroupUserRecyclerAdapter, BaseViewHolder, GroupUserModel>[] itemHolders;

    @SuppressWarnings("unchecked")
    public GroupUserRecyclerAdapter(Fragment fragment, List<GroupUserModel> items) {
        this.fragment = fragment;
        this.items = items;
        // Java cannot create a generic array, so a raw array is cast, hence the unchecked
        // suppression.
        this.itemHolders = new BaseItemHolder[ItemType.values().length];
    }

    public List<GroupUserModel> getItems() {
        return items;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        // Every row is rebound so that rows already bound pick up the new mode.
        notifyDataSetChanged();
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Clicks of the count row's entries (new colleagues, tags, member count, invite). */
    public SingleClickListener getSingleClickListener() {
        return singleClickListener;
    }

    public void setSingleClickListener(SingleClickListener singleClickListener) {
        this.singleClickListener = singleClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Unknown codes map to MEMBER's code 0, so the view type and the layout chosen in
        // onCreateViewHolder always agree.
        return ItemType.of(items.get(position).getItemType()).getCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is decoded back to its kind to find the layout to inflate.
        View view = LayoutInflater.from(parent.getContext()).inflate(ItemType.of(viewType).layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // One shared holder binds all rows of a kind, so it gets the row's model and position on
        // every call.
        itemHolder(ItemType.of(getItemViewType(position))).onBindView(holder, items.get(position), position, false);
    }

    private BaseItemHolder<Fragment, GroupUserRecyclerAdapter, BaseViewHolder, GroupUserModel> itemHolder(ItemType type) {
        BaseItemHolder<Fragment, GroupUserRecyclerAdapter, BaseViewHolder, GroupUserModel> holder = itemHolders[type.ordinal()];
        // Created on first bind of that kind, then reused for every later row of the same kind.
        if (holder == null) {
            switch (type) {
                case GROUP_HEADER:
                    holder = new GroupUserAlphaHolder(this, fragment);
                    break;
                case GROUP_FOOTER:
                    holder = new GroupUserClickHolder(this, fragment);
                    break;
                case COUNT:
                    holder = new GroupUserCountHolder(this, fragment);
                    break;
                // The default covers MEMBER, including rows whose code was unknown.
                default:
                    holder = new GroupUserItemHolder(this, fragment);
                    break;
            }
            itemHolders[type.ordinal()] = holder;
        }
        return holder;
    }
}
