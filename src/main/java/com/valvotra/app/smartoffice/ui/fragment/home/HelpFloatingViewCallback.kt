package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View
import com.valvotra.app.smartoffice.R
import com.petterp.floatingx.listener.IFxViewLifecycle

class HelpFloatingViewCallback(private val fragment: HomeFragment) : IFxViewLifecycle {
    override fun initView(view: View) {
        // The hint is shown until hasCloseHomeHelpHint is true, then it is hidden.
        if (!fragment.hasCloseHomeHelpHint) {
            view.findViewById<View>(R.id.tv_help_hint).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.tv_help_hint).visibility = View.GONE
        }
        // Taps on the close button within 500 ms of each other are dropped. An accepted tap calls
        // dismissHomeHelp.
        view.findViewById<View>(R.id.iv_close_help).setOnClickListener(
            ImageClickListener(
                target = view.findViewById(R.id.iv_close_help),
                intervalMs = 500L,
                fragment = fragment
            )
        )
    }
}
