/*
 * Singleton factory that builds a new HomeCheckInDayAdapter over an empty mutable list on every
 * invoke.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.adapter.HomeCheckInDayAdapter

object CheckInDayAdapterFactory : Function0<HomeCheckInDayAdapter> {
    override fun invoke(): HomeCheckInDayAdapter = HomeCheckInDayAdapter(mutableListOf())
}
