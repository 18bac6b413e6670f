/*
 * Wraps the cloud calls of the printer home screen. Each is a suspend function that awaits one
 * request and hands back the server's response envelope unchanged. Most go to PrintApi, keyed by
 * the printer's serial number or a task code. Banners, click reports, app configuration, group
 * devices and code scans go to other services. The maintenance notice is read as bare JSON from a
 * URL the caller supplies. No state is kept between calls, so they may run in any order.
 */
package repository

import api.PrintApi
import app.api.AppManagerApi
import app.api.DeviceApi
import app.api.OperateApi
import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.PrinterDetail
import com.valvotra.app.smartoffice.data.bean.PrinterScanTaskList
import com.valvotra.app.smartoffice.data.bean.PrinterTaskInfo
import com.valvotra.app.smartoffice.data.bean.PrinterTaskStatus
import com.valvotra.app.smartoffice.data.bean.PrinterTips
import com.valvotra.app.smartoffice.data.bean.PrinterUpgradeInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig
import com.valvotra.app.smartoffice.data.bean.ScanResult

/** The printer home: the cloud printer's state, tasks, settings and commands. */
class PrinterRepository {

    /**
     * This is a getter, so the service is looked up through Api.of on every access instead of
     * being held in a field.
     */
    private val print get() = Api.of<PrintApi>()

    suspend fun getTips(sn: String, type: String): BaseApiResponse<PrinterTips?> = print.tips(sn, type).await()

    /**
     * The driver version travels as text, so 12 is sent as "12".
     */
    suspend fun getAppConfig(model: String, role: String, driverVersionCode: Int): BaseApiResponse<ProductAppConfig?> =
        Api.of<AppManagerApi>().productAppConfig(model, role, driverVersionCode.toString()).await()

    /**
     * The placement code is fixed, so every caller gets the same banner slot.
     */
    suspend fun getBanners(): BaseApiResponse<List<BannerData>> =
        Api.of<OperateApi>().banners(mapOf("place_code" to "eplus3_print_banner")).await()

    suspend fun getGroupDevices(params: Map<String, Any?>): BaseApiResponse<PageInfo<GroupBoundDevice>?> =
        Api.of<OrganizationApi>().devicePage(params).await()

    /**
     * Parsed straight from the JSON at the URL, with no BaseApiResponse envelope; LoginRepository
     * reads the notice the same way.
     */
    suspend fun getMaintenance(url: String): DeliMaintenance = Api.getJson(url)

    suspend fun getPrinterDetail(sn: String): BaseApiResponse<PrinterDetail> = print.printerDetail(sn).await()

    suspend fun getPrinterTaskInfo(sn: String): BaseApiResponse<PrinterTaskInfo> = print.taskInfo(sn).await()

    suspend fun getPrinterTaskStatus(taskCode: String): BaseApiResponse<PrinterTaskStatus> = print.taskStatus(taskCode).await()

    suspend fun getPrinterUpgradeInfo(sn: String): BaseApiResponse<PrinterUpgradeInfo> = print.upgradeInfo(sn).await()

    /**
     * Goes to DeviceApi rather than PrintApi, and the payload may be null.
     */
    suspend fun getScanResult(params: Map<String, Any?>): BaseApiResponse<ScanResult?> = Api.of<DeviceApi>().scan(params).await()

    suspend fun getScanTaskList(): BaseApiResponse<PrinterScanTaskList> = print.scanTasks().await()

    /** Asks the printer to run its pending command (wake up, take the next task). */
    suspend fun sendPrinterCommand(sn: String): BaseApiResponse<Any> = print.command(sn, mapOf("command" to "wake")).await()

    /**
     * Sends a click report to OperateApi, the same call that WebRepository.submitParams makes.
     */
    suspend fun submitParams(params: Map<String, Any?>): BaseApiResponse<Any> = Api.of<OperateApi>().click(params).await()

    suspend fun submitPrinterConfig(params: Map<String, Any?>): BaseApiResponse<Any> = print.saveConfig(params).await()

    suspend fun submitPrinterSettings(params: Map<String, Any?>): BaseApiResponse<Any> = print.saveSettings(params).await()

    suspend fun submitTaskParams(params: Map<String, Any?>): BaseApiResponse<Any> = print.submitTask(params).await()
}
