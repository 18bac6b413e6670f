/*
 * Each call creates a separate HomeDeviceAppAdapter backed by its own empty ArrayList.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.adapter.HomeDeviceAppAdapter

import java.util.ArrayList

internal val HomeDeviceAdapterFactory: () -> HomeDeviceAppAdapter = {
    HomeDeviceAppAdapter(ArrayList())
}
