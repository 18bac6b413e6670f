package com.valvotra.app.smartoffice.data.bean

/**
 * A device's answer to the network-setup status query. deviceStatus: 0 online, -1 still
 * connecting, 1 register failure, -2 failure with errMsg.errorCode (-3 wrong password, -5 5 GHz
 * network, -6 timeout).
 */
data class UDPModel(
    var loadContent: LoadContent? = null
) {
    data class LoadContent(
        var deviceStatus: Byte = 0,
        var errMsg: ErrMsg? = null
    )

    data class ErrMsg(
        var errorCode: Byte = 0
    )
}
