package com.valvotra.app.smartoffice.ui.fragment.webview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.JsAppGlobalResult
import com.valvotra.app.smartoffice.data.bean.JsBluetoothConnectRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest
import com.valvotra.app.smartoffice.data.bean.JsGoBackRequest
import com.valvotra.app.smartoffice.data.bean.JsSDKResultCode
import com.valvotra.app.smartoffice.data.bean.JsSetRightRequest
import com.valvotra.app.smartoffice.data.bean.JsShareTypeEnum
import com.valvotra.app.smartoffice.data.bean.JsWeChatShareRequest
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import ext.ByteUtils
import ext.isBase64
import jsapi.JsBridgeHandler
import jsbridge.JsCallback
import util.DensityUtils
import utils.PathBitmapLoader

class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(),
    JsBridgeHandler {

    var isBleSearching = false

    /**
     * 蓝牙数据源
     */
    val bleDevices: MutableList<BleDevice> = mutableListOf()

    /**
     * 当前连接的蓝牙设备
     */
    var bleDevice: BleDevice? = null


    override fun setRight(request: JsSetRightRequest?, callback: JsCallback): BaseJsResult<Any>? {
        var jsResult: BaseJsResult<Any>? = null

        if (request != null) {
            viewBinding.toolbar.menu.run {
                if (!request.text.isNullOrBlank()) {
                    findItem(R.id.menu_js).run {
                        title = request.text
                        isVisible = true
                        icon = null
                        if (isBleSearching) {
                            hostActivity().findViewById<TextView>(itemId).run {
                                setTextColor(
                                    ContextCompat.getColor(
                                        hostActivity(),
                                        R.color.title_color
                                    )
                                )
                            }
                        } else {
                            hostActivity().findViewById<TextView>(itemId).run {
                                setTextColor(
                                    ContextCompat.getColor(
                                        hostActivity(),
                                        R.color.title_color
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // 当icon不为空 设置右侧按钮
                    if (!request.icon.isNullOrBlank()) {
                        // 通过icon属性获取图片，生成图片UI。
                        if (request.icon.toString().isBase64 || request.icon.toString()
                                .startsWith("data:image")
                        ) {
                            val decodedImage = Base64.decode(
                                request.icon.toString().replaceFirst(
                                    "^data:image/[a-zA-Z]+;base64,".toRegex(),
                                    ""
                                ),
                                Base64.DEFAULT
                            )
                            // 解码后创建Bitmap
                            val bitmap = BitmapFactory.decodeByteArray(
                                decodedImage, 0, decodedImage.size
                            )
                            val originalBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                DensityUtils.dp2px(hostActivity(), 16f),
                                DensityUtils.dp2px(hostActivity(), 16f),
                                false
                            )
                            // 创建Drawable并设置给menu_js
                            val drawable = BitmapDrawable(resources, originalBitmap)
                            val item = findItem(R.id.menu_js)
                            item.isVisible = true
                            item.title = ""
                            drawable.setTint(
                                ContextCompat.getColor(
                                    hostActivity(),
                                    R.color.title_color
                                )
                            )
                            item.icon = drawable
                        } else {
                            val request = a2.f_2.a_2(hostActivity())
                                .j(request.icon)
                                .e(Bitmap.Config.ARGB_8888)
                                .m0(IconLoadTarget(this, this@WebviewFragment))
                                .f()

                            q1.b_2.c(hostActivity()).c(request)
                        }
                    } else {
                        findItem(R.id.menu_js).isVisible = false
                    }
                }
            }
        } else {
            jsResult = JsSDKResultCode.OVAL_ERROR.run {
                BaseJsResult(code, message)
            }
        }

        return jsResult
    }

    /**
     * 提供 JS 调用的数据, 由 H5 主动调用
     */
    override fun getAppGlobal(
        request: BaseJsRequest?,
        callback: JsCallback
    ): BaseJsResult<JsAppGlobalResult>? {
        return BaseJsResult(
            data = JsAppGlobalResult(
                userId,
                orgId,
                accessToken,
                isAdmin || isSu,
                navArgs.siteUrl,
                navArgs.title,
                userAgent,
                appToken,
                retryCount,
                userName,
                phone
            )
        )
    }

    /**
     * 蓝牙写操作
     */
    override fun bluetoothWriteCharacteristics(
        request: JsBluetoothWriteCharacteristicsRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        if (request == null || request.characteristicId.isEmpty() || request.serviceId.isEmpty() || request.value.isEmpty()) {
            return JsSDKResultCode.OVAL_ERROR.run { BaseJsResult(code, message) }
        }
        bleDevice?.let {
            i4.a_2.e.a().q0(
                it,
                request.serviceId,
                request.characteristicId,
                q4.b_2.h(
                    ByteUtils.stringToBytes(request.value),
                    20
                ),
                WriteDataCallbacks(callback)
            )

            return null
        } ?: run {
            return JsSDKResultCode.BLUETOOTH_CONNECTION_DISCONNECT.run { BaseJsResult(code, message) }
        }
    }

    /**
     * 蓝牙连接
     */
    override fun bluetoothConnect(
        request: JsBluetoothConnectRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        if (request == null || request.deviceId.isEmpty()) {
            return JsSDKResultCode.OVAL_ERROR.run {
                BaseJsResult(code, message)
            }
        }

        if (bleDevices.isNotEmpty()) {
            // 在搜索到的蓝牙列表中查找与请求 id 相同的设备
            bleDevices.forEach {
                if (it.j() == request.deviceId) {
                    bleDevice = it
                }
            }
            bleDevice?.let {
                i4.a_2.e.a().i(it, BleConnectConfig(callback, this, it))

                return null
            } ?: run {
                return JsSDKResultCode.BLUETOOTH_NO_DEVICE.run { BaseJsResult(code, message) }
            }
        } else {
            return JsSDKResultCode.BLUETOOTH_NO_DEVICE.run { BaseJsResult(code, message) }
        }
    }

    override fun weChatShare(
        request: JsWeChatShareRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        if (request != null) {
            when (request.type) {
                JsShareTypeEnum.mp.code -> { //小程序
                    WXMiniProgramObject().run {
                        this.webpageUrl = request.webpageUrl
                        miniprogramType = request.miniProgramType
                        userName = request.userName
                        withShareTicket = request.withShareTicket
                        path = request.path

                        if (request.thumbData.toString().isBase64) {
                            val data = Base64.decode(request.thumbData.toString(), Base64.DEFAULT)
                            SendMessageToWX.Req().apply {
                                this.transaction = "miniProgram"
                                this.message = WXMediaMessage(this@run).apply {
                                    this.title = request.title
                                    this.description = request.description
                                    this.thumbData = data
                                }
                                this.scene = SendMessageToWX.Req.WXSceneSession
                                wxApi.sendReq(this)
                            }
                        } else {
                            if (request.thumbData.isNullOrBlank()) {
                                val bitmap = BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.ic_launcher
                                )
                                val aByteShare =
                                    PathBitmapLoader.bitmapToBytes(
                                        bitmap
                                    )
                                SendMessageToWX.Req().apply {
                                    this.transaction = "miniProgram"
                                    this.message = WXMediaMessage(this@run).apply {
                                        this.title = request.title
                                        this.description = request.description
                                        this.thumbData = aByteShare
                                    }
                                    this.scene = SendMessageToWX.Req.WXSceneSession
                                    wxApi.sendReq(this)
                                }
                            } else {
                                q1.b_2.c(this@WebviewFragment.hostActivity())
                                    .c(
                                        a2.f_2.a_2(hostActivity())
                                            .j(request.thumbData.toString())
                                            .e(Bitmap.Config.ARGB_8888)
                                            .m0(object : d2.b_2 {
                                                override fun c(errorDrawable: Drawable?) {
                                                }

                                                override fun b(result: Drawable) {
                                                    val aByteShare =
                                                        PathBitmapLoader.bitmapToBytes(
                                                            result.toBitmap()
                                                        )
                                                    SendMessageToWX.Req().apply {
                                                        this.transaction = "miniProgram"
                                                        this.message =
                                                            WXMediaMessage(this@run).apply {
                                                                this.title = request.title
                                                                this.description = request.description
                                                                this.thumbData = aByteShare
                                                            }
                                                        this.scene = SendMessageToWX.Req.WXSceneSession
                                                        wxApi.sendReq(this)
                                                    }
                                                }

                                                override fun d(placeholderDrawable: Drawable?) {
                                                }

                                            }).f()
                                    )
                            }
                        }
                    }
                }
                JsShareTypeEnum.webpage.code -> {//网页
                    WXWebpageObject().run {
                        webpageUrl = request.webpageUrl
                        if (request.thumbData.toString().isBase64) {
                            val data = Base64.decode(request.thumbData.toString(), Base64.DEFAULT)
                            SendMessageToWX.Req().apply {
                                this.transaction = "webpage"
                                this.message = WXMediaMessage(this@run).apply {
                                    this.title = request.title
                                    this.description = request.description
                                    this.thumbData = data
                                }
                                this.scene = SendMessageToWX.Req.WXSceneSession
                                wxApi.sendReq(this)
                            }
                        } else {
                            if (request.thumbData.isNullOrBlank()) {
                                val bitmap = BitmapFactory.decodeResource(
                                    resources,
                                    R.mipmap.ic_launcher
                                )
                                val aByteShare =
                                    PathBitmapLoader.bitmapToBytes(
                                        bitmap
                                    )
                                SendMessageToWX.Req().apply {
                                    this.transaction = "webpage"
                                    this.message = WXMediaMessage(this@run).apply {
                                        this.title = request.title
                                        this.description = request.description
                                        this.thumbData = aByteShare
                                    }
                                    this.scene = SendMessageToWX.Req.WXSceneSession
                                    wxApi.sendReq(this)
                                }
                            } else {
                                q1.b_2.c(this@WebviewFragment.hostActivity())
                                    .c(
                                        a2.f_2.a_2(hostActivity())
                                            .j(request.thumbData.toString())
                                            .e(Bitmap.Config.ARGB_8888)
                                            .m0(object : d2.b_2 {
                                                override fun c(errorDrawable: Drawable?) {
                                                }

                                                override fun b(result: Drawable) {
                                                    val aByteShare =
                                                        PathBitmapLoader.bitmapToBytes(
                                                            result.toBitmap()
                                                        )
                                                    SendMessageToWX.Req().apply {
                                                        this.transaction = "webpage"
                                                        this.message =
                                                            WXMediaMessage(this@run).apply {
                                                                this.title = request.title
                                                                this.description =
                                                                    request.description
                                                                this.thumbData = aByteShare
                                                            }
                                                        this.scene =
                                                            SendMessageToWX.Req.WXSceneSession
                                                        wxApi.sendReq(this)
                                                    }
                                                }

                                                override fun d(placeholderDrawable: Drawable?) {
                                                }

                                            }).f()
                                    )
                            }
                        }
                    }
                }
                JsShareTypeEnum.image.code -> {//图片
                    if (request.thumbData.toString().isBase64) {
                        val data = Base64.decode(request.thumbData.toString(), Base64.DEFAULT)
                        val originalBitmap = BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.ic_launcher
                        )
                        val scaledBitmap =
                            Bitmap.createScaledBitmap(originalBitmap, 120, 120, true)
                        val media = WXImageObject(data)

                        SendMessageToWX.Req().apply {
                            message = WXMediaMessage().apply {
                                mediaObject = media
                                thumbData = PathBitmapLoader.bitmapToBytes(
                                    scaledBitmap
                                )
                            }
                            this.transaction = "img"
                            this.scene = SendMessageToWX.Req.WXSceneSession
                            wxApi.sendReq(this)
                        }
                    } else {
                        if (request.thumbData.isNullOrBlank()) {
                            val originalBitmap = BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.ic_launcher
                            )
                            val scaledBitmap =
                                Bitmap.createScaledBitmap(originalBitmap, 120, 120, true)
                            val data = PathBitmapLoader.bitmapToBytes(
                                originalBitmap
                            )
                            val media = WXImageObject(data)

                            SendMessageToWX.Req().apply {
                                transaction = "img"
                                message = WXMediaMessage().apply {
                                    mediaObject = media
                                    thumbData = PathBitmapLoader.bitmapToBytes(
                                        scaledBitmap
                                    )
                                }
                                scene = SendMessageToWX.Req.WXSceneSession
                                wxApi.sendReq(this)
                            }
                        } else {
                            q1.b_2.c(this@WebviewFragment.hostActivity())
                                .c(
                                    a2.f_2.a_2(hostActivity())
                                        .j(request.thumbData.toString())
                                        .e(Bitmap.Config.ARGB_8888)
                                        .m0(object : d2.b_2 {
                                            override fun c(errorDrawable: Drawable?) {
                                            }

                                            override fun b(result: Drawable) {
                                                val originalBitmap = result.toBitmap()

                                                val scaledBitmap = Bitmap.createScaledBitmap(
                                                    originalBitmap,
                                                    120,
                                                    120,
                                                    true
                                                )
                                                val data =
                                                    PathBitmapLoader.bitmapToBytes(
                                                        originalBitmap,
                                                        false
                                                    )
                                                val media = WXImageObject(data)
                                                SendMessageToWX.Req().apply {
                                                    transaction = "img"
                                                    message = WXMediaMessage().apply {
                                                        mediaObject = media
                                                        thumbData = PathBitmapLoader.bitmapToBytes(
                                                            scaledBitmap
                                                        )
                                                    }
                                                    scene = SendMessageToWX.Req.WXSceneSession
                                                    wxApi.sendReq(this)
                                                }
                                            }

                                            override fun d(placeholderDrawable: Drawable?) {
                                            }

                                        }).f()
                                )

                        }
                    }
                }
                else -> {//文本
                    val textObj = WXTextObject()
                    textObj.text = request.title

                    val msg = WXMediaMessage()
                    msg.mediaObject = textObj
                    msg.description = request.description

                    SendMessageToWX.Req().apply {
                        transaction = "text"
                        message = msg
                        scene = SendMessageToWX.Req.WXSceneSession
                        wxApi.sendReq(this)
                    }
                }
            }
        }

        return BaseJsResult()
    }

    override fun goBack(
        request: JsGoBackRequest?,
        callback: JsCallback
    ): BaseJsResult<Any>? {
        handleBack(request?.url)
        return BaseJsResult()
    }
}
