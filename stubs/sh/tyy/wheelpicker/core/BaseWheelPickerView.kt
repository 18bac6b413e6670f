// Stand-in for WheelPicker (sh.tyy.wheelpicker; not served by the registry). A wheel: a vertical
// RecyclerView whose rows snap to the centre; the centred row is the selected one and the listener
// hears of it when the wheel comes to rest. (The app's shrunk names: ViewHolder.h = onBindData,
// Adapter.p = values, b_2 = WheelPickerViewListener with a = didSelectItem.)
package sh.tyy.wheelpicker.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class BaseWheelPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract class ViewHolder<Element>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBindData(data: Element)
    }

    abstract class Adapter<Element, VH : ViewHolder<Element>> : RecyclerView.Adapter<VH>() {
        var values: List<Element> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = values.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.onBindData(values[position])
        }
    }

    interface WheelPickerViewListener {
        fun didSelectItem(picker: BaseWheelPickerView, index: Int)
        fun onScrollStateChanged(state: Int) {}
    }

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    private val snapHelper = LinearSnapHelper()
    private var listener: WheelPickerViewListener? = null
    private var selected = 0
    private val rowHeight = (40 * resources.displayMetrics.density).toInt()

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.clipToPadding = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        snapHelper.attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                listener?.onScrollStateChanged(newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centre = snapHelper.findSnapView(layoutManager) ?: return
                    val index = layoutManager.getPosition(centre)
                    if (index != RecyclerView.NO_POSITION && index != selected) {
                        selected = index
                        listener?.didSelectItem(this@BaseWheelPickerView, index)
                    }
                }
            }
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val pad = ((h - rowHeight) / 2).coerceAtLeast(0)
        recyclerView.setPadding(0, pad, 0, pad)
        post { scrollToSelected() }
    }

    fun <Element, VH : ViewHolder<Element>> setAdapter(adapter: Adapter<Element, VH>) {
        recyclerView.adapter = adapter
    }

    fun setWheelListener(listener: WheelPickerViewListener?) {
        this.listener = listener
    }

    fun getSelectedIndex(): Int = selected

    fun setSelectedIndex(index: Int) {
        val count = recyclerView.adapter?.itemCount ?: 0
        if (index < 0 || index >= count) return
        selected = index
        scrollToSelected()
    }

    private fun scrollToSelected() {
        layoutManager.scrollToPositionWithOffset(selected, 0)
    }
}
