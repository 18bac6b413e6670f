/*
 * Wraps a one-argument function as a lifecycle Observer whose onChanged just calls it. Two
 * wrappers count as equal when they wrap the same function, so an observer can be matched by its
 * function alone.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数包装成 Observer，相等性按包装的函数判断
 */
internal class LifecycleObserverAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> || other !is FunctionAdapter -> false
        else -> functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
