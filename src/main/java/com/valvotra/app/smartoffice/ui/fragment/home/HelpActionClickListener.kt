/*
 * Refreshes the home fragment's page on each tap, without click throttling.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.view.View

class HelpActionClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.triggerRefreshPage()
    }
}
