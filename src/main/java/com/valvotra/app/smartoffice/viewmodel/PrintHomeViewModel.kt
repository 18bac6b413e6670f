/*
 * Backs a printer home screen. Each result is held in a private MutableLiveData and exposed
 * read-only through a getter, and each is filled by a PrinterRepository call made through
 * BaseViewModel's launchToLiveData, launchRequest or launch. Five polls run on one shared
 * single-thread scheduler. Each poll keeps its ScheduledFuture in its own field, so restarting a
 * poll cancels the earlier one first. stopAllPolling cancels every poll, and onCleared also shuts
 * the scheduler down. sendTaskParams uploads local files before it submits a print task that names
 * them by id.
 */
package com.valvotra.app.smartoffice.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.PrinterRepository
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.PrinterDetail
import com.valvotra.app.smartoffice.data.bean.PrinterTaskInfo
import com.valvotra.app.smartoffice.data.bean.PrinterTaskStatus
import com.valvotra.app.smartoffice.data.bean.PrinterTips
import com.valvotra.app.smartoffice.data.bean.PrinterUpgradeInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig
import com.valvotra.app.smartoffice.data.bean.ScanResult
import c7.DocumentRepository
import config.ApiConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import util.FileUtils
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class PrintHomeViewModel(private val mRepository: PrinterRepository) : BaseViewModel() {

    /**
     * Values are written with postValue from request callbacks and scheduler ticks, so observers
     * receive them on the main thread.
     */
    private val scanResult = MutableLiveData<ScanResult?>()
    private val maintenance = MutableLiveData<DeliMaintenance?>()
    private val groupDevices = MutableLiveData<PageInfo<GroupBoundDevice>?>()
    private val appConfig = MutableLiveData<ProductAppConfig?>()

    private val printerDetail = MutableLiveData<PrinterDetail?>()
    private val dnpoTips = MutableLiveData<PrinterTips?>()
    private val afuTips = MutableLiveData<PrinterTips?>()
    private val hasTasks = MutableLiveData<Boolean>()
    private val banners = MutableLiveData<List<BannerData>>()
    private val operationResult = MutableLiveData<Boolean>()
    private val upgradeInfo = MutableLiveData<PrinterUpgradeInfo?>()
    private val taskInfo = MutableLiveData<PrinterTaskInfo?>()
    private val taskStatus = MutableLiveData<PrinterTaskStatus?>()
    /**
     * Each field holds the handle of the latest run of one poll; start methods replace it and stop
     * methods cancel it, but none reset it to null.
     */
    private var printerDetailScheuled: ScheduledFuture<*>? = null
    private var printerScanPrintTaskStatusScheuled: ScheduledFuture<*>? = null
    private var printerTaskScheuled: ScheduledFuture<*>? = null
    private var printerTaskStatusScheuled: ScheduledFuture<*>? = null
    private var printerUpgradeInfoScheuled: ScheduledFuture<*>? = null

    /**
     * The single thread runs every poll's ticks one after another, so a slow tick delays the
     * others. It is created on first use, and onCleared touches it, so it is created then if no
     * poll ever ran.
     */
    private val scheduledRemindService by lazy { Executors.newSingleThreadScheduledExecutor() }

    /**
     * Callers get the LiveData type, so only this class can post values.
     */
    fun getBanners(): LiveData<List<BannerData>> {
        return banners
    }

    fun getMaintenance(): LiveData<DeliMaintenance?> {
        return maintenance
    }

    fun getOperationResult(): LiveData<Boolean> {
        return operationResult
    }

    fun getAfuTips(): LiveData<PrinterTips?> {
        return afuTips
    }

    fun getPrinterDetail(): LiveData<PrinterDetail?> {
        return printerDetail
    }

    fun getDnpoTips(): LiveData<PrinterTips?> {
        return dnpoTips
    }

    fun getHasTasks(): LiveData<Boolean> {
        return hasTasks
    }

    fun getTaskInfo(): LiveData<PrinterTaskInfo?> {
        return taskInfo
    }

     fun getTaskStatus(): LiveData<PrinterTaskStatus?> {
        return taskStatus
    }
    fun getUpgradeInfo(): LiveData<PrinterUpgradeInfo?> {
        return upgradeInfo
    }

    fun getAppConfig(): LiveData<ProductAppConfig?> {
        return appConfig
    }

    fun loadAppConfig(model: String, role: String, driverVersionCode: Int) {
        // The result goes straight into appConfig.
        launchToLiveData({ mRepository.getAppConfig(model, role, driverVersionCode) }, appConfig, false)
    }



    fun getScanResult(): LiveData<ScanResult?> {
        return scanResult
    }

    fun loadAfuTips(sn: String) {
        // Both tip loads make the same repository call with a different type string, "afu" here,
        // and fill separate LiveData.
        launchToLiveData({ mRepository.getTips(sn, "afu") }, afuTips, false)
    }

    fun loadDnpoTips(sn: String) {
        launchToLiveData({ mRepository.getTips(sn, "dnpo") }, dnpoTips, false)
    }

    fun sendPrinterCommand(sn: String) {
        // The outcome reaches observers as one Boolean per command: true from the first callback,
        // false from the second.
        launchRequest(
            { mRepository.sendPrinterCommand(sn) },
            true,
            true,
            {
                operationResult.postValue(true)
            },
            {
                operationResult.postValue(false)
            })
    }

    fun submitParams(params: Map<String, String>) {
        // The response is ignored; the empty success callback only satisfies the call.
        launchRequest({ mRepository.submitParams(params) }, true, success = {
        })
    }

    fun startDetailPolling(sn: String) {
        // Cancelling first keeps two pollers, for example for an old and a new sn, from posting
        // into the same LiveData.
        if (printerDetailScheuled != null) printerDetailScheuled!!.cancel(true)
        // A delay of 0 runs the first tick at once, then every 3 seconds. If a tick throws, the
        // scheduler runs no further ticks of this poll.
        printerDetailScheuled = scheduledRemindService.scheduleAtFixedRate(
            {
                launchRequest(
                    { mRepository.getPrinterDetail(sn) },
                    false,
                    true,
                    {
                        // A null result is skipped, so observers keep the last detail instead of
                        // seeing it cleared.
                        if (it != null) {
                            printerDetail.postValue(it)
                        }
                    }, {
                        Log.e("PrintHome", "queryPrinterDetail: $it")
                    }
                )
            },
            0,
            3,
            TimeUnit.SECONDS
        )
    }

    fun startTaskPolling(sn: String) {
        if (printerTaskScheuled != null) printerTaskScheuled!!.cancel(true)
        printerTaskScheuled = scheduledRemindService.scheduleAtFixedRate(
            {
                launchRequest(
                    { mRepository.getPrinterTaskInfo(sn) },
                    false,
                    true,
                    {
                        // Unlike the detail poll, a null result is posted as is.
                        taskInfo.postValue(it)
                    }, {
                        // A failure clears taskInfo, so observers can stop showing a task they can
                        // no longer confirm.
                        taskInfo.postValue(null)
                    }
                )
            },
            0,
            5,
            TimeUnit.SECONDS
        )
    }

    fun startTaskStatusPolling(taskCode: String) {
        if (printerTaskStatusScheuled != null) printerTaskStatusScheuled!!.cancel(true)
        // This poll is keyed by task code rather than printer sn, and stopTaskStatusPolling can
        // stop it alone.
        printerTaskStatusScheuled = scheduledRemindService.scheduleAtFixedRate(
            {
                launchRequest(
                    { mRepository.getPrinterTaskStatus(taskCode) },
                    false,
                    true,
                    {
                        // Null results and failures leave the last status in place.
                        if(it!=null){
                            taskStatus.postValue(it)
                        }
                    }, {

                    }
                )
            },
            0,
            3,
            TimeUnit.SECONDS
        )
    }

    fun startUpgradePolling(sn: String) {
        if (printerUpgradeInfoScheuled != null) printerUpgradeInfoScheuled!!.cancel(true)
        printerUpgradeInfoScheuled = scheduledRemindService.scheduleAtFixedRate(
            {
                launchRequest(
                    { mRepository.getPrinterUpgradeInfo(sn) },
                    false,
                    true,
                    {
                        // A null result or a failure leaves upgradeInfo unchanged.
                        if (it != null) {
                            upgradeInfo.postValue(it)
                        }

                    }, {

                    }
                )
            },
            0,
            5,
            TimeUnit.SECONDS
        )
    }

    fun startScanPolling() {
        if (printerScanPrintTaskStatusScheuled != null) printerScanPrintTaskStatusScheuled!!.cancel(true)
        printerScanPrintTaskStatusScheuled = scheduledRemindService.scheduleAtFixedRate(
            {
                launchRequest(
                    { mRepository.getScanTaskList() },
                    false,
                    true,
                    {
                        // true while the scan task list has pending entries
                        hasTasks.postValue(it != null && !it.list.isNullOrEmpty())
                    }, {
                        // A failed query counts the same as an empty list.
                        hasTasks.postValue(false)
                    }
                )
            },
            0,
            5,
            TimeUnit.SECONDS
        )

    }

    /**
     * [files] that the cloud does not hold yet (previewed images, a local PDF) are first uploaded for
     * printing, as the document preview uploads its file, and the task names them by their file ids.
     */
    fun sendTaskParams(params: Map<String, String>, files: List<String> = emptyList()) {
        // The uploads run inside the request block, so submission waits for them. A null data or
        // file in any upload response throws at the !!, and submitTaskParams is then never
        // reached.
        launchRequest({
            // Files upload one at a time, and ids keep the order of files.
            val ids = files.map { path ->
                val part = MultipartBody.Part.createFormData("file", FileUtils.getFileName(path),
                    File(path).asRequestBody("multipart/form-data".toMediaTypeOrNull()))
                // Besides the part named "file", each upload sends the file's name and "true" or
                // "false" for whether FileUtils treats it as an image.
                val map = hashMapOf("file_name" to File(path).name.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                    "image" to FileUtils.isImageFile(path).toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()))
                // A new DocumentRepository is made for each file; the URL is ApiConfig.baseUrl()
                // followed by "1.0.0/file/upload".
                DocumentRepository().uploadFile("${ApiConfig.baseUrl()}1.0.0/file/upload", map, part).data!!.file!!.fileId
            }
            // Example: files uploaded as ids "11" and "12" give params plus file_id="11,12", which
            // replaces any file_id already in params. With no files, params go through unchanged.
            mRepository.submitTaskParams(if (files.isEmpty()) params else params + ("file_id" to ids.joinToString(",")))
        }, false, true, {
                      }, {
                      })
    }

    fun loadScanResult(params: Map<String, String>) {
        launchToLiveData({ mRepository.getScanResult(params) }, scanResult, true)
    }

    /**
     * Only the status poll stops. The other polls keep running, and the field still holds the
     * cancelled handle.
     */
    fun stopTaskStatusPolling() {
        if (printerTaskStatusScheuled!=null){
            printerTaskStatusScheuled!!.cancel(true)
        }
    }

    fun submitPrinterSettings(params: Map<String, String>) {
        launchRequest({ mRepository.submitPrinterSettings(params) }, false, true, {

            }, {

            })
    }

    fun submitPrinterConfig(params: Map<String, String>) {
        launchRequest({ mRepository.submitPrinterConfig(params) }, false, true, {

            }, {

            })
    }

    /**
     * Cancelling a future that is already cancelled or missing does nothing, so this can be called
     * repeatedly.
     */
    fun stopAllPolling() {
        if (printerDetailScheuled != null) printerDetailScheuled!!.cancel(true)
        if (printerUpgradeInfoScheuled != null) printerUpgradeInfoScheuled!!.cancel(true)
        if (printerTaskScheuled != null) printerTaskScheuled!!.cancel(true)
        if (printerTaskStatusScheuled != null) printerTaskStatusScheuled!!.cancel(true)
        if (printerScanPrintTaskStatusScheuled != null) printerScanPrintTaskStatusScheuled!!.cancel(true)
    }

    /**
     * Polls are cancelled before shutdownNow, which also interrupts a tick that is running, and
     * both happen before the base class clears up.
     */
    override fun onCleared() {
        stopAllPolling()
        scheduledRemindService.shutdownNow()
        super.onCleared()
    }

    fun loadGroupDevices(params: Map<String, Any>) {
        // The third launchToLiveData argument is left at its default here, unlike the other loads.
        launchToLiveData({ mRepository.getGroupDevices(params) }, groupDevices)

    }


    fun getGroupDevices(): LiveData<PageInfo<GroupBoundDevice>?> {
        return groupDevices
    }

    fun loadBanners() {
        launchRequest({ mRepository.getBanners() }, false, true, {
            // A null banner list is skipped, so the last banners stay shown.
            if(it!=null){
                banners.postValue(it)
            }
        }, {
        })

    }

    fun loadMaintenance(groupCode: String) {
        // The current time is appended as a query, so every call asks for a different URL, for
        // example "<url>g1.json?123" for groupCode "g1". A failure posts null, so observers see
        // that no maintenance data is available.
        launch(
            { mRepository.getMaintenance(ApiConfig.instance.url() + groupCode + ".json?" + System.currentTimeMillis()) },
            { data: DeliMaintenance -> maintenance.postValue(data) },
            { e: Throwable -> maintenance.postValue(null) }
        )
    }
}
