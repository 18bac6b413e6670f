package util

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Item clicks of a BaseQuickAdapter list, throttled for the whole list: a second item click within
 * the interval (ms) of the last accepted one is dropped, so a double tap opens one screen.
 */
object ClickBinder {

    @JvmStatic
    fun <T : Any> setOnDebouncedItemClick(
        adapter: BaseQuickAdapter<T, *>,
        interval: Long = 500,
        block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
    ) {
        adapter.setOnItemClickListener { a, view, position ->
            if (ClickThrottle.tryClickOn(a, interval)) block(a, view, position)
        }
    }

    @JvmStatic
    fun <T : Any> bindItemClick(
        adapter: BaseQuickAdapter<T, *>,
        interval: Long = 500,
        block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
    ) = setOnDebouncedItemClick(adapter, interval, block)

    @JvmStatic
    fun <T : Any> setOnDebouncedItemClickListener(
        adapter: BaseQuickAdapter<T, *>,
        interval: Long = 500,
        block: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
    ) = setOnDebouncedItemClick(adapter, interval, block)
}
