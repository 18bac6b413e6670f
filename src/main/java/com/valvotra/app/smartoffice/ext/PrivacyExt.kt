package com.valvotra.app.smartoffice.ext

import android.app.Activity
import cn.jiguang.api.utils.JCollectionAuth
import com.clj.fastble.BleManager
import com.valvotra.app.smartoffice.BuildInfo
import com.valvotra.app.smartoffice.SmartOfficeApp
import com.valvotra.app.tools.ToolsInitializer
import com.valvotra.app.tools.jpush.JPushManager
import com.quick.qt.commonsdk.QtConfigure

/**
 * Runs, right after the user accepted the privacy policy, the start-up that SmartOfficeApp.onCreate
 * runs only for a user who had already accepted it: background services, BLE, tools, push,
 * analytics logging, face and ad SDKs. Without this they would start only at the next launch.
 */
fun Activity.onPrivacyAccepted() {
    val app = application
    JCollectionAuth.setAuth(app, true)
    SmartOfficeApp.startBackgroundServices()
    BleManager.getInstance().init(app)
    ToolsInitializer.init(app)
    QtConfigure.setLogEnabled(BuildInfo.DEBUG)
    JPushManager.init(app, BuildInfo.DEBUG)
    SmartOfficeApp.initFaceDetection()
    SmartOfficeApp.initThirdPartySdks()
}
