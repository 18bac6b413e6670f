/*
 * Lays out one flat position space: header views, then the reasons, then footer views. Each header
 * and footer gets its own view type: the kind sits in the low two bits and the view's index in the
 * bits above. onCreateViewHolder decodes that type to hand back that exact View, while all reasons
 * share type 0. Only the reason whose key equals selectedKey is checked. Taps are only reported,
 * so a caller moves the check through updateChildState.
 */
package com.valvotra.app.company.mvp.group.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.company.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The reasons of the dismiss/exit organisation screens, one choice at a time, under header views
 * and above footer views. A reason whose key carries a link ("key,url") shows a button that
 * opens it. Positions handed to the listener and to getItem count the reasons only.
 */
public class DismissGroupGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemActionListener {
        void onItemClick(View view, int position);

        void onItemChildClick(View view, int position);
    }

    /**
     * The three kind codes fit in two bits, which leaves the higher bits free for the header or
     * footer index.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    private final int layoutId;
    private final List<QuestionFeedbackModel.FeedbackContent> data;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private String selectedKey;
    private OnItemActionListener listener;

    public DismissGroupGuideAdapter(RecyclerView recyclerView, int layoutId,
                                    List<QuestionFeedbackModel.FeedbackContent> data, String selectedKey) {
        this.layoutId = layoutId;
        this.data = data;
        this.selectedKey = selectedKey;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * The position counts reasons only, not headers.
     */
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Unlike updateChildState, this does not redraw; rows change at their next bind.
     */
    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    /** Marks the reason with [key] as the chosen one and every other as not chosen. */
    public void updateChildState(String key) {
        this.selectedKey = key;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers, 3 reasons and 1 footer give 6 rows.
        return headers.size() + data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers and 3 reasons, position 1 gives 1 + (1 << 2) = 5, position 6 (the second
        // footer, index 1) gives 2 + 4 = 6, and positions 2 to 4 give 0.
        if (position < headers.size()) return TYPE_HEADER + (position << 2);
        if (position >= headers.size() + data.size()) return TYPE_FOOTER + ((position - headers.size() - data.size()) << 2);
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 5 decodes as 5 & 3 = 1, a header, and 5 >> 2 = 1, the second header view.
        if ((viewType & 3) == TYPE_HEADER) {
            view = headers.get(viewType >> 2);
        } else if ((viewType & 3) == TYPE_FOOTER) {
            view = footers.get(viewType >> 2);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        // Header and footer views added without layout params get full width and wrapped height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as they were added and have nothing to bind.
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        // The index counts reasons only: with 2 headers, position 3 is reason 1. The click
        // handlers below capture this index at bind time.
        final int index = position - headers.size();
        QuestionFeedbackModel.FeedbackContent item = data.get(index);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.dismiss_group_question_feedback_text)).setText(item.getText());
        ((CheckBox) itemView.findViewById(R.id.dismiss_group_question_feedback_check))
                .setChecked(item.getKey() != null && item.getKey().equals(selectedKey));
        TextView linkButton = itemView.findViewById(R.id.dismiss_group_question_feedback_btn);
        // A key containing a comma shows the link button. The whole key goes into the button's tag
        // for the listener to read.
        boolean hasLink = item.getKey() != null && item.getKey().contains(",");
        linkButton.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        linkButton.setTag(item.getKey());
        linkButton.setOnClickListener(v -> {
            if (listener != null) listener.onItemChildClick(v, index);
        });
        itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, index);
        });
    }
}
