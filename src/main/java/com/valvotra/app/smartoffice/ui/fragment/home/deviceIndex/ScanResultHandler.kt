/*
 * Stores the given Job as the fragment's scanJob, so StatusChangeHandler can cancel it, then calls
 * outWorkOpen with qrDoorOf.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import kotlinx.coroutines.Job

class ScanResultHandler(private val fragment: CheckInHomeFragment) : Function1<Job, Unit> {
    override fun invoke(it: Job) {
        fragment.scanJob = it
        fragment.checkInViewModelOf.outWorkOpen(fragment.qrDoorOf)
    }
}
