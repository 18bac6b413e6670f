/*
 * Wraps a function as a LiveData Observer whose equality and hash code come from that function, so
 * wrappers of the same function compare equal.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数包装成 Observer 的适配器
 */
internal class WebviewFragmentObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter with an equal delegate matches, whatever
            // its class.
            if (getFunctionDelegate() == other.getFunctionDelegate()) return true
        }
        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) {
        function(t)
    }
}
