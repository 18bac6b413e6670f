/*
 * Chrome client for the fragment's bridge web view. It grants geolocation without asking, shows
 * page alerts in a one-button dialog and copies page titles into the title bar. File inputs are
 * stored in the fragment's filePathCallback. A permission dialog then opens either the camera
 * through PictureSelector or a GET_CONTENT image picker started through the fragment's
 * fileChooserLauncher. The cancel, camera-result and denied paths each pass null or the chosen URI
 * to that callback and then clear the field.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.valvotra.app.jsbridge.BridgeWebView
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ext.requestPermissionsWithDialog
import com.valvotra.app.smartoffice.ext.showMessage
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import util.ClickThrottle
import java.io.File

/**
 * The fragment supplies the activity, data binding, lifecycle, callback field and launcher that
 * the overrides use.
 */
class FileChooserChromeClient(view: BridgeWebView, private val fragment: WebviewFragment) :
    BridgeWebView.BridgeChromeClient(view) {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback,
    ) {
        // 总是允许访问，不弹窗询问
        callback.invoke(origin, true, false)
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    /**
     * Returning true tells WebView the alert is handled here, and the page waits until
     * result.confirm() runs. Returning false when the activity is unusable lets WebView handle the
     * alert itself.
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        // Comparing to false also rejects a null activity, because null is not equal to false.
        if (fragment.activity?.isDestroyed == false) {
            val dialog = MaterialDialog(fragment.mActivity).apply {
                customView(
                    R.layout.dialog_one_button,
                    noVerticalPadding = true
                )
                // Ties the dialog to the fragment's lifecycle, so it does not outlive the
                // fragment's view.
                lifecycleOwner(fragment)
                // With cancel and outside-touch turned off, the confirm button is how the user
                // closes the dialog, and that button is what answers the JsResult.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                cornerRadius(8f)
            }
            dialog.getCustomView()?.let {
                it.findViewById<TextView>(R.id.tv_title).apply {
                    visibility = View.VISIBLE
                    text = "Alert"
                }
                it.findViewById<TextView>(R.id.tv_operate).apply {
                    text = fragment.getString(R.string.confirm)
                    setTextColor(ContextCompat.getColor(fragment.mActivity, R.color.deep_blue))
                    setOnClickListener {
                        // 500ms 防重复点击，Checkable 视图不限制
                        val now = System.currentTimeMillis()
                        // A second tap within 500 ms of an accepted tap is ignored, so confirm()
                        // and dismiss() run once per accepted tap.
                        if (now - ClickThrottle.getLastClickTime(this) > 500L || this is Checkable) {
                            ClickThrottle.setLastClickTime(this, now)
                            result?.confirm()
                            dialog.dismiss()
                        }
                    }
                }
                it.findViewById<TextView>(R.id.tv_content).apply {
                    // A null or blank message hides the body, leaving only the title and the
                    // button.
                    if (message.isNullOrBlank()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = message.toString()
                    }
                }
            }
            dialog.show()
            return true
        } else {
            return false
        }
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        // Confirm dialogs get the base client's behaviour.
        return super.onJsConfirm(view, url, message, result)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // 监听页面标题，并设置标题栏
        if (title != null) {
            // Titles that arrive while the fragment is not resumed are dropped, not queued, so the
            // bar keeps the last title set while resumed.
            if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                fragment.mDataBinding.title.text = title
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>?>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        // Stored before the permission prompt because the denial, camera and picker paths run
        // later and answer through this field.
        fragment.filePathCallback = filePathCallback
        // A capture request from the page goes to the camera. Any other request goes to the
        // gallery picker.
        if (fileChooserParams.isCaptureEnabled) {
            // 申请相机动态权限，并打开相机
            requestPermissionsWithDialog(
                fragment,
                title = fragment.getString(R.string.permission_scan_title),
                content = fragment.getString(R.string.permission_scan_content),
                iconRes = R.mipmap.img_camera,
                onGranted = {
                    PictureSelector.create(fragment)
                        .openCamera(SelectMimeType.ofImage())
                        .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                            // Answering null lets the page's input stop waiting, and clearing the
                            // field leaves room for the next request.
                            override fun onCancel() {
                                filePathCallback.onReceiveValue(null)
                                fragment.filePathCallback = null
                            }

                            // Only the first captured item is used, and an empty list is answered
                            // with null, the same as a cancel.
                            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                                if (result.isNotEmpty()) {
                                    val path = result[0].path
                                    // On API 24 and above the path is parsed as a URI string.
                                    // Below that it is treated as a file path and wrapped in a
                                    // file URI.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        filePathCallback.onReceiveValue(arrayOf(Uri.parse(path)))
                                    } else {
                                        filePathCallback.onReceiveValue(arrayOf(Uri.fromFile(File(path))))
                                    }
                                } else {
                                    filePathCallback.onReceiveValue(null)
                                }
                                fragment.filePathCallback = null
                            }
                        })
                },
                onDenied = {
                    fragment.filePathCallback?.onReceiveValue(null)
                    fragment.filePathCallback = null
                    showMessage(fragment, fragment.getString(R.string.permission_scan_guide))
                },
                permissions = *arrayOf(Manifest.permission.CAMERA),
            )
        } else {
            // 申请读取媒体资源动态权限，并打开 scanLauncher
            requestPermissionsWithDialog(
                fragment,
                title = fragment.getString(R.string.permission_storage_title),
                content = fragment.getString(R.string.permission_storage_content),
                iconRes = R.mipmap.img_camera,
                onGranted = {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.setType("image/*")
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    fragment.fileChooserLauncher.launch(intent)
                },
                onDenied = {
                    fragment.filePathCallback?.onReceiveValue(null)
                    fragment.filePathCallback = null
                    showMessage(fragment, fragment.getString(R.string.permission_storage_guide))
                },
                permissions = *arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        }
        // Every request is claimed here, so WebView waits for filePathCallback to be answered by
        // one of the paths above.
        return true
    }
}
