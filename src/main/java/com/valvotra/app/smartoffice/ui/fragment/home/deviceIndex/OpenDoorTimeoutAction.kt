/*
 * When invoked, sets binding view f visible and view q gone. It then shows an open-door timeout
 * toast, but only if the fragment's isDoorOpeningOf flag is still set.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import android.view.View
import com.valvotra.app.smartoffice.databinding.FragmentCheckInHomeBinding
import util.ToastUtils

class OpenDoorTimeoutAction(private val fragment: CheckInHomeFragment) : Function0<Unit> {
    override fun invoke() {
        (fragment.viewBinding() as FragmentCheckInHomeBinding).f.visibility = View.VISIBLE
        (fragment.viewBinding() as FragmentCheckInHomeBinding).q.visibility = View.GONE
        if (fragment.isDoorOpeningOf) {
            ToastUtils.showToast("开门超时", fragment.requireContext())
        }
    }
}
