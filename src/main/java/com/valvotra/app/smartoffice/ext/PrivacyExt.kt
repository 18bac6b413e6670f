package com.valvotra.app.smartoffice.ext

import android.app.Application
import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import com.clj.fastble.BleManager
import com.quick.qt.commonsdk.QtConfigure
import com.valvotra.app.smartoffice.BuildInfo
import com.valvotra.app.smartoffice.SmartOfficeApp
import com.valvotra.app.tools.ToolsInitializer
import com.valvotra.app.tools.jpush.JPushManager
import logging.LogConfig

/**
 * Starts, once the user has accepted the privacy policy, what SmartOfficeApp.onCreate starts only
 * behind the stored privacy flag: background services, BLE, tools, analytics logging, push, the
 * face SDK and the ad SDKs. Call it after the flag has been stored as true.
 */
fun Context.onPrivacyAccepted() {
    val app = applicationContext as Application
    // onCreate switched JiGuang data collection off while the policy was not accepted.
    JCollectionAuth.setAuth(app, true)
    SmartOfficeApp.startBackgroundServices()
    BleManager.getInstance().init(app)
    ToolsInitializer.init(app)
    QtConfigure.setLogEnabled(BuildInfo.DEBUG)
    if (BuildInfo.DEBUG) {
        LogConfig.getInstance().init(app)
    }
    JPushManager.init(app, BuildInfo.DEBUG)
    SmartOfficeApp.initFaceDetection()
    SmartOfficeApp.initThirdPartySdks()
}
