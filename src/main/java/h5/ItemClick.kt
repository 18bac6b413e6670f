/*
 * Throttled item-click listeners for BaseQuickAdapter, all forwarding to
 * util.ClickBinder.setOnDebouncedItemClick. The extensions differ only in their names and the name
 * of the interval parameter, and each defaults to a 500 ms window.
 */
package h5

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import util.ClickBinder

// Throttled item clicks of a list; see util.ClickBinder.
fun <T : Any> BaseQuickAdapter<T, *>.clickRegex(throttleMs: Long = 500, block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit) =
    ClickBinder.setOnDebouncedItemClick(this, throttleMs, block)
/**
 * Identical to clickRegex apart from the interval's name.
 */
fun <T : Any> BaseQuickAdapter<T, *>.onItemClick(interval: Long = 500, block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit) =
    ClickBinder.setOnDebouncedItemClick(this, interval, block)
fun <T : Any> BaseQuickAdapter<T, *>.onItemClickWithDebounce(interval: Long = 500, block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit) =
    ClickBinder.setOnDebouncedItemClick(this, interval, block)
fun <T : Any> BaseQuickAdapter<T, *>.setOnItemSingleClickListener(interval: Long = 500, block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit) =
    ClickBinder.setOnDebouncedItemClick(this, interval, block)

/** Throttled item clicks handed to [onItemClick]; see util.ClickBinder. */
object c {
    // JvmStatic lets Java call this as a static method on c. Unlike the extensions it has no
    // default interval, so callers must pass one.
    @JvmStatic
    fun <T : Any> c(
        adapter: BaseQuickAdapter<T, *>,
        interval: Long,
        onItemClick: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
    ) = ClickBinder.setOnDebouncedItemClick(adapter, interval, onItemClick)
}
