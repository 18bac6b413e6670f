/*
 * Request body holding beacon UUIDs to match and a scan interval defaulting to 0.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsBeaconRequest(

    /** Beacon的uuid*/
    val uuids: List<String>,
    /**蓝牙扫描间隔 */
    val interval: Int = 0
) : BaseJsRequest()
