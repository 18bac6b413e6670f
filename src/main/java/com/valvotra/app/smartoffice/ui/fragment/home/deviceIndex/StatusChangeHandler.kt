/*
 * Reacts to an integer status by calling outWorkOpen with qrDoorOf. For status 0 it first cancels
 * the scanJob stored by ScanResultHandler.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

class StatusChangeHandler(private val fragment: CheckInHomeFragment) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // 状态为 0 时先取消进行中的任务
        if (it == 0) {
            // The safe call skips the cancel when no job has been stored yet.
            fragment.scanJob?.cancel()
            fragment.checkInViewModelOf.outWorkOpen(fragment.qrDoorOf)
        } else {
            fragment.checkInViewModelOf.outWorkOpen(fragment.qrDoorOf)
        }
    }
}
