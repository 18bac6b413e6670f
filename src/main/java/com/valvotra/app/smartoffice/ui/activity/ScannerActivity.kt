/*
 * Scans QR, Data Matrix and PDF417 codes, either live from the camera through an HMS RemoteView or
 * from one image picked in the gallery, and hands the decoded text back to the caller as the
 * "scan_result" extra with RESULT_OK before finishing. initView builds the camera view, centers
 * the scan box, and wires the album menu, the torch toggle and the result callback. The lifecycle
 * overrides forward each activity event to remoteView, so they depend on initView having assigned
 * it first. A failed decode on either path only shows a toast and leaves the scanner open.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.TextView
import com.valvotra.app.mvvm_core.base.activity.BaseDbActivity
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.ActivityScannerBinding
import com.valvotra.app.smartoffice.ext.requestPermissionsWithTip
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import common.AlbumImageEngine
import utils.PathBitmapLoader
import viewext.initToolbar
import viewext.lastClickTime
import viewext.showToast

class ScannerActivity : BaseDbActivity<ActivityScannerBinding>() {

    /**
     * Assigned only in initView; any lifecycle forwarder that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var remoteView: RemoteView

    override fun getLayoutId(): Int {
        return R.layout.activity_scanner
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.layoutToolbar.toolbar
        toolbar.initToolbar(getString(R.string.title_scanner), mDataBinding.layoutToolbar.tvTitle) {
            finish()
        }
        toolbar.inflateMenu(R.menu.menu_album)
        toolbar.setOnMenuItemClickListener {
           handleMenuItem(it)
        }
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(mDataBinding.layoutToolbar.toolbar)
            statusBarDarkFont(true)
            init()
        }
        // Builds a square box of 300 dp centered on the screen; e.g. 1080x2340 px at density 3
        // gives a side of 900, so left 90, right 990, top 720, bottom 1620.
        val rect = Rect()
        val mScreenWidth = resources.displayMetrics.widthPixels
        val mScreenHeight = resources.displayMetrics.heightPixels
        val scanFrameSize = (300 * resources.displayMetrics.density).toInt()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
        // Recognition is limited to the three formats listed, and continuous scanning is turned
        // off.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setContinuouslyScan(false).setFormat(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE, HmsScanBase.PDF417_SCAN_TYPE).build()
        // The saved state is forwarded before the view is attached, so its lifecycle starts in
        // step with the activity's.
        remoteView.onCreate(savedInstanceState)
        mDataBinding.rim.addView(remoteView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ))
        remoteView.setOnResultCallback {
            onScanResult(it)
        }
        val tvFlush = mDataBinding.tvFlush
        tvFlush.setOnClickListener {
            // ignore clicks within 500 ms of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            // Debounces to one toggle per 500 ms; e.g. clicks at 1000 and 1300 ms run only the
            // first, since 300 is not over 500. A Checkable view skips the check.
            if (currentTimeMillis - tvFlush.lastClickTime > 500L || tvFlush is Checkable) {
                tvFlush.lastClickTime = currentTimeMillis
                // lightStatus is read before switchLight, so the label names the action the next
                // tap will perform: if the light is on now, it will be off and the text offers to
                // open it.
                if (remoteView.lightStatus) {
                    (tvFlush as TextView).text = getString(R.string.open_light)
                } else {
                    (tvFlush as TextView).text = getString(R.string.close_light)
                }
                remoteView.switchLight()
            }
        }
    }

    /**
     * Returns true only for the album item, marking it handled; any other id is left to the
     * default handling.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_album -> {
                val permissions = getString(R.string.permission_album_title)
                val permissionsContent = getString(R.string.permission_album_content)
                // Only READ_MEDIA_IMAGES is requested (READ_EXTERNAL_STORAGE before Android 13, see
                // requestWithExplanation). The gallery opens only when it is granted;
                // otherwise a guide explaining how to enable it is shown.
                requestPermissionsWithTip(permissions,permissionsContent, R.mipmap.img_camera,{ openGallery2() }, {
                    val guideContent = getString(R.string.permission_album_guide)
                    showPermissionGuide(guideContent)
                }, android.Manifest.permission.READ_MEDIA_IMAGES)
                true
            }
            else -> false
        }

    }

    /**
     * Only the first result is used; an empty array or empty text shows the decoder error and
     * keeps scanning.
     */
    private fun onScanResult(obj: Array<HmsScan>) {
        if (obj.isNotEmpty() && obj[0].originalValue.length > 0) {
            val intent = Intent()
            intent.putExtra("scan_result", obj[0].originalValue)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            val errorMsg = getString(R.string.decoder_error)
            showToast(errorMsg,this@ScannerActivity)
        }
    }

    /**
     * Opens the picker for exactly one image, with no camera tile; GIF, WebP and BMP files are
     * allowed alongside the usual formats.
     */
    private fun openGallery2(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(AlbumImageEngine())
            .isGif(true)
            .isWebp(true)
            .isBmp(true)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia>{

                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()){
                        // The real file path is decoded to a bitmap; a null bitmap falls through
                        // to the failure toast.
                        val path = result[0].realPath
                        val bitmap = PathBitmapLoader.decodeBitmap(path)
                        if (bitmap != null){
                            // Photo mode tells the analyzer it is reading a still image rather
                            // than a camera frame.
                            val scanResults = ScanUtil.decodeWithBitmap(this@ScannerActivity, bitmap, HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create())
                            // Blank text counts as a failure here, while the camera path rejects
                            // only empty text.
                            if (scanResults.isEmpty() || scanResults[0].originalValue.isBlank()){
                                val errorMsg = getString(R.string.scan_code_fail)
                                showToast(errorMsg,this@ScannerActivity)
                            }else{
                                val resultIntent = Intent().apply {
                                    putExtra("scan_result", scanResults[0].originalValue)
                                }
                                setResult(RESULT_OK, resultIntent)
                                finish()
                            }

                        }else{
                            val errorMsg = getString(R.string.scan_code_fail)
                            showToast(errorMsg,this@ScannerActivity)
                        }
                    }else{
                        val errorMsg = getString(R.string.scan_code_fail)
                        showToast(errorMsg,this@ScannerActivity)
                    }
                }

                // Cancelling the picker does nothing, so the camera scanner stays active.
                override fun onCancel() {
                }
            })
    }

    /**
     * The scan view is torn down before the activity's own destruction runs.
     */
    override fun onDestroy() {
        remoteView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }
}
