package com.valvotra.app.deiui.display

/**
 * One step of [DeiUiHorizontalStepView]: its label, its position among the steps and its state
 * (1 completed, 0 current, -1 not reached yet).
 */
class StepBean @JvmOverloads constructor(
    var name: String? = null,
    var state: Int = STATE_UNDO,
    var index: Int = 0
) {
    companion object {
        const val STATE_UNDO = -1
        const val STATE_CURRENT = 0
        const val STATE_COMPLETED = 1
    }
}
