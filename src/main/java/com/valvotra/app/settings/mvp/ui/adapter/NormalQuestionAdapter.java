/*
 * Recycler adapter for the service centre's common questions. The recycler view, row layout and
 * list are handed to the base adapter, and convert fills one row by writing its item's title.
 */
package com.valvotra.app.settings.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.entity.settings.QuestionModel;
import com.valvotra.app.settings.R;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseViewHolder;

import java.util.List;

/** The common questions of the service centre: each cell shows the question's title. */
public class NormalQuestionAdapter extends BaseRecyclerAdapter<QuestionModel> {

    public NormalQuestionAdapter(RecyclerView recyclerView, int layoutId, List<QuestionModel> data) {
        super(recyclerView, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionModel item, int position) {
        // The row layout passed in must contain normal_question_title_tv, the only view set here.
        holder.setText(R.id.normal_question_title_tv, item.getTitle());
    }
}
