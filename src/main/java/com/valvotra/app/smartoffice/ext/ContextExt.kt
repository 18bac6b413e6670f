/*
 * Extension helpers for Android activities, fragments, contexts and views: back-press
 * interception, lifecycle-bound countdowns, dp/px conversion, startup setup, a location check,
 * permission and settings dialogs, and drawable-to-bitmap rendering. The permission flow runs in
 * one order: if the permissions are already granted, success runs at once; otherwise a dialog
 * appears, and its allow button starts the XXPermissions request while refuse or cancel reports
 * error. Every dialog button shares ClickThrottle, which stores the last accepted click time per
 * view to drop repeats within 500 ms. Activity and Fragment variants mirror each other; the
 * Fragment ones need the fragment attached because they call requireActivity().
 */
package com.valvotra.app.smartoffice.ext

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.startup.AppInitializer
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.startup.AdsInitializer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import config.ApiConfig
import util.ClickThrottle
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

//<editor-fold desc="BackPressedCallback">
/**
 * 添加返回键事件回调，拦截返回事件后，需要拦截事件的 [onBackPressed]要返回 `true`
 * @param owner 调用添加回调需要传的生命周期对象
 * @param onBackPressed 特定情况的拦截，如果不需要拦截，在回调函数中需要返回false，拦截时返回true
 */
fun ComponentActivity.addBackPressedCallback(
    owner: LifecycleOwner,
    onBackPressed: () -> Boolean
) = createBackPressedCallback(this, onBackPressed).also {
    // Because the callback is registered with the owner, the dispatcher only runs it while the
    // owner is started and removes it when the owner is destroyed; the callback is also returned
    // so the caller can disable or remove it earlier.
    onBackPressedDispatcher.addCallback(owner, it)
}

fun ComponentActivity.addBackPressedCallback(
    onBackPressed: () -> Boolean
) = createBackPressedCallback(this, onBackPressed).also {
    // With no owner, the callback stays registered until the caller calls remove() on the returned
    // callback.
    onBackPressedDispatcher.addCallback(it)
}

/**
 * The callback starts enabled. When the lambda returns true, the back event is consumed; when it
 * returns false, the event is passed on to the next handler.
 */
private fun createBackPressedCallback(
    activity: ComponentActivity,
    onBackPressed: () -> Boolean
): OnBackPressedCallback =
    object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling before re-dispatching makes the dispatcher skip this callback and reach
            // the next enabled callback or the activity's default back behaviour; without it, the
            // call would land here again and recurse. Re-enabling afterwards keeps the
            // interception active for the next press.
            if (!onBackPressed()) {
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
//</editor-fold>

//<editor-fold desc="Coroutine">
/**
 * 每隔 [interval] 秒从 [from] 倒数到 0
 */
fun AppCompatActivity.startCountdown(
    from: Int = 60,
    interval: Int = 1,
    start: CoroutineScope.() -> Unit,
    next: (Int) -> Unit,
    end: () -> Unit
) {
    // Runs in lifecycleScope, so the countdown is cancelled when the activity is destroyed. The
    // delay comes before each emit, so from=3, interval=1 calls start at once, then next(3) after
    // 1 s, 2, 1 and next(0) after 4 s, then end: from+1 ticks in all. A negative from emits
    // nothing, so start and then end run back to back. start receives the launching coroutine's
    // scope as its receiver.
    lifecycleScope.launch {
        kotlinx.coroutines.flow.flow {
            for (i in from downTo 0) {
                delay((interval * 1000).toLong())
                emit(i)
            }
        }.onStart {
            start()
        }.onCompletion {
            end()
        }.catch {
            Log.e(localClassName, it.message ?: "Unknown Error")
        }.collect {
            next(it)
        }
    }
}

/**
 * 每隔 [interval] 秒从 [from] 倒数到 0
 */
fun Fragment.startCountdown(
    from: Int = 60,
    interval: Int = 1,
    start: CoroutineScope.() -> Unit,
    next: (Int) -> Unit,
    end: () -> Unit
) {
    // Uses the fragment's own lifecycleScope rather than its view lifecycle, so the countdown
    // outlives a destroyed view and only stops when the fragment is destroyed.
    lifecycleScope.launch {
        kotlinx.coroutines.flow.flow {
            for (i in from downTo 0) {
                delay((interval * 1000).toLong())
                emit(i)
            }
        }.onStart {
            start()
        }.onCompletion {
            end()
        }.catch {
            // When the fragment is detached, activity is null and the log tag becomes the string
            // "null".
            Log.e(activity?.localClassName.toString(), it.message ?: "Unknown Error")
        }.collect {
            next(it)
        }
    }
}
//</editor-fold>

//<editor-fold desc="px-dp">
fun Context.dp2px(dp: Int) = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Adding 0.5f before truncating rounds to the nearest pixel for positive input: density 2.75, dp 3
 * gives 8.25 + 0.5 = 8.75, which becomes 8.
 */
fun View.dp2px(dp: Int) = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Same rounding in reverse: px 10 at density 3 gives 3.33 + 0.5 = 3.83, which becomes 3 dp.
 */
fun Context.px2dp(px: Int) = (px / resources.displayMetrics.density + 0.5f).toInt()

fun View.px2dp(px: Int) = (px / resources.displayMetrics.density + 0.5f).toInt()
//</editor-fold>

//<editor-fold desc="Environment">
fun Context.screenHeight() = resources.displayMetrics.heightPixels

fun Context.screenWidth() = resources.displayMetrics.widthPixels

/**
 * Creates the storage directory, including missing parents, if it is absent; the result of mkdirs
 * is not checked. Only then does it initialize the ads component through App Startup. That library
 * runs the initializer once and returns the cached result on later calls.
 */
fun Context.initEnvironment() {
    File(ApiConfig.storage.dirPath()).run {
        if (!exists()) mkdirs()
    }
    AppInitializer.getInstance(this).initializeComponent(AdsInitializer::class.java)
}
//</editor-fold>

//<editor-fold desc="Hardware">
fun Context.isLocationEnabled() =
    (getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
        // Returns true if either the GPS or the network provider is on; it is false only when both
        // are off.
        isProviderEnabled(LocationManager.GPS_PROVIDER)
                || isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
//</editor-fold>

//<editor-fold desc="Permission">
fun AppCompatActivity.requestPermissionWithDialog(
    title: String,
    content: String,
    @DrawableRes iconRes: Int,
    success: () -> Unit,
    error: () -> Unit,
    vararg permission: String
) {
    // When the permissions are already granted, success runs synchronously and no dialog is shown.
    if (XXPermissions.isGranted(this, permission)) success()
    else {
        val dialog = MaterialDialog(this)
        dialog.customView(R.layout.dialog_permission, noVerticalPadding = true)
        // Binding the dialog to the activity lifecycle dismisses it when the activity is
        // destroyed.
        dialog.lifecycleOwner(this)
        dialog.cancelable(true)
        dialog.cancelOnTouchOutside(true)
        dialog.cornerRadius(8f)
        // onCancel fires for back presses and outside touches, not for dismiss(), so the button
        // handlers below call error or success themselves.
        dialog.onCancel { error() }
        dialog.getCustomView().apply {
            findViewById<ImageView>(R.id.iv_permission).setImageResource(iconRes)
            findViewById<TextView>(R.id.btn_allow).run {
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // 500ms 内的重复点击忽略
                    if (currentTimeMillis - ClickThrottle.lastClickTime(this) > 500L
                        || this is Checkable
                    ) {
                        ClickThrottle.saveClickTime(this, currentTimeMillis)
                        // The request is asynchronous: the dialog is dismissed right after it
                        // starts, and success or error arrives later from the callback.
                        XXPermissions.with(this@requestPermissionWithDialog)
                            .permission(permission)
                            .request(object : OnPermissionCallback {
                                override fun onDenied(
                                    permissions: List<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    super.onDenied(permissions, doNotAskAgain)
                                    error()
                                }

                                override fun onGranted(
                                    permissions: List<String>,
                                    allGranted: Boolean
                                ) {
                                    // A partial grant (allGranted false) reports error, so success
                                    // means every requested permission was granted.
                                    if (allGranted) success()
                                    else error()
                                }
                            })
                        // dismiss() does not trigger onCancel, so leaving by this button does not
                        // report error through the cancel path.
                        dialog.dismiss()
                    }
                }
            }
            findViewById<TextView>(R.id.btn_refuse).run {
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - ClickThrottle.lastClickTime(this) > 500L
                        || this is Checkable
                    ) {
                        ClickThrottle.saveClickTime(this, currentTimeMillis)
                        // error runs before dismiss, and because dismiss does not count as a
                        // cancel, refusing reports error exactly once.
                        error()
                        dialog.dismiss()
                    }
                }
            }
            findViewById<TextView>(R.id.tv_permission_content).text = content
            findViewById<TextView>(R.id.tv_permission_title).text = title
        }
        dialog.show()
    }
}

/**
 * The Fragment variant resolves the activity with requireActivity(), which throws
 * IllegalStateException if the fragment is not attached. The dialog is bound to the fragment
 * lifecycle, and the request is made through the fragment.
 */
fun Fragment.requestPermissionWithDialog(
    title: String,
    content: String,
    @DrawableRes iconRes: Int,
    success: () -> Unit,
    error: () -> Unit,
    vararg permission: String
) {
    if (XXPermissions.isGranted(requireActivity(), permission)) success()
    else {
        val dialog = MaterialDialog(requireActivity())
        dialog.customView(R.layout.dialog_permission, noVerticalPadding = true)
        dialog.lifecycleOwner(this)
        dialog.cancelable(true)
        dialog.cancelOnTouchOutside(true)
        dialog.cornerRadius(8f)
        dialog.onCancel { error() }
        dialog.getCustomView().apply {
            findViewById<ImageView>(R.id.iv_permission).setImageResource(iconRes)
            findViewById<TextView>(R.id.btn_allow).run {
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // 500ms 内的重复点击忽略
                    if (currentTimeMillis - ClickThrottle.lastClickTime(this) > 500L
                        || this is Checkable
                    ) {
                        ClickThrottle.saveClickTime(this, currentTimeMillis)
                        XXPermissions.with(this@requestPermissionWithDialog)
                            .permission(permission)
                            .request(object : OnPermissionCallback {
                                override fun onDenied(
                                    permissions: List<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    super.onDenied(permissions, doNotAskAgain)
                                    error()
                                }

                                override fun onGranted(
                                    permissions: List<String>,
                                    allGranted: Boolean
                                ) {
                                    if (allGranted) success()
                                    else error()
                                }
                            })
                        dialog.dismiss()
                    }
                }
            }
            findViewById<TextView>(R.id.btn_refuse).run {
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - ClickThrottle.lastClickTime(this) > 500L
                        || this is Checkable
                    ) {
                        ClickThrottle.saveClickTime(this, currentTimeMillis)
                        error()
                        dialog.dismiss()
                    }
                }
            }
            findViewById<TextView>(R.id.tv_permission_content).text = content
            findViewById<TextView>(R.id.tv_permission_title).text = title
        }
        dialog.show()
    }
}

/**
 * Shows a two-button dialog whose confirm button opens this app's details page in system settings;
 * the cancel button only closes the dialog.
 */
fun AppCompatActivity.showOpenSettingsDialog(
    content: String,
    title: String = "需要获取权限"
) {
    val dialog = MaterialDialog(this)
    dialog.customView(R.layout.dialog_simple, noVerticalPadding = true)
    dialog.lifecycleOwner(this)
    dialog.cancelable(true)
    dialog.cancelOnTouchOutside(true)
    dialog.cornerRadius(8f)
    dialog.getCustomView().apply {
        findViewById<TextView>(R.id.tv_confirm).run {
            text = "去设置"
            setTextColor(ContextCompat.getColor(this@showOpenSettingsDialog, R.color.deep_blue))
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickThrottle.lastClickTime(this) > 500L
                    || this is Checkable
                ) {
                    ClickThrottle.saveClickTime(this, currentTimeMillis)
                    try {
                        // FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task. The
                        // package Uri targets this app's own details page.
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", packageName, null)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                    } catch (e: Exception) {
                        // 打不开应用详情页时退回到应用设置页
                        startActivity(Intent(Settings.ACTION_APPLICATION_SETTINGS).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                    }
                    // This is reached after either the first or the fallback intent; if the
                    // fallback also throws, the exception propagates and the dialog stays open.
                    dialog.dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.tv_cancel).run {
            text = getString(R.string.cancel)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickThrottle.lastClickTime(this) > 500L
                    || this is Checkable
                ) {
                    ClickThrottle.saveClickTime(this, currentTimeMillis)
                    dialog.dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_title).apply {
            // The title is set VISIBLE explicitly, so it shows whatever visibility the shared
            // layout gives it.
            visibility = View.VISIBLE
            text = title
        }
    }
    dialog.show()
}

/**
 * Mirrors the activity version. requireActivity() is called again at click time, so a click after
 * the fragment detaches would throw; binding the dialog to the fragment lifecycle dismisses it on
 * destroy.
 */
fun Fragment.showOpenSettingsDialog(
    content: String,
    title: String = "需要获取权限"
) {
    val dialog = MaterialDialog(requireActivity())
    dialog.customView(R.layout.dialog_simple, noVerticalPadding = true)
    dialog.lifecycleOwner(this)
    dialog.cancelable(true)
    dialog.cancelOnTouchOutside(true)
    dialog.cornerRadius(8f)
    dialog.getCustomView().apply {
        findViewById<TextView>(R.id.tv_confirm).run {
            text = "去设置"
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.deep_blue))
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickThrottle.lastClickTime(this) > 500L
                    || this is Checkable
                ) {
                    ClickThrottle.saveClickTime(this, currentTimeMillis)
                    try {
                        requireActivity().startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", requireActivity().packageName, null)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                    } catch (e: Exception) {
                        // 打不开应用详情页时退回到应用设置页
                        requireActivity().startActivity(Intent(Settings.ACTION_APPLICATION_SETTINGS).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                    }
                    dialog.dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.tv_cancel).run {
            text = getString(R.string.cancel)
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - ClickThrottle.lastClickTime(this) > 500L
                    || this is Checkable
                ) {
                    ClickThrottle.saveClickTime(this, currentTimeMillis)
                    dialog.dismiss()
                }
            }
        }
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_title).apply {
            visibility = View.VISIBLE
            text = title
        }
    }
    dialog.show()
}
//</editor-fold>

//<editor-fold desc="Tools">
fun Context.drawableToBitmap(@DrawableRes iconRes: Int): Bitmap {
    // The !! turns a null drawable into a NullPointerException instead of returning a value.
    val icon = ContextCompat.getDrawable(this, iconRes)!!
    // The bitmap takes the drawable's intrinsic size. A drawable that reports no intrinsic size
    // (-1) makes createBitmap throw IllegalArgumentException, because width and height must be
    // positive.
    val bitmap = Bitmap.createBitmap(
        icon.intrinsicWidth,
        icon.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.TRANSPARENT)
    // The bounds cover the whole canvas, so the drawable is drawn at its intrinsic size and fills
    // the bitmap one to one.
    icon.setBounds(0, 0, canvas.width, canvas.height)
    icon.draw(canvas)
    return bitmap
}
//</editor-fold>
