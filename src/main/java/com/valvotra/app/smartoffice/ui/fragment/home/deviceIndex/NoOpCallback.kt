/*
 * Shared callback that does nothing, for places that need a () -> Unit but have no work to run.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
