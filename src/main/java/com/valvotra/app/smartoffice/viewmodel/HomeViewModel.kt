/*
 * Holds the home screen's data as LiveData and fills it through HomeRepository. Each fetch, load,
 * check or scan method runs one repository call through a BaseViewModel helper. The result goes
 * into a private MutableLiveData, and a matching getter exposes it as read-only LiveData. Views
 * observe a getter, then trigger the matching call. Methods that pass their own success and error
 * callbacks decide for themselves what, if anything, is posted.
 */
package com.valvotra.app.smartoffice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import repository.HomeRepository

import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel
import com.valvotra.app.smartoffice.data.bean.AppUpgradeInfo
import com.valvotra.app.smartoffice.data.bean.BannerData
import com.valvotra.app.smartoffice.data.bean.DeliMaintenance
import com.valvotra.app.smartoffice.data.bean.GroupBoundDevice
import com.valvotra.app.smartoffice.data.bean.GroupInviteInfo
import com.valvotra.app.smartoffice.data.bean.GroupPropInfo
import com.valvotra.app.smartoffice.data.bean.HomePageInfo
import com.valvotra.app.smartoffice.data.bean.PrivacyVersionInfo
import com.valvotra.app.smartoffice.data.bean.ScanResult
import com.valvotra.app.smartoffice.data.bean.UserGroupInfo
import com.valvotra.app.smartoffice.data.bean.UserInfo
import com.valvotra.app.smartoffice.data.bean.UserNotifyUnRead

import config.ApiConfig

/**
 * Takes its repository through the constructor, so whatever creates this ViewModel must supply a
 * HomeRepository, typically via a ViewModel factory.
 */
class HomeViewModel(mHomeRepository: HomeRepository): BaseViewModel() {

    private val repository: HomeRepository = mHomeRepository

    /**
     * These private holders are written only inside this class and handed out as LiveData. Views
     * can observe them but cannot post to them; groupBoundDevice is the one exception.
     */
    private val userGroups = MutableLiveData<List<UserGroupInfo>>()
    private val groupProp = MutableLiveData<GroupPropInfo>()
    private val userInfo = MutableLiveData<UserInfo>()
    private val scanResult = MutableLiveData<ScanResult>()
    private val groupInvites = MutableLiveData<List<GroupInviteInfo>>()
    private val homePages = MutableLiveData<List<HomePageInfo>>()

    private val groupBoundDevice = MutableLiveData<GroupBoundDevice>()

    private val orgJoined = MutableLiveData<Boolean>()
    private val unreadNotify = MutableLiveData<UserNotifyUnRead>()
    private val maintenance = MutableLiveData<DeliMaintenance>()

    private val banners = MutableLiveData<List<BannerData>>()

    private val privacyVersion = MutableLiveData<PrivacyVersionInfo>()

    private val appUpgrade = MutableLiveData<AppUpgradeInfo>()

    /**
     * Runs without the loading indicator and hands userInfo to the helper as the target for the
     * result, which getUserInfo exposes.
     */
    fun fetchUserInfo(userId: String){
        launchToLiveData(
            block = {
                repository.userInfo(userId)
            },
            liveData = userInfo,
            isShowLoading = false,
        )
    }

    fun getUserInfo() : LiveData<UserInfo> {
        return userInfo
    }

    /**
     * Posts only a non-null result, and the error handler is empty. After a failed or empty
     * response, observers therefore keep whatever value was posted before.
     */
    fun fetchUnreadNotify(userId: String) {
        launchRequest(
            block = {
                repository.unreadNotify(userId)
            },
            isShowLoading = false,
            success = {
                it?.let { info ->
                    unreadNotify.postValue(info)
                }
            },
            error = {
            }
        )
    }

    fun checkOrgJoined(orgId: String) {
        launchToLiveData(
            block = {
                repository.orgJoined(orgId)
            },
            liveData = orgJoined,
            isShowLoading = false,
        )
    }

    fun getOrgJoined() : LiveData<Boolean> {
        return orgJoined
    }

    fun fetchPrivacyVersion(){
        launchToLiveData(
            block = {
                repository.privacyVersion()
            },
            liveData = privacyVersion,
            isShowLoading = false,
        )
    }

    fun getPrivacyVersion() : LiveData<PrivacyVersionInfo> {
        return privacyVersion
    }

    fun getScanResult(): LiveData<ScanResult>{
        return scanResult
    }

    fun getUserGroups() : LiveData<List<UserGroupInfo>>{
        return userGroups
    }

    fun getUnreadNotify(): LiveData<UserNotifyUnRead>{
        return unreadNotify
    }

    /**
     * Shows the loading indicator, unlike the calls that pass false. The params map is passed to
     * the repository unchanged.
     */
    fun scanQrCode(params: Map<String, String>){
        launchToLiveData(
            block = {
                repository.scanQrCode(params)
            },
            liveData = scanResult,
            isShowLoading = true,
        )
    }

    /**
     * isShowLoading defaults to true here but to false in fetchHomePages, so pass false explicitly
     * for silent refreshes.
     */
    fun loadUserGroups(userId: String, isShowLoading: Boolean = true){
        launchToLiveData(
            block = {
                repository.userGroups(userId)
            },
            liveData = userGroups,
            isShowLoading = isShowLoading,
        )
    }

    /**
     * Both handlers are empty and no LiveData is updated. The caller gets no signal whether the
     * submission succeeded.
     */
    fun submitParams(params: Map<String, String>){
        launchRequest(
            block = {
                repository.submitParams(params)
            },
            isShowLoading = false,
            success = {
            },
            error = {
            }
        )
    }

    /**
     * Appends the current time in milliseconds as a query string, for example base URL plus
     * ?1712345678901, so each request URL differs and an HTTP cache cannot serve an old copy.
     * Unlike the other fetches, it uses plain launch. On error it posts null, so observers of
     * getMaintenance must handle null despite the non-null type argument.
     */
    fun fetchMaintenance(){
        launch(
            block = {
                val url = ApiConfig.maintenanceUrl() + "?${System.currentTimeMillis()}"
                repository.maintenance(url)
            },
            success = {
                maintenance.postValue(it)
            },
            error = {
                maintenance.postValue(null)
            }
        )
    }

    fun getMaintenance() : LiveData<DeliMaintenance> {
        return maintenance
    }

    /**
     * As with fetchUnreadNotify, a null result or a failure posts nothing, so the last upgrade
     * info stays visible to observers.
     */
    fun checkAppUpgrade(version: String) {
        launchRequest(
            block = {
                repository.appUpgrade(version)
            },
            isShowLoading = false,
            success = {
                it?.let { info ->
                    appUpgrade.postValue(info)
                }
            },
            error = {
            }
        )
    }

    fun getAppUpgrade() : LiveData<AppUpgradeInfo>{
        return appUpgrade
    }

    /**
     * Passes no isShowLoading, so the base helper's default decides whether loading is shown;
     * fetchGroupProp does the same.
     */
    fun fetchGroupInvites(phone: String){
        launchToLiveData(
            block = {
                repository.groupInvites(phone)
            },
            liveData = groupInvites,
        )
    }

    fun getGroupInvites(): LiveData<List<GroupInviteInfo>>{
        return groupInvites
    }

    fun fetchGroupProp(orgId: String){
        launchToLiveData(
            block = {
                repository.groupProp(orgId)
            },
            liveData = groupProp,
        )
    }

    fun getGroupProp(): LiveData<GroupPropInfo>{
        return groupProp
    }

    fun fetchBanners(){
        launchToLiveData(
            block = {
                repository.banners()
            },
            liveData = banners,
            isShowLoading = false,
        )
    }

    fun getBanners(): LiveData<List<BannerData>>{
        return banners
    }

    /**
     * Defaults to no loading indicator. Callers that want a visible spinner on the first load must
     * pass true.
     */
    fun fetchHomePages(orgId: String, isShowLoading: Boolean = false){
        launchToLiveData(
            block = {
                repository.homePages(orgId)
            },
            liveData = homePages,
            isShowLoading = isShowLoading,
        )
    }

    fun getHomePages(): LiveData<List<HomePageInfo>>{
        return homePages
    }

    /**
     * Returns the mutable type, so callers can set or post values themselves. No method in this
     * class writes to groupBoundDevice.
     */
    fun getGroupBoundDevice(): MutableLiveData<GroupBoundDevice> {
        return groupBoundDevice
    }

}
