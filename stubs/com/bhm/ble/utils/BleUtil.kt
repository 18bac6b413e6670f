// Stand-in for BleCore (com.bhm.ble; com.github.buhuiming:BleCore is not served by the registry).
package com.bhm.ble.utils

import android.util.SparseArray

object BleUtil {
    /** Splits [data] into packets of at most [packageSize] bytes, keyed 0, 1, 2, ... */
    @JvmStatic
    fun subpackage(data: ByteArray?, packageSize: Int = 20): SparseArray<ByteArray> {
        val out = SparseArray<ByteArray>()
        if (data == null || packageSize <= 0) return out
        var index = 0
        var from = 0
        while (from < data.size) {
            val to = minOf(from + packageSize, data.size)
            out.put(index++, data.copyOfRange(from, to))
            from = to
        }
        return out
    }
}
