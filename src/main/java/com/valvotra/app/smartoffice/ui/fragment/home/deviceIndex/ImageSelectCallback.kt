/*
 * Receives the images chosen in the picture selector, stores them on the fragment as an "image"
 * print selection, and then opens a preview of them.
 */
package com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex

import androidx.lifecycle.lifecycleScope
import com.valvotra.app.smartoffice.data.bean.PrintSelectFile
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch

internal class ImageSelectCallback(private val fragment: PrintHomeFragment) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        val pathList = ArrayList<String>()
        // Paths are added in the order the selector returned them.
        for (media in result) {
            pathList += media.availablePath
        }
        // The count comes from pathList, so it always equals the number of paths stored.
        fragment.cacheSelectedFileOf(PrintSelectFile("image", pathList, pathList.size))
        // Running in the fragment's lifecycle scope means the preview is cancelled if that
        // lifecycle ends during the wait.
        fragment.lifecycleScope.launch {
            previewImages(fragment, pathList)
        }
    }

    /**
     * A cancelled pick changes nothing, including any earlier cached selection.
     */
    override fun onCancel() = Unit
}
