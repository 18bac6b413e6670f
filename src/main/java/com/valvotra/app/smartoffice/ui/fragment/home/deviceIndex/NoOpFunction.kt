/*
 * A shared singleton callback that takes no arguments and does nothing.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

object NoOpFunction : () -> Unit {
    override fun invoke() {}
}
