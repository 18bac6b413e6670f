/*
 * Debounced click handler that runs an arbitrary action instead of a fixed fragment call.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import android.widget.Checkable
import ext.lastClickTime

internal class DebouncedClickListener(
    private val target: View,
    private val interval: Long,
    private val action: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Checkable targets such as toggles run action on every tap.
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            action()
        }
    }
}
