package com.valvotra.app.smartoffice.ui.fragment.webview

import a7.JsBridgeHandler
import a7.JsRequestHandler
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.navArgs
import b8.BooleanPreference
import b8.LocationManager2
import b8.ObservableState
import com.bhm.ble.device.BleDevice
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.BaseJsRequest
import com.valvotra.app.smartoffice.data.bean.BaseJsResult
import com.valvotra.app.smartoffice.data.bean.HomePageInfo
import com.valvotra.app.smartoffice.data.bean.JsAppGlobalResult
import com.valvotra.app.smartoffice.data.bean.JsAppSetting
import com.valvotra.app.smartoffice.data.bean.JsBase64nfo
import com.valvotra.app.smartoffice.data.bean.JsBeaconRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothCharacteristicsRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothConnectRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDevice
import com.valvotra.app.smartoffice.data.bean.JsBluetoothDeviceService
import com.valvotra.app.smartoffice.data.bean.JsBluetoothStartSearchRequest
import com.valvotra.app.smartoffice.data.bean.JsBluetoothStatus
import com.valvotra.app.smartoffice.data.bean.JsBluetoothWriteCharacteristicsRequest
import com.valvotra.app.smartoffice.data.bean.JsCallRequest
import com.valvotra.app.smartoffice.data.bean.JsDataTrackRequest
import com.valvotra.app.smartoffice.data.bean.JsDeviceRequest
import com.valvotra.app.smartoffice.data.bean.JsDialogInfo
import com.valvotra.app.smartoffice.data.bean.JsDialogRequest
import com.valvotra.app.smartoffice.data.bean.JsFaceCaptureResult
import com.valvotra.app.smartoffice.data.bean.JsFileInfo
import com.valvotra.app.smartoffice.data.bean.JsFileOpenRequest
import com.valvotra.app.smartoffice.data.bean.JsFilePathRequest
import com.valvotra.app.smartoffice.data.bean.JsFilePublicUploadRequest
import com.valvotra.app.smartoffice.data.bean.JsFileUploadRequest
import com.valvotra.app.smartoffice.data.bean.JsGoBackRequest
import com.valvotra.app.smartoffice.data.bean.JsHttpRequest
import com.valvotra.app.smartoffice.data.bean.JsHttpRequestResult
import com.valvotra.app.smartoffice.data.bean.JsIBeaconDevice
import com.valvotra.app.smartoffice.data.bean.JsImageChooseRequest
import com.valvotra.app.smartoffice.data.bean.JsImagePreviewRequest
import com.valvotra.app.smartoffice.data.bean.JsImageSaveRequest
import com.valvotra.app.smartoffice.data.bean.JsInputRequest
import com.valvotra.app.smartoffice.data.bean.JsInterfaceInfo
import com.valvotra.app.smartoffice.data.bean.JsLocalPrintRequest
import com.valvotra.app.smartoffice.data.bean.JsLocationGetRequest
import com.valvotra.app.smartoffice.data.bean.JsLocationInfo
import com.valvotra.app.smartoffice.data.bean.JsLocationOpenRequest
import com.valvotra.app.smartoffice.data.bean.JsMiniProgramRequest
import com.valvotra.app.smartoffice.data.bean.JsNetworkType
import com.valvotra.app.smartoffice.data.bean.JsOpenUrlRequest
import com.valvotra.app.smartoffice.data.bean.JsOpenWithOtherAppRequest
import com.valvotra.app.smartoffice.data.bean.JsOrgMemberListRequest
import com.valvotra.app.smartoffice.data.bean.JsPageInfo
import com.valvotra.app.smartoffice.data.bean.JsPhoneInfo
import com.valvotra.app.smartoffice.data.bean.JsPublicUploadFileResult
import com.valvotra.app.smartoffice.data.bean.JsSDkUserMemberInfo
import com.valvotra.app.smartoffice.data.bean.JsSdkMember
import com.valvotra.app.smartoffice.data.bean.JsSdkOrgDetail
import com.valvotra.app.smartoffice.data.bean.JsSelectDeptInfo
import com.valvotra.app.smartoffice.data.bean.JsSelectMemberInfo
import com.valvotra.app.smartoffice.data.bean.JsSelectMemberRequest
import com.valvotra.app.smartoffice.data.bean.JsSetColorsRequest
import com.valvotra.app.smartoffice.data.bean.JsSetRightRequest
import com.valvotra.app.smartoffice.data.bean.JsSetTitleRequest
import com.valvotra.app.smartoffice.data.bean.JsStorageInfo
import com.valvotra.app.smartoffice.data.bean.JsStorageRequest
import com.valvotra.app.smartoffice.data.bean.JsTextInfo
import com.valvotra.app.smartoffice.data.bean.JsToastRequest
import com.valvotra.app.smartoffice.data.bean.JsTokenInfo
import com.valvotra.app.smartoffice.data.bean.JsUUIDData
import com.valvotra.app.smartoffice.data.bean.JsUploadFileResult
import com.valvotra.app.smartoffice.data.bean.JsWeChatShareRequest
import com.valvotra.app.smartoffice.data.bean.JsWifiInfo
import com.valvotra.app.smartoffice.databinding.FragmentWebviewBinding
import com.valvotra.app.smartoffice.viewmodel.WebviewViewModel
import h2.DialogBuilder
import java.io.IOException
import r5.JsCallback

class WebviewFragment : BaseFragment<WebviewViewModel, FragmentWebviewBinding>(), JsBridgeHandler {

    lateinit var onBackPressedCallback: OnBackPressedCallback
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var fileChooseType: Int = 0
    var lastBackTime: Long = 0L
    var isInterceptBack: Boolean = false
    var connectedDevice: BleDevice? = null
    var bluetoothGatt: BluetoothGatt? = null
    var beaconScanCount: Int = 0
    var beaconScanStartTime: Long = 0L
    lateinit var iBeaconDevices: List<JsIBeaconDevice>
    var isBeaconSearching: Boolean = false
    var isBluetoothSearching: Boolean = false
    var isKeepScreenOn: Boolean = false
    var isNavigationHidden: Boolean = false
    var progressBar: ProgressBar? = null
    var progressText: TextView? = null
    var locationManager: LocationManager2? = null
    var loadingDialog: DialogBuilder? = null
    val args: WebviewFragmentArgs by navArgs()
    val sharedViewModelLazy: Lazy<*>

    // 需要注册到网页的 JS 接口名称
    val jsApiNames: Array<String>
    val loginPreference: BooleanPreference
    val privacyPreference: BooleanPreference
    val notificationPreference: BooleanPreference
    val userState: ObservableState
    val orgState: ObservableState
    val locationPreference: BooleanPreference
    val cameraPreference: BooleanPreference
    val storagePreference: BooleanPreference
    val tokenState: ObservableState
    val bluetoothPreference: BooleanPreference
    val phonePreference: BooleanPreference
    val gsonLazy: Lazy<*>
    val wxApiLazy: Lazy<*>
    val pageCallback: PageCallback
    val bleDevices: List<BleDevice>
    val bluetoothDevices: List<JsBluetoothDevice>
    val openSettingsLauncher: ActivityResultLauncher<Intent>
    var callbackName: String
    val pickFileLauncher: ActivityResultLauncher<Intent>
    val uploadFileResults: ArrayList<JsUploadFileResult>
    var uploadIndex: Int = 0
    var currentUrl: String

    fun registerJsHandlers() {
        for (name in jsApiNames) {
            when (name) {
                // 设置导航栏颜色
                "ui.navigation.setColors" -> object : JsRequestHandler<JsSetColorsRequest?>() {
                    override fun handle(request: JsSetColorsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            setColors(request, function)
                }

                // 关闭页面
                "ui.navigation.close" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            closePage(request, function)
                }

                // 返回上一页
                "ui.navigation.goBack" -> object : JsRequestHandler<JsGoBackRequest?>() {
                    override fun handle(request: JsGoBackRequest?, function: JsCallback): BaseJsResult<Any>? =
                            goBack(request, function)
                }

                "ui.navigation.offBack" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            offBack(request, function)
                }

                // 监听返回键
                "ui.navigation.onBack" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            setVerticalLocked(request, function)
                }

                // 获取页面信息
                "ui.page.getInfo" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsPageInfo>? =
                            getPageInfo(request, function)
                }

                // 获取用户token
                "eplus.user.getToken" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsTokenInfo>? =
                            getToken8(request, function)
                }

                // 设置导航栏标题
                "ui.navigation.setTitle" -> object : JsRequestHandler<JsSetTitleRequest?>() {
                    override fun handle(request: JsSetTitleRequest?, function: JsCallback): BaseJsResult<Any>? =
                            setNavigationTitle(request, function)
                }

                // 设置导航栏右侧按钮
                "ui.navigation.setRight" -> object : JsRequestHandler<JsSetRightRequest?>() {
                    override fun handle(request: JsSetRightRequest?, function: JsCallback): BaseJsResult<Any>? =
                            setNavigationRight(request, function)
                }

                // 登出
                "eplus.user.logout" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            logout(request, function)
                }

                // 显示提示
                "ui.notification.toast" -> object : JsRequestHandler<JsToastRequest?>() {
                    override fun handle(request: JsToastRequest?, function: JsCallback): BaseJsResult<Any>? =
                            showToastMessage(request, function)
                }

                // 显示加载框
                "ui.notification.showPreloader" -> object : JsRequestHandler<JsToastRequest?>() {
                    override fun handle(request: JsToastRequest?, function: JsCallback): BaseJsResult<Any>? =
                            showPreloader(request, function)
                }

                // 隐藏加载框
                "ui.notification.hidePreloader" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            exitPage(request, function)
                }

                // 对话框
                "ui.notification.modal" -> object : JsRequestHandler<JsDialogRequest?>() {
                    override fun handle(request: JsDialogRequest?, function: JsCallback): BaseJsResult<JsDialogInfo>? =
                            showModal(request, function)
                }

                // 提示框
                "ui.notification.prompt" -> object : JsRequestHandler<JsToastRequest?>() {
                    override fun handle(request: JsToastRequest?, function: JsCallback): BaseJsResult<Any>? =
                            showPrompt(request, function)
                }

                // 输入框
                "ui.input.plain" -> object : JsRequestHandler<JsInputRequest?>() {
                    override fun handle(request: JsInputRequest?, function: JsCallback): BaseJsResult<JsTextInfo>? =
                            showPlainInput(request, function)
                }

                // 扫一扫
                "tool.code.scan" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsTextInfo>? =
                            scanCode(request, function)
                }

                // 发送网络请求
                "tool.http.request" -> object : JsRequestHandler<JsHttpRequest?>() {
                    override fun handle(request: JsHttpRequest?, function: JsCallback): BaseJsResult<JsHttpRequestResult>? =
                            sendHttpRequest(request, function)
                }

                // 选择部门
                "eplus.organization.selectDept" -> object : JsRequestHandler<JsSelectMemberRequest?>() {
                    override fun handle(request: JsSelectMemberRequest?, function: JsCallback): BaseJsResult<JsSelectDeptInfo>? =
                            selectDepartment(request, function)
                }

                // 选择人员
                "eplus.organization.selectUser" -> object : JsRequestHandler<JsSelectMemberRequest?>() {
                    override fun handle(request: JsSelectMemberRequest?, function: JsCallback): BaseJsResult<JsSelectMemberInfo>? =
                            selectMember(request, function)
                }

                // 数据埋点
                "eplus.data.track" -> object : JsRequestHandler<JsDataTrackRequest?>() {
                    override fun handle(request: JsDataTrackRequest?, function: JsCallback): BaseJsResult<Any>? =
                            trackData(request, function)
                }

                // 从相册选择
                "media.image.choose" -> object : JsRequestHandler<JsImageChooseRequest?>() {
                    override fun handle(request: JsImageChooseRequest?, function: JsCallback): BaseJsResult<List<JsFileInfo>>? =
                            chooseImage(request, function)
                }

                // 保存图片
                "media.image.save" -> object : JsRequestHandler<JsImageSaveRequest?>() {
                    override fun handle(request: JsImageSaveRequest?, function: JsCallback): BaseJsResult<Any>? =
                            saveImage(request, function)
                }

                // 拍摄照片
                "media.image.takePhoto" -> object : JsRequestHandler<JsImageChooseRequest?>() {
                    override fun handle(request: JsImageChooseRequest?, function: JsCallback): BaseJsResult<JsFileInfo>? =
                            chooseImage2(request, function)
                }

                // 图像预览
                "media.image.preview" -> object : JsRequestHandler<JsImagePreviewRequest?>() {
                    @Throws(IOException::class)
                    override fun handle(request: JsImagePreviewRequest?, function: JsCallback): BaseJsResult<Any>? =
                            previewImages(request, function)
                }

                // 开始搜索beacon设备
                "phone.ibeacon.startSearch" -> object : JsRequestHandler<JsBeaconRequest?>() {
                    override fun handle(request: JsBeaconRequest?, function: JsCallback): BaseJsResult<List<JsIBeaconDevice>>? =
                            startBeaconSearch(request, function)
                }

                // 震动
                "phone.operate.vibrate" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            vibrate(request, function)
                }

                // 拨打电话
                "phone.operate.call" -> object : JsRequestHandler<JsCallRequest?>() {
                    override fun handle(request: JsCallRequest?, function: JsCallback): BaseJsResult<Any>? =
                            makePhoneCall(request, function)
                }

                // 停止搜索beacon设备
                "phone.ibeacon.stopSearch" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            stopBeaconSearch(request, function)
                }

                // 获取beacon设备
                "phone.ibeacon.getDevices" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<List<JsIBeaconDevice>>? =
                            getIBeaconDevices(request, function)
                }

                // 打开软件商店
                "tool.appstore.launch" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            launchAppStore(request, function)
                }

                // 获取手机基本信息
                "phone.info.getBaseInfo" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsPhoneInfo>? =
                            getPhoneInfo(request, function)
                }

                // 获取手机WIFI列表
                "phone.info.getWifiLists" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<List<JsWifiInfo>>? =
                            getWifiList(request, function)
                }

                // 获取当前连接的网络信息
                "phone.info.getNetworkType" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsNetworkType>? =
                            getNetworkType(request, function)
                }

                // 获取手机接口信息
                "phone.info.getInterface" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsInterfaceInfo>? =
                            requestLocation(request, function)
                }

                // 获取设备UUID
                "phone.info.getUUID" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsUUIDData>? =
                            getOaid(request, function)
                }

                // 获取经纬度
                "phone.location.get" -> object : JsRequestHandler<JsLocationGetRequest?>() {
                    override fun handle(request: JsLocationGetRequest?, function: JsCallback): BaseJsResult<JsLocationInfo>? =
                            getLocation(request, function)
                }

                // 打开定位
                "phone.location.open" -> object : JsRequestHandler<JsLocationOpenRequest?>() {
                    override fun handle(request: JsLocationOpenRequest?, function: JsCallback): BaseJsResult<Any>? =
                            openLocation(request, function)
                }

                // 设备配网
                "eplus.device.configNetwork" -> object : JsRequestHandler<JsDeviceRequest?>() {
                    override fun handle(request: JsDeviceRequest?, function: JsCallback): BaseJsResult<Any>? =
                            openDeviceDetail(request, function)
                }

                // 获取全局数据
                "eplus.data.global" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsAppGlobalResult>? =
                            getGlobalData(request, function)
                }

                // 获取应用设置
                "eplus.app.setting" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsAppSetting>? =
                            getAppSetting(request, function)
                }

                // 启动小程序
                "tool.miniprogram.launch" -> object : JsRequestHandler<JsMiniProgramRequest?>() {
                    override fun handle(request: JsMiniProgramRequest?, function: JsCallback): BaseJsResult<Any>? =
                            launchMiniProgram(request, function)
                }

                // 分享到微信
                "tool.share.wechat" -> object : JsRequestHandler<JsWeChatShareRequest?>() {
                    override fun handle(request: JsWeChatShareRequest?, function: JsCallback): BaseJsResult<Any>? =
                            shareToWeChat(request, function)
                }

                // 获取组织详情
                "eplus.organization.get" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsSdkOrgDetail>? =
                            getOrgDetail(request, function)
                }

                // 打开组织
                "eplus.organization.open" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any>? =
                            openOrganization(request, function)
                }

                // 获取云应用
                "eplus.organization.getCloudApp" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<List<HomePageInfo>>? =
                            getCloudApps(request, function)
                }

                // 获取组织成员信息
                "eplus.organization.getUserInfo" -> object : JsRequestHandler<JsOrgMemberListRequest?>() {
                    override fun handle(request: JsOrgMemberListRequest?, function: JsCallback): BaseJsResult<List<JsSdkMember>>? =
                            getOrgMembers(request, function)
                }

                // 获取图片base64
                "media.image.base64" -> object : JsRequestHandler<JsFilePathRequest?>() {
                    override fun handle(request: JsFilePathRequest?, function: JsCallback): BaseJsResult<JsBase64nfo>? =
                            pickAlbumImage(request, function)
                }

                // 打开文件
                "media.file.open" -> object : JsRequestHandler<JsFileOpenRequest?>() {
                    override fun handle(request: JsFileOpenRequest?, function: JsCallback): BaseJsResult<Any>? =
                            openFile(request, function)
                }

                // 打开链接
                "ui.page.openUrl" -> object : JsRequestHandler<JsOpenUrlRequest?>() {
                    override fun handle(request: JsOpenUrlRequest?, function: JsCallback): BaseJsResult<Any>? =
                            openUrl(request, function)
                }

                // 保持屏幕常亮
                "phone.screen.keepAwake" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            setKeepScreenOn(request, function)
                }

                // 取消屏幕常亮
                "phone.screen.breakAwake" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            allowScreenSleep(request, function)
                }

                // 隐藏导航栏
                "ui.navigation.hide" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            setLandscape(request, function)
                }

                // 显示导航栏
                "ui.navigation.show" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            setPortrait(request, function)
                }

                // 设置存储
                "tool.storage.set" -> object : JsRequestHandler<JsStorageRequest?>() {
                    override fun handle(request: JsStorageRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            setStorage(request, function)
                }

                // 获取存储
                "tool.storage.get" -> object : JsRequestHandler<JsStorageRequest?>() {
                    override fun handle(request: JsStorageRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            getStorage(request, function)
                }

                // 删除存储
                "tool.storage.remove" -> object : JsRequestHandler<JsStorageRequest?>() {
                    override fun handle(request: JsStorageRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            saveStorage(request, function)
                }

                // 清空存储
                "tool.storage.clear" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            clearCache(request, function)
                }

                // 获取存储信息
                "tool.storage.getInfo" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsStorageInfo>? =
                            getStorageInfo(request, function)
                }

                // 用其他应用打开文件
                "media.file.openWithOtherApp" -> object : JsRequestHandler<JsOpenWithOtherAppRequest?>() {
                    override fun handle(request: JsOpenWithOtherAppRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            openWithOtherApp(request, function)
                }

                // 上传文件
                "media.file.upload" -> object : JsRequestHandler<JsFileUploadRequest?>() {
                    override fun handle(request: JsFileUploadRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            uploadFiles(request, function)
                }

                // 公有云上传文件
                "media.file.publicUpload" -> object : JsRequestHandler<JsFilePublicUploadRequest?>() {
                    override fun handle(request: JsFilePublicUploadRequest?, function: JsCallback): BaseJsResult<JsPublicUploadFileResult>? =
                            uploadFile(request, function)
                }

                // 删除文件
                "media.file.remove" -> object : JsRequestHandler<JsFilePathRequest?>() {
                    override fun handle(request: JsFilePathRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            deleteFile(request, function)
                }

                // 本地打印
                "media.file.localPrint" -> object : JsRequestHandler<JsLocalPrintRequest?>() {
                    override fun handle(request: JsLocalPrintRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            printLocally(request, function)
                }

                // 选择文件
                "media.file.choose" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsFileInfo>? =
                            chooseFile(request, function)
                }

                // 写入特征值
                "phone.bluetooth.writeCharacteristic" -> object : JsRequestHandler<JsBluetoothWriteCharacteristicsRequest?>() {
                    override fun handle(request: JsBluetoothWriteCharacteristicsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            writeBluetoothCharacteristic(request, function)
                }

                // 监听特征值变化
                "phone.bluetooth.notifyCharacteristicChange" -> object : JsRequestHandler<JsBluetoothWriteCharacteristicsRequest?>() {
                    override fun handle(request: JsBluetoothWriteCharacteristicsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            notifyCharacteristicChange(request, function)
                }

                // 读取特征值
                "phone.bluetooth.readCharacteristic" -> object : JsRequestHandler<JsBluetoothWriteCharacteristicsRequest?>() {
                    override fun handle(request: JsBluetoothWriteCharacteristicsRequest?, function: JsCallback): BaseJsResult<JsBluetoothWriteCharacteristicsRequest?>? =
                            writeCharacteristic(request, function)
                }

                // 获取蓝牙状态
                "phone.bluetooth.status" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsBluetoothStatus>? =
                            getBluetoothStatus(request, function)
                }

                // 打开蓝牙
                "phone.bluetooth.open" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            openBluetooth(request, function)
                }

                // 关闭蓝牙
                "phone.bluetooth.close" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            closeBluetooth(request, function)
                }

                // 获取蓝牙设备
                "phone.bluetooth.getDevices" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<List<JsBluetoothDevice>>? =
                            getBluetoothDevices(request, function)
                }

                // 开始蓝牙搜索
                "phone.bluetooth.startSearch" -> object : JsRequestHandler<JsBluetoothStartSearchRequest?>() {
                    override fun handle(request: JsBluetoothStartSearchRequest?, function: JsCallback): BaseJsResult<List<JsBluetoothDevice>>? =
                            startBluetoothSearch(request, function)
                }
                // 停止蓝牙搜索
                "phone.bluetooth.stopSearch" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            stopBluetoothSearch(request, function)
                }

                // 连接蓝牙设备
                "phone.bluetooth.connect" -> object : JsRequestHandler<JsBluetoothConnectRequest?>() {
                    override fun handle(request: JsBluetoothConnectRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            connectBluetooth(request, function)
                }

                // 断开蓝牙设备
                "phone.bluetooth.disconnect" -> object : JsRequestHandler<JsBluetoothConnectRequest?>() {
                    override fun handle(request: JsBluetoothConnectRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            disconnectDevice(request, function)
                }

                // 获取服务
                "phone.bluetooth.getServices" -> object : JsRequestHandler<JsBluetoothConnectRequest?>() {
                    override fun handle(request: JsBluetoothConnectRequest?, function: JsCallback): BaseJsResult<List<JsBluetoothDeviceService>>? =
                            getBluetoothServices(request, function)
                }

                // 获取特性值
                "phone.bluetooth.getCharacteristics" -> object : JsRequestHandler<JsBluetoothCharacteristicsRequest?>() {
                    override fun handle(request: JsBluetoothCharacteristicsRequest?, function: JsCallback): BaseJsResult<List<BluetoothGattCharacteristic>>? =
                            getCharacteristics(request, function)
                }

                // 人脸验证
                "eplus.user.faceVerify" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsFaceCaptureResult>? =
                            scanFace(request, function)
                }

                // 获取用户信息
                "eplus.user.get" -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<JsSDkUserMemberInfo>? =
                            getUserMemberInfo(request, function)
                }

                // 未单独实现的接口
                else -> object : JsRequestHandler<BaseJsRequest?>() {
                    override fun handle(request: BaseJsRequest?, function: JsCallback): BaseJsResult<Any?>? =
                            handleUnregistered(request, function, name)
                }
            }.apply {
                getBinding().webview.registerHandler(name, this)
            }
        }
    }

}
