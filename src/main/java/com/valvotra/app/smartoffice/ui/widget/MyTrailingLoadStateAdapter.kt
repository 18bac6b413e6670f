/*
 * Draws the footer row of a paged list using the adapter4 library's trailing load-state adapter.
 * For each load state it shows exactly one of four child views, or none. onCreateViewHolder
 * inflates the library footer layout and sets up taps: the fail view retries the failed load, and
 * the complete view asks for the next page. onBindViewHolder switches visibility whenever the
 * state is rebound. A single view type covers every state.
 */
package com.valvotra.app.smartoffice.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.R
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class MyTrailingLoadStateAdapter : TrailingLoadStateAdapter<MyTrailingLoadStateAdapter.TrailingLoadStateVH>(false){

    /**
     * Every branch sets all four views, so a recycled holder never keeps a view shown from an
     * earlier state. For example, NotLoading with endOfPaginationReached true shows only
     * loadEndView.
     */
    override fun onBindViewHolder(holder: TrailingLoadStateVH, loadState: LoadState) {
        if (loadState is LoadState.NotLoading) {
            if (loadState.endOfPaginationReached) {
                holder.loadCompleteView.visibility = View.GONE
                holder.loadingView.visibility = View.GONE
                holder.loadFailView.visibility = View.GONE
                holder.loadEndView.visibility = View.VISIBLE
            } else {
                holder.loadCompleteView.visibility = View.VISIBLE
                holder.loadingView.visibility = View.GONE
                holder.loadFailView.visibility = View.GONE
                holder.loadEndView.visibility = View.GONE
            }
        } else if (loadState is LoadState.Loading) {
            holder.loadCompleteView.visibility = View.GONE
            holder.loadingView.visibility = View.VISIBLE
            holder.loadFailView.visibility = View.GONE
            holder.loadEndView.visibility = View.GONE
        } else if (loadState is LoadState.Error) {
            holder.loadCompleteView.visibility = View.GONE
            holder.loadingView.visibility = View.GONE
            holder.loadFailView.visibility = View.VISIBLE
            holder.loadEndView.visibility = View.GONE
        } else if (loadState is LoadState.None) {
            holder.loadCompleteView.visibility = View.GONE
            holder.loadingView.visibility = View.GONE
            holder.loadFailView.visibility = View.GONE
            holder.loadEndView.visibility = View.GONE
        }
    }

    /**
     * Listeners are attached here rather than in bind, so each holder gets them once. The
     * loadState argument is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TrailingLoadStateVH {
        val vh = TrailingLoadStateVH(parent)
        vh.loadFailView.setOnClickListener {
            onLoadFailClick(it)
        }
        vh.loadCompleteView.setOnClickListener {
            onLoadCompleteClick(it)
        }
        return vh
    }

    /**
     * Every state returns the same constant, so RecyclerView can rebind the existing holder when
     * the state changes instead of needing a separate holder type.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        return R.layout.brvah_trailing_load_more
    }

    /**
     * This is reachable only through loadFailView, which is visible only in the Error state.
     */
    private fun onLoadFailClick(view: View){
        invokeFailRetry() // 重试上拉加载
    }

    /**
     * loadCompleteView is visible only while NotLoading with more pages left, so a tap asks the
     * base adapter to load the next page.
     */
    private fun onLoadCompleteClick(view: View){
        invokeLoadMore() // 加载更多
    }

    /**
     * By default the view is inflated from the library footer layout into parent without attaching
     * it. The lookups below expect that layout to contain all four ids, or construction fails.
     */
    class TrailingLoadStateVH(parent: ViewGroup, view: View = LayoutInflater.from(parent.context).inflate(R.layout.brvah_trailing_load_more, parent, false)): RecyclerView.ViewHolder(view){
        val loadCompleteView: View = itemView.findViewById(R.id.load_more_load_complete_view)
        val loadingView: View = itemView.findViewById(R.id.load_more_loading_view)
        val loadFailView: View = itemView.findViewById(R.id.load_more_load_fail_view)
        val loadEndView: View = itemView.findViewById(R.id.load_more_load_end_view)
    }
}
