/*
 * Holds the check-in home screen's state, with one private MutableLiveData per result and a
 * read-only LiveData getter for each, and fills these holders through CheckInService calls made
 * with helpers inherited from BaseViewModel. Each load method either hands its holder to
 * launchToLiveData or posts into it from a success callback; status is the only holder fed by two
 * methods, loadStatus and refreshStatus. A separate, lazily created single-thread scheduler posts
 * a formatted clock string every second between startClock and stopClock. onCleared shuts that
 * scheduler down, but only once startClock has run.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.CheckInService
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.CheckInGroupRecord
import com.valvotra.app.smartoffice.data.bean.CheckInLoginData
import com.valvotra.app.smartoffice.data.bean.CheckInMemberPermission
import com.valvotra.app.smartoffice.data.bean.CheckInSchedule
import com.valvotra.app.smartoffice.data.bean.CheckInStatus
import com.valvotra.app.smartoffice.data.bean.CheckInSupportType
import com.valvotra.app.smartoffice.data.bean.CheckInUserRecord
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import util.DateFormatter
import config.ApiConfig

class CheckInHomeViewModel(private val mRepository: CheckInService): BaseViewModel(){

    private val banners = MutableLiveData<List<BannerData>>()
    private val maintenance = MutableLiveData<DeliMaintenance>()
    private val boundDevices = MutableLiveData<PageInfo<GroupBoundDevice>>()
    private val appConfig = MutableLiveData<ProductAppConfig>()
    private val loginResult = MutableLiveData<Pair<Boolean, CheckInLoginData?>>()
    private val loginCheck = MutableLiveData<Boolean>()
    private val memberPermission = MutableLiveData<CheckInMemberPermission>()
    private val userRecords = MutableLiveData<List<CheckInUserRecord>>()
    private val supportType = MutableLiveData<CheckInSupportType>()
    private val schedule = MutableLiveData<CheckInSchedule>()
    private val groupRecord = MutableLiveData<CheckInGroupRecord>()
    private val status = MutableLiveData<CheckInStatus>()
    private val doorOpened = MutableLiveData<Boolean>()
    private val openResult = MutableLiveData<Int>()
    /**
     * Built on first use, so a view model whose clock never starts creates no thread; the single
     * thread runs ticks one after another.
     */
    private val scheduledRemindService: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }
    /**
     * Assigned by startClock. stopClock and onCleared test isInitialized first, because reading an
     * unset lateinit property throws.
     */
    lateinit var scheduleAtFixedRate: ScheduledFuture<*>
    private val clockText = MutableLiveData<String>()

    val groupRecordData : LiveData<CheckInGroupRecord> get() = groupRecord
    fun loadGroupRecord(params:Map<String, String>){
        launchToLiveData({
            mRepository.getGroupRecord(params)
        },groupRecord,false)
    }

    val userRecordsData : LiveData<List<CheckInUserRecord>> get() = userRecords
    fun loadUserRecords(params:Map<String, String>){
        launchToLiveData({
            mRepository.getUserRecords(params)
        },userRecords,false)
    }

    fun loadSchedule(params:Map<String, String>){
        launchToLiveData({
            mRepository.getSchedule(params)
        },schedule,false)
    }

    val scheduleData : LiveData<CheckInSchedule> get() = schedule

    val statusData : LiveData<CheckInStatus> get() = status
    fun loadSupportType(){
        launchToLiveData({
            mRepository.getSupportType()
        },supportType,false)
    }

    val supportTypeData : LiveData<CheckInSupportType> get() = supportType

    /**
     * Unlike the other launchToLiveData calls here, this one passes no third argument, so it takes
     * the helper's default.
     */
    fun loadBoundDevices(params: Map<String,Any>){
        launchToLiveData({
            mRepository.getBoundDevices(params)
        },boundDevices)
    }

    val boundDevicesData : LiveData<PageInfo<GroupBoundDevice>> get() = boundDevices

    /**
     * A null result posts nothing, so openResultData keeps its previous value and observers get no
     * new event for that call.
     */
    fun openDoor(doorId: String){
        launchRequest(block = {
            mRepository.openDoor(doorId)
        }, showLoading = false, onSuccess = {
            if (it != null) openResult.postValue(it)
        })
    }

    val openResultData : LiveData<Int> get() = openResult

    /**
     * A null list is dropped and the empty error callback swallows failures, so bannersData keeps
     * its last list in both cases.
     */
    fun loadBanners(){
        launchRequest({
            mRepository.getBanners()
        }, isShowLoading = false, isSpecialError = true, success = { if(it!=null) banners.postValue(it)}, error = {})
    }

    val bannersData : LiveData<List<BannerData>> get() = banners

    fun loadMaintenance(groupCode: String){
        // Appending the current millis makes each URL unique. For example, group "A1" at millis
        // 12345 fetches base + "A1.json?12345", so a response stored for an earlier URL is not
        // reused. A failure posts null, which observers of maintenanceData must handle.
        launch({
            mRepository.getMaintenance(ApiConfig.getMaintenanceBaseUrl()+groupCode+".json?"+System.currentTimeMillis())
        },{
            maintenance.postValue(it)
        },{ maintenance.postValue(null) })
    }

    val maintenanceData : LiveData<DeliMaintenance> get() = maintenance
    val doorOpenedData:LiveData<Boolean> get() = doorOpened

    val appConfigData : LiveData<ProductAppConfig> get() = appConfig
    fun loadProductAppConfig(model: String, role: String, appType: Int,isShowLoading: Boolean = false){
        launchToLiveData({
            mRepository.getProductAppConfig(model,role,appType)
        },appConfig,isShowLoading)

    }

    val clockTextData : LiveData<String> get() = clockText

    /**
     * Success posts true. Failure posts nothing, so doorOpenedData never carries false from this
     * method.
     */
    fun postDoorCommand(doorId: String,params: Map<String, String>){
        launchRequest(block = {
            mRepository.postDoorCommand(doorId, params)
        }, onSuccess = {
            doorOpened.postValue(true)
        }, showLoading = true)

    }

    // Posts the current time once per second
    fun startClock(){
        scheduleAtFixedRate = scheduledRemindService.scheduleAtFixedRate({
            // The task runs on the scheduler thread, so it must use postValue rather than
            // setValue. The initial delay of 0 puts the first time on screen at once.
            clockText.postValue(DateFormatter.formatMillis(System.currentTimeMillis(), "HH:mm:ss"))
        }, 0, 1, TimeUnit.SECONDS)
    }

    fun stopClock(){
        // Guards against stopClock being called before startClock. cancel(true) also interrupts a
        // tick in progress, and the executor stays alive for a later startClock.
        if (::scheduleAtFixedRate.isInitialized) {
            scheduleAtFixedRate.cancel(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This checks the future instead of touching the executor, so the lazy executor is not
        // created only to be shut down. Once shut down, the executor rejects new tasks, so
        // startClock must not be called after onCleared.
        if (::scheduleAtFixedRate.isInitialized) {
            scheduledRemindService.shutdownNow()
        }
    }

    /**
     * Shares the status holder with refreshStatus. Here a null result is skipped and errors are
     * swallowed, so a failed load keeps the last status.
     */
    fun loadStatus(params : Map<String, Any>){
        launchRequest({
            mRepository.getStatus(params)
        }, isShowLoading = false, isSpecialError = true, success = { if(it!=null) status.postValue(it)}, error = {})
    }

    /**
     * Writes to the same holder as loadStatus, so statusData carries whichever of the two finished
     * last.
     */
    fun refreshStatus(params : Map<String, Any>){
        launchToLiveData({
            mRepository.refreshStatus(params)
        },status,true)
    }

    /**
     * The reply is discarded; callers get no LiveData signal for this request.
     */
    fun unbindOrg(orgId : String){
        launchRequest({
            mRepository.unbindOrg(orgId)
        }, isShowLoading = false, isSpecialError = false, success = {})
    }

    /**
     * Both a null reply and an error map to false, so loginCheckData only ever carries a non-null
     * Boolean.
     */
    fun checkLogin(){
        launchRequest({
            mRepository.checkLogin()
        }, isShowLoading = false, isSpecialError = true, success = { loginCheck.postValue(it?:false)}, error = {loginCheck.postValue(false)})
    }

    /**
     * The flag is true exactly when data came back. A null reply and an error both post (false,
     * null), so observers can test the first element alone.
     */
    fun login(params : Map<String, String>){
        launchRequest({
            mRepository.login(params)
        }, isShowLoading = false, isSpecialError = true, success = { loginResult.postValue(Pair(it!=null,it))}, error = {loginResult.postValue(Pair(false,null))})
    }

    /**
     * Success and error callbacks are both empty, so the outcome is never posted.
     */
    fun logout(params: Map<String, String>){
        launchRequest({
            mRepository.logout(params)
        }, isShowLoading = false, isSpecialError = true, success = {}, error = {})
    }

    val loginCheckData : LiveData<Boolean> get() = loginCheck

    val loginResultData : LiveData<Pair<Boolean,CheckInLoginData?>> get() = loginResult

    fun loadMemberPermission(orgId : String,memberId: String){
        launchToLiveData({ mRepository.getMemberPermission(orgId,memberId) },memberPermission,false)
    }

    val memberPermissionData:LiveData<CheckInMemberPermission> get() = memberPermission

    /** The banners and the group's maintenance notice, which the check-in home loads together. */
    fun loadBanner(groupCode: String){
        loadBanners()
        loadMaintenance(groupCode)
    }

}
