package adapterext

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import util.ClickBinder

// Throttled item clicks of a list; see util.ClickBinder.
fun <T : Any> BaseQuickAdapter<T, *>.setOnDebouncedItemClick(interval: Long = 500, block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit) =
    ClickBinder.setOnDebouncedItemClick(this, interval, block)
