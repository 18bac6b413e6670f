/*
 * Opens the web image preview for a set of local image paths after a short pause.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import config.ApiConfig
import kotlinx.coroutines.delay
import util.NavigationHelper

suspend fun previewImages(fragment: PrintHomeFragment, fileParts: ArrayList<String>) {
    // This is a suspending wait of 300 ms, so cancelling the calling scope also stops the
    // navigation.
    delay(300L)
    // Only the path count goes into the URL, as both filePathsLength and totalPage. For example,
    // three images give filePathsLength=3&totalPage=3.
    NavigationHelper.navigate(
        fragment,
        MainFragmentDirections.actionWebView(
            ApiConfig.instance.baseUrl() + "preview/index.html#/?type=image&localFileName=图片&filePathsLength=" + fileParts.size + "&totalPage=" + fileParts.size + "&sn=" + fragment.getPrinterSnOf() + "&name=" + fragment.getDeviceNameOf() + "&isNeedConvert=1",
            fragment.getDeviceModelOf(),
            fragment.getPrinterSnOf(),
            fragment.getDeviceNameOf()
        )
    )
}
