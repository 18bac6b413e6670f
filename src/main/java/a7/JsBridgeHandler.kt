/*
 * Declares the native side of the web page's JS APIs. Each method receives the page's data,
 * already read into a request type or into BaseJsRequest when the API needs nothing more, plus the
 * callback that carries any later answer. A method whose return type is non-null must produce its
 * answer before returning. The others may return null and reply through the callback once their
 * work ends. The request is nullable because JsRequestHandler passes null both when the page sent
 * no data and when the data could not be read into the type. onNetworkStateChanged has an empty
 * default body, so an implementation need not override it, while onBridgeDestroy has no default
 * and must be implemented.
 */
package a7

import android.bluetooth.BluetoothGattCharacteristic
import bridge.JsCallback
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
import com.valvotra.app.smartoffice.data.bean.JsWeChatShareRequest
import com.valvotra.app.smartoffice.data.bean.JsWifiInfo

/**
 * The JS APIs the web page screen serves, one method per API (WebviewFragment.registerJsHandlers
 * maps the names): each answers with a result, or with null when it answers later through the
 * callback.
 */
interface JsBridgeHandler {
    /**
     * The connect request type is shared with disconnectDevice and getBluetoothServices, so the
     * page sends the same shape to all three. The nullable result lets the implementation return
     * null and call back when the connection work finishes.
     */
    fun bluetoothConnect(request: JsBluetoothConnectRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun bluetoothWriteCharacteristics(request: JsBluetoothWriteCharacteristicsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun cacheHomePage(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<List<HomePageInfo>>?

    fun cancelKeepScreenOn(body: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun chooseFile(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsFileInfo?>?

    fun chooseImage(request: JsImageChooseRequest?, callback: JsCallback): BaseJsResult<List<JsFileInfo>>?

    fun chooseImage2(request: JsImageChooseRequest?, callback: JsCallback): BaseJsResult<JsFileInfo>?

    fun clearCache(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * Matches initBluetooth by signature: both take a plain BaseJsRequest, both give an untyped
     * result, and both may defer their answer by returning null.
     */
    fun closeBluetoothAdapter(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun closePage(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * Takes the same JsFilePathRequest as pickAlbumImage. The result is untyped and may be null,
     * and in that case the page hears back only through the callback.
     */
    fun deleteFile(request: JsFilePathRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun dialPhone(request: JsCallRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * Unlike bluetoothConnect, the return type is non-null, so the implementation must have its
     * answer ready when it returns. Through JsRequestHandler that result is turned into JSON and
     * sent on the callback right away, so calling the callback as well would make a second reply.
     */
    fun disconnectDevice(request: JsBluetoothConnectRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * exitPage may defer its answer. closePage, with the same parameters, must answer at once
     * because its return type is non-null.
     */
    fun exitPage(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun fetchUserMember(body: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsSDkUserMemberInfo>?

    fun getAppGlobal(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsAppGlobalResult>?

    fun getAppSetting(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsAppSetting>

    /**
     * Gives the same element type as startBeaconScan, which takes a JsBeaconRequest. getBeaconList
     * takes only the base request, so nothing beyond the base fields reaches it.
     */
    fun getBeaconList(body: BaseJsRequest?, callback: JsCallback): BaseJsResult<List<JsIBeaconDevice>>?

    fun getBluetoothDevices(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<List<JsBluetoothDevice>>?

    fun getBluetoothServices(request: JsBluetoothConnectRequest?, callback: JsCallback): BaseJsResult<List<JsBluetoothDeviceService>>?

    fun getBluetoothStatus(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsBluetoothStatus>?

    fun getCharacteristics(request: JsBluetoothCharacteristicsRequest?, callback: JsCallback): BaseJsResult<MutableList<BluetoothGattCharacteristic>?>?

    fun getLocation(request: JsLocationGetRequest?, callback: JsCallback): BaseJsResult<JsLocationInfo>?

    fun getNetworkType(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsNetworkType>

    /**
     * The result type is JsUUIDData. A null return leaves the answer to the callback.
     */
    fun getOaid(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsUUIDData>?

    fun getOrgDetail(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsSdkOrgDetail>?

    fun getOrgMembers(request: JsOrgMemberListRequest?, callback: JsCallback): BaseJsResult<List<JsSdkMember>>?

    fun getPageInfo(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsPageInfo>?

    fun getPhoneInfo(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsPhoneInfo>

    /**
     * Answers with a JsStorageInfo from a base request. readStorage, saveStorage and setStorage
     * instead take a JsStorageRequest and give an untyped result.
     */
    fun getStorageInfo(body: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsStorageInfo>?

    fun getToken(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsTokenInfo?>?

    fun getWifiList(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<List<JsWifiInfo>>?

    fun goBack(request: JsGoBackRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun handleUnregistered(request: BaseJsRequest?, callback: JsCallback, name: String?): BaseJsResult<Any>?

    fun httpRequest(request: JsHttpRequest?, callback: JsCallback): BaseJsResult<JsHttpRequestResult>?

    fun initBluetooth(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun launchMiniProgram(request: JsMiniProgramRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * The parameter is named body here and in several other methods, and request elsewhere. The
     * bridge passes arguments by position, so the name does not change how it is called.
     */
    fun logout(body: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun notifyCharacteristicChange(body: JsBluetoothWriteCharacteristicsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun onBridgeDestroy()

    /**
     * Takes only the base request. Because the result may be null, the implementation can answer
     * after the store screen has been handed off.
     */
    fun openAppStore(body: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun openDeviceDetail(request: JsDeviceRequest?, callback: JsCallback): BaseJsResult<Any?>?

    fun openFile(request: JsFileOpenRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * Takes JsLocationOpenRequest, a different type from the JsLocationGetRequest of getLocation,
     * so the page's data for the two APIs is read into separate shapes.
     */
    fun openLocation(request: JsLocationOpenRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun openPage(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * openUrl has its own request type and may defer its answer. openPage takes only the base
     * request and must answer at once.
     */
    fun openUrl(request: JsOpenUrlRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun openWithOtherApp(body: JsOpenWithOtherAppRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun pickAlbumImage(request: JsFilePathRequest?, callback: JsCallback): BaseJsResult<JsBase64nfo>?

    fun previewImages(request: JsImagePreviewRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun printLocally(request: JsLocalPrintRequest?, callback: JsCallback): BaseJsResult<Any?>?

    fun readStorage(body: JsStorageRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun requestLocation(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsInterfaceInfo>?

    fun resetBluetoothState(body: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun saveImage(request: JsImageSaveRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun saveStorage(request: JsStorageRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun scanCode(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsTextInfo>?

    fun scanFace(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<JsFaceCaptureResult>?

    fun selectDepartment(request: JsSelectMemberRequest?, callback: JsCallback): BaseJsResult<JsSelectDeptInfo?>?

    fun selectMember(request: JsSelectMemberRequest?, callback: JsCallback): BaseJsResult<JsSelectMemberInfo?>?

    fun setColors(request: JsSetColorsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun setKeepScreenOn(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * setLandscape and setPortrait have non-null results and must answer at once, while
     * setVerticalLocked may return null and answer later.
     */
    fun setLandscape(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * Same signature as setLandscape. Through JsRequestHandler its result goes back to the page
     * straight after the call returns.
     */
    fun setPortrait(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>

    /**
     * Takes a JsSetRightRequest. Like setTitle and setColors, it can defer its answer by returning
     * null.
     */
    fun setRight(request: JsSetRightRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun setStorage(request: JsStorageRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun setTitle(request: JsSetTitleRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun setVerticalLocked(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun showDialog(request: JsDialogRequest?, callback: JsCallback): BaseJsResult<JsDialogInfo>?

    fun showInfoToast(body: JsToastRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun showInputDialog(body: JsInputRequest?, callback: JsCallback): BaseJsResult<JsTextInfo>?

    fun showPreloader(body: JsToastRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun showToast(request: JsToastRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun startBeaconScan(body: JsBeaconRequest?, callback: JsCallback): BaseJsResult<List<JsIBeaconDevice>>?

    fun startBluetoothDevicesDiscovery(request: JsBluetoothStartSearchRequest?, callback: JsCallback): BaseJsResult<List<JsBluetoothDevice>>?

    fun stopBeaconScan(body: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun stopBluetoothDevicesDiscovery(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun trackEvent(body: JsDataTrackRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun uploadFiles(request: JsFileUploadRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun uploadPublicFile(request: JsFilePublicUploadRequest?, callback: JsCallback): BaseJsResult<JsPublicUploadFileResult>?

    fun vibrate(request: BaseJsRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun weChatShare(request: JsWeChatShareRequest?, callback: JsCallback): BaseJsResult<Any>?

    fun writeCharacteristic(request: JsBluetoothWriteCharacteristicsRequest?, callback: JsCallback): BaseJsResult<JsBluetoothWriteCharacteristicsRequest>?

    /** The device's network state changed (0 = offline). */
    fun onNetworkStateChanged(networkState: Int) {}
}
