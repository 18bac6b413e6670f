/*
 * Singleton factory that builds a new HomeDeviceAppAdapter over an empty mutable list on every
 * invoke.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.adapter.HomeDeviceAppAdapter

object DeviceAppAdapterFactory : Function0<HomeDeviceAppAdapter> {
    override fun invoke(): HomeDeviceAppAdapter = HomeDeviceAppAdapter(mutableListOf())
}
