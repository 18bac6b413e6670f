package com.valvotra.app.smartoffice.ui.fragment.webview

import jsapi.JsBridgeHandler
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Vibrator
import android.view.View
import android.webkit.WebSettings
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import location.LocationManager2
import location.ObservableState
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDevice
import com.valvotra.app.smartoffice.data.bean.JsBluetoothStartSearchRequest
import com.valvotra.app.smartoffice.data.bean.JsDialogInfo
import com.valvotra.app.smartoffice.data.bean.JsDialogRequest
import com.valvotra.app.smartoffice.data.bean.JsLocationGetRequest
import com.valvotra.app.smartoffice.data.bean.JsLocationInfo
import com.valvotra.app.smartoffice.data.bean.JsPageInfo
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsSetColorsRequest
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.ext.isLocationEnabled
import com.valvotra.app.smartoffice.ext.requestPermissionsWithTip
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.gyf.immersionbar.ImmersionBar
import dialog.DialogBuilder
import ble.BleManager
import java.util.HashMap
import customview.DialogViewHelper
import bridge.JsCallback
import bridge.JsJavaScriptHandler
import util.ToastUtils

class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(), JsBridgeHandler {
    private var bluetoothState: Int = 0
    private var searchStartTime: Long = 0L
    private var bleScanStarted: Boolean = false
    private var isBleSearching: Boolean = false
    private var customBarColorSet: Boolean = false
    private var locationHelper: LocationManager2? = null
    private val accountDelegate: ObservableState = ObservableState()
    private val locationListener = WebviewLocationListener(this)
    private val bleDevices = mutableListOf<BleDevice>()

    override fun getPageInfo(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsPageInfo>? {
        return BaseJsResult<JsPageInfo>(data = JsPageInfo(isVisible))
    }

    override fun stopBluetoothDevicesDiscovery(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        searchStartTime = 0L
        val mBleManager = BleManager.getInstance()
        if (mBleManager.isBluetoothAvailable()) {
            if (mBleManager.isBluetoothInitialized()) {
                if (bleScanStarted) {
                    mBleManager.stopScan()
                }
                return BaseJsResult(
                    code = JsSDKResultCode.SUCCESS.code,
                    message = JsSDKResultCode.SUCCESS.message
                )
            } else {
                return BaseJsResult(
                    code = JsSDKResultCode.BLUETOOTH_NOT_INIT.code,
                    message = JsSDKResultCode.BLUETOOTH_NOT_INIT.message
                )
            }
        } else {
            return BaseJsResult(
                code = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.code,
                message = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.message
            )
        }
    }

    override fun closeBluetoothAdapter(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        val mBleManager = BleManager.getInstance()
        if (mBleManager.isBluetoothAvailable()) {
            if (mBleManager.isBluetoothInitialized()) {
                if (mBleManager.isScanning()) {
                    mBleManager.stopScan()
                }
                mBleManager.disconnectAllDevices()
                mBleManager.release()
                return BaseJsResult(
                    code = JsSDKResultCode.SUCCESS.code,
                    message = JsSDKResultCode.SUCCESS.message
                )
            } else {
                return BaseJsResult(
                    code = JsSDKResultCode.BLUETOOTH_NOT_INIT.code,
                    message = JsSDKResultCode.BLUETOOTH_NOT_INIT.message
                )
            }
        } else {
            return BaseJsResult(
                code = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.code,
                message = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.message
            )
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webview.run {
            setDefaultHandler(JsJavaScriptHandler())
            overScrollMode = View.OVER_SCROLL_NEVER
            val ws = settings
            ws.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            ws.userAgentString += ";NorthwindClientv3.0.3"
            ws.loadWithOverviewMode = true
            ws.useWideViewPort = true
            ws.cacheMode = WebSettings.LOAD_DEFAULT
            ws.domStorageEnabled = true
            ws.databaseEnabled = true
            ws.javaScriptEnabled = true
            ws.allowFileAccess = true

            val dir = mActivity.getDir("database", Context.MODE_PRIVATE).path
            ws.setGeolocationDatabasePath(dir)
            ws.setGeolocationEnabled(true)
            ws.textZoom = 100
            webChromeClient = FileChooserChromeClient(this, this@WebviewFragment)
            webViewClient = WebviewUrlClient(this, this@WebviewFragment)
        }
    }

    override fun setColors(request: JsSetColorsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        if (request != null) {
            if (request.color.isNotBlank()) {
                customBarColorSet = true
                binding.toolbar.setBackgroundColor(Color.parseColor(request.color))
                ImmersionBar.C3(this@WebviewFragment, true).run {
                    v1(R.color.white)
                    T(true)
                    l(true)
                    K2(request.color)
                    b1()
                }
            }

            val deviceIcon =
                VectorDrawableCompat.create(resources, R.drawable.ic_arrow_back, null)
            if (request.style == "black") {
                isBleSearching = false
                deviceIcon?.setTint(ContextCompat.getColor(mActivity, R.color.black))
                binding.title.setTextColor(ContextCompat.getColor(mActivity, R.color.black)) //黑色的title
                val itemJs = mActivity.findViewById<TextView>(binding.toolbar.menu.findItem(R.id.menu_js).itemId)
                if (itemJs != null) {
                    itemJs.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
                }
            } else {
                isBleSearching = true
                binding.title.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                deviceIcon?.setTint(ContextCompat.getColor(mActivity, R.color.white))
                val itemJs = mActivity.findViewById<TextView>(binding.toolbar.menu.findItem(R.id.menu_js).itemId)
                if (itemJs != null) {
                    itemJs.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                }
            }
            binding.toolbar.navigationIcon = deviceIcon
            return BaseJsResult()
        } else {
            return null
        }
    }

    override fun startBluetoothDevicesDiscovery(request: JsBluetoothStartSearchRequest?, callback: JsCallback): BaseJsResult<List<JsBluetoothDevice>>? {
        val mBleManager = BleManager.getInstance()
        if (mBleManager.isBluetoothAvailable()) {
            if (mBleManager.isBluetoothInitialized()) {
                if (bleScanStarted) {
                    return BaseJsResult(
                        code = JsSDKResultCode.SUCCESS.code,
                        message = JsSDKResultCode.SUCCESS.message
                    )
                } else {
                    requestPermissionsWithTip(
                        title = getString(R.string.permission_ble_title),
                        content = getString(R.string.permission_ble_content),
                        resId = R.mipmap.img_positioning,
                        agreeAction = {
                            val searchSuccess = startSearchBle(request = request)
                            if (!searchSuccess) {
                                val errorMessage =
                                    JsSDKResultCode.BLUETOOTH_NOT_INIT.message
                                ToastUtils.show(errorMessage)
                            }
                        },
                        refuseAction = {
                            locationPermissionRefusedAction(
                                callback = callback,
                                activity = this@WebviewFragment
                            )
                        },
                        "android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_CONNECT",
                        "android.permission.BLUETOOTH_ADVERTISE",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    return null
                }
            } else {
                return BaseJsResult(
                    code = JsSDKResultCode.BLUETOOTH_NOT_INIT.code,
                    message = JsSDKResultCode.BLUETOOTH_NOT_INIT.message
                )
            }
        } else {
            return BaseJsResult(
                code = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.code,
                message = JsSDKResultCode.BLUETOOTH_NOT_AVAILABLE.message
            )
        }
    }

    // Loads the url with the user id and token added to the request headers
    fun loadPageWithHeaders(url: String, headers: HashMap<String, String>?) {
        if (headers == null) {
            binding.webview.loadUrl(url, hashMapOf(
                "user_id" to getUserId3(),
                "token" to getToken3()
            ))
        } else {
            headers["user_id"] = getUserId3()
            headers["token"] = getToken3()
            binding.webview.loadUrl(url, headers)
        }
    }

    override fun getLocation(request: JsLocationGetRequest?, callback: JsCallback): BaseJsResult<JsLocationInfo>? {
        if (mActivity.isLocationEnabled()) {
            locationHelper = LocationManager2(mActivity)
            requestPermissionsWithTip(
                title = getString(R.string.permission_location_title),
                content = getString(R.string.permission_location_content),
                resId = R.mipmap.img_positioning,
                agreeAction = {
                    locationHelper?.startLocation(locationListener)
                },
                refuseAction = {
                    locationPermissionRefusedAction(
                        callback = callback,
                        activity = this@WebviewFragment
                    )
                },
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            return null
        } else {
            return BaseJsResult(code = JsSDKResultCode.SYSTEM_LOCATION_CLOSE.code, message = JsSDKResultCode.SYSTEM_LOCATION_CLOSE.message)
        }
    }

    override fun vibrate(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>? {
        val audioManager = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val mode = audioManager.getRingerMode()
        // Only vibrates when the ringer is in vibrate or normal mode
        when (mode) {
            AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_NORMAL -> {
                val vibrate = mActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrate.vibrate(longArrayOf(0, 500), -1)
                return BaseJsResult(code = JsSDKResultCode.SUCCESS.code, message = JsSDKResultCode.SUCCESS.message)
            }
            else -> return BaseJsResult(code = JsSDKResultCode.CLOSE_VIBRATE.code, message = JsSDKResultCode.CLOSE_VIBRATE.message)
        }
    }

    override fun showDialog(request: JsDialogRequest?, callback: JsCallback): BaseJsResult<JsDialogInfo>? {
        if (request != null) {
            if ("confirm" == request.type) {
                val builder = DialogBuilder(
                    currentActivity = mActivity)
                DialogViewHelper.setCustomView(builder,
                    layoutId = R.layout.dialog_simple,
                    width = null,
                    transparentWindow = false,
                    atLeastModelDialog = true,
                    cancelable = false,
                    canceledOnTouchOutside = false
                )
                builder.atLeastModelDialog(false)
                builder.canceledOnTouchOutside(false)
                builder.cornerRadius(8f)
                val view = DialogViewHelper.getCustomView(builder)
                view?.run {
                    val titleView = this.findViewById<TextView>(R.id.tv_title)
                    if (request.title.isNotBlank()) {
                        titleView.visibility = View.VISIBLE
                        titleView.text = request.title
                    } else {
                        titleView.visibility = View.GONE
                    }
                    val confirmTextView = findViewById<TextView>(R.id.tv_confirm)
                    confirmTextView.text = request.confirmText
                    confirmTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                    confirmTextView.setOnClickListener(DialogCloseClickListener(
                        confirmTextView,
                        500L,
                        callback,
                        builder
                    ))
                    val cancelTextView = findViewById<TextView>(R.id.tv_cancel)
                    cancelTextView.text = request.cancelText
                    cancelTextView.setOnClickListener(DialogConfirmClickListener(
                        cancelTextView,
                        500L,
                        callback,
                        builder
                    ))
                    val contentTextView = findViewById<TextView>(R.id.tv_content)
                    if (request.content.isNullOrBlank()) {
                        contentTextView.visibility = View.GONE
                    } else {
                        contentTextView.visibility = View.VISIBLE
                        contentTextView.text = request.content.toString()
                    }
                }
                builder.show()
            } else if ("prompt" == request.type) {
                val builder = DialogBuilder(
                    currentActivity = mActivity)
                builder.atLeastModelDialog(true)
                builder.canceledOnTouchOutside(false)
                builder.cornerRadius(8f)
                DialogViewHelper.setCustomView(builder,
                    layoutId = R.layout.dialog_edit,
                    width = null,
                    transparentWindow = false,
                    atLeastModelDialog = true,
                    cancelable = false,
                    canceledOnTouchOutside = false)
                val contentView = DialogViewHelper.getCustomView(builder)
                contentView?.run {
                    val title = findViewById<TextView>(R.id.tv_title)
                    title.text = request.title
                    val desc = findViewById<TextView>(R.id.tv_desc)
                    desc.visibility = View.VISIBLE
                    desc.text = request.content
                    val input = findViewById<EditText>(R.id.et_content)
                    if (!request.inputValue.isNullOrBlank()) {
                        input.setText(request.inputValue!!)
                        input.setSelection(request.inputValue!!.length)
                    }
                    input.hint = request.inputPlaceholder
                    val cancel = findViewById<TextView>(R.id.tv_cancel)
                    cancel.text = request.cancelText
                    cancel.setOnClickListener(DialogDismissClickListener(
                        cancel,
                        500L,
                        callback,
                        builder
                    ))
                    val confirm = findViewById<TextView>(R.id.tv_confirm)
                    confirm.text = request.confirmText
                    confirm.setOnClickListener(
                        InputDialogConfirmListener(
                        confirm,
                        500L,
                        callback,
                        input,
                        builder
                    )
                    )
                }
                builder.show()
            } else {
                val builder = DialogBuilder(
                    currentActivity = mActivity)
                DialogViewHelper.setCustomView(
                    builder = builder,
                    layoutId = R.layout.dialog_one_button,
                    width = null,
                    transparentWindow = false,
                    atLeastModelDialog = true,
                    cancelable = false,
                    canceledOnTouchOutside = false)
                builder.atLeastModelDialog(false)
                builder.canceledOnTouchOutside(false)
                builder.cornerRadius(8f)
                val contentView = DialogViewHelper.getCustomView(builder)
                contentView?.run {
                    this.findViewById<TextView>(R.id.tv_title).run {
                        visibility = View.VISIBLE
                        text = request.title
                    }
                    this.findViewById<TextView>(R.id.tv_content).run {
                        if (request.content.isNullOrBlank()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            text = request.title
                        }
                    }
                    this.findViewById<TextView>(R.id.tv_operate).run {
                        text = request.confirmText
                        setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                        setOnClickListener(DialogCloseListener(
                            this,
                            500L,
                            callback,
                            builder
                        ))
                    }
                    this.findViewById<TextView>(R.id.tv_content).text = request.content.toString()
                }
                builder.show()
            }
        }
        return null
    }
}
