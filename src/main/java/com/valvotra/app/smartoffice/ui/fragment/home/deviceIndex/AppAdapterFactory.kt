/*
 * Each call builds a new BgyAppAdapter over its own empty ArrayList.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.adapter.BgyAppAdapter

import java.util.ArrayList

internal val AppAdapterFactory: () -> BgyAppAdapter = {
    BgyAppAdapter(ArrayList())
}
