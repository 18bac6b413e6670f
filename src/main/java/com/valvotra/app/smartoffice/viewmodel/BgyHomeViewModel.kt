/*
 * Backs a home screen by exposing read-only LiveData views over private MutableLiveData holders
 * that repository calls fill, plus a clock that posts the current time every second from one
 * background thread. Each fetch method passes a repository call to a BaseViewModel launcher and
 * routes the result into one holder, and several results are posted only when non-null. The clock
 * runs between startClock and stopClock. onCleared shuts the executor down only if it was ever
 * created, so a screen that never starts the clock never creates the thread.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.BgyRepository
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.BgyCheckSuccessInfo
import com.valvotra.app.smartoffice.data.bean.BgyHomeInfo
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.PageInfo
import com.valvotra.app.smartoffice.data.bean.ProductAppConfig
import state.ErrorResult
import util.DateFormatter
import config.ApiConfig
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class BgyHomeViewModel(private val mRepository: BgyRepository) : BaseViewModel() {

    private val mutableTime = MutableLiveData<String>()
    private val checkSuccessLiveData = MutableLiveData<BgyCheckSuccessInfo>()
    private val bannersLiveData = MutableLiveData<List<BannerData>>()
    private val maintenanceLiveData = MutableLiveData<DeliMaintenance?>()
    private val productConfigLiveData = MutableLiveData<ProductAppConfig>()
    private val homeInfoLiveData = MutableLiveData<BgyHomeInfo>()
    private val boundDevicesLiveData = MutableLiveData<PageInfo<GroupBoundDevice>>()
    /**
     * Lazy, so the scheduler thread is created only on the first access to scheduledRemindService.
     */
    private val schedulerLazy: Lazy<ScheduledExecutorService> =
        lazy { Executors.newSingleThreadScheduledExecutor() }
    /**
     * Handle of the clock task. It is null until startClock runs, and stopClock cancels through
     * it.
     */
    private var scheduleAtFixedRate: ScheduledFuture<*>? = null

    val scheduledRemindService: ScheduledExecutorService
        get() = schedulerLazy.value

    val time: LiveData<String> get() = mutableTime

    val checkSuccess: LiveData<BgyCheckSuccessInfo> get() = checkSuccessLiveData

    val banners: LiveData<List<BannerData>> get() = bannersLiveData

    val maintenance: LiveData<DeliMaintenance?> get() = maintenanceLiveData

    val productConfig: LiveData<ProductAppConfig> get() = productConfigLiveData

    val homeInfo: LiveData<BgyHomeInfo> get() = homeInfoLiveData

    val boundDevices: LiveData<PageInfo<GroupBoundDevice>> get() = boundDevicesLiveData

    private fun pushCurrentTime() {
        val time = DateFormatter.instance.format(System.currentTimeMillis(), "HH:mm:ss")
        // postValue is needed because this runs on the scheduler thread, not the main thread.
        mutableTime.postValue(time)
    }

    // 启动钟表定时任务，立即开始，每秒执行一次。
    fun startClock() {
        // Initial delay 0 and period 1 second, so the first time is posted at once, then once per
        // second.
        scheduleAtFixedRate = scheduledRemindService.scheduleAtFixedRate(
            Runnable {
                pushCurrentTime()
            },
            0, 1, TimeUnit.SECONDS
        )
    }

    // 结束钟表定时任务
    fun stopClock() {
        // The safe call makes this a no-op before startClock. Passing true interrupts a tick that
        // is mid-run.
        scheduleAtFixedRate?.cancel(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Checking isInitialized avoids creating a thread just to shut it down.
        if (schedulerLazy.isInitialized()) {
            schedulerLazy.value.shutdownNow()
        }
    }

    fun checkIn(headers: Map<String, String>, params: Map<String, Any>) {
        // On failure, the server message is replaced by a fixed text, and only the error code is
        // kept.
        launchRequest(
            block = {
                mRepository.checkIn(headers, params)
            },
            isShowLoading = true,
            isSpecialError = true,
            success = {
                it?.apply {
                    // A null result is not posted, so observers keep the previous check-in info.
                    checkSuccessLiveData.postValue(this)
                }
            },
            error = {
                uiState.postValue(ErrorResult(AppException(it.errCode, "打卡失败")))
            }
        )
    }

    fun fetchSilently(params: Map<String, String>) {
        // Both the result and any error are discarded, and no loading indicator is shown.
        launchRequest(
            block = {
                mRepository.fetchSilently(params)
            },
            isShowLoading = false,
            isSpecialError = false,
            success = {},
            error = {}
        )
    }

    fun fetchHomeInfo(headers: Map<String, String>){
        launchToLiveData(
            block = {
                mRepository.fetchHomeInfo(headers)
            }, liveData = homeInfoLiveData, isShowLoading = false
        )
    }

    fun fetchDevices(params: Map<String, Any>){
        // isShowLoading is not passed, so the launcher's own default applies.
        launchToLiveData(
            block = {
                mRepository.fetchDevices(params)
            },
            liveData = boundDevicesLiveData
        )
    }

    fun fetchBanners(){
        launchRequest(
            block = {
                mRepository.fetchBanners()
            },
            isShowLoading = false,
            isSpecialError = false,
            success = { banners ->
                banners?.let {
                    // A null list is skipped, and errors are ignored, so observers keep the last
                    // banners.
                    bannersLiveData.postValue(banners)
                }
            },
            error = {

            }
        )
    }

    fun fetchMaintenance(groupCode: String) {
        // The URL is base URL + groupCode + ".json?" + current millis, so "A1" at 1700000000000
        // gives base + "A1.json?1700000000000", and each request URL differs. On error, null is
        // posted, so observers get an explicit empty value.
        launch(
            block = {
                mRepository.fetchMaintenance(ApiConfig.instance.baseUrl + groupCode + ".json?" + System.currentTimeMillis())
            },
            success = {
                maintenanceLiveData.postValue(it)
            },
            error = {
                maintenanceLiveData.postValue(null)
            }
        )
    }

    // 获取产品应用配置
    fun fetchProductConfig(model: String, role: String,appScene: Int, isShowLoading :Boolean = false) {
        // The result goes straight into productConfigLiveData, and the loading indicator shows
        // only when the caller asks for it.
        launchToLiveData(
            block = {
                mRepository.fetchProductConfig(model,role,appScene)
            },
            liveData = productConfigLiveData, isShowLoading = isShowLoading
        )
    }
}
