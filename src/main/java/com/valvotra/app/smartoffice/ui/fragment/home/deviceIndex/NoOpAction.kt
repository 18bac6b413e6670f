/*
 * Function object that does nothing when invoked, visible only within this file.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
