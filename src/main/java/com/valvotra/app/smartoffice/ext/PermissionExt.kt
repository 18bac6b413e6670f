/*
 * Wraps runtime permission requests for fragments and activities behind one explanatory dialog,
 * plus a settings-page guide and toast helpers. Every request function ends in
 * requestWithExplanation, which rewrites media permissions on older systems, skips everything when
 * all are granted, and otherwise shows the dialog whose allow button hands over to askSystem.
 * askSystem registers a one-off result launcher under a key unique within the process, launches it
 * and unregisters it once the result arrives. The guide and toast helpers share nothing with the
 * request path.
 */
package com.valvotra.app.smartoffice.ext

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import util.ClickThrottle
import java.util.concurrent.atomic.AtomicInteger

// Runtime permissions with an explanation first: when every permission is already granted the
// granted action runs at once; otherwise a dialog (dialog_permission: icon, title, content, allow,
// refuse) explains why. "Allow" asks the system; the granted action runs only when all permissions
// were granted, the denied action otherwise. "Refuse", back and a touch outside count as denied.
// READ_MEDIA_* exist from Android 13 and are never granted before it; there the files they cover
// are read under READ_EXTERNAL_STORAGE, so that is asked for instead.

private val requestCounter = AtomicInteger()

/**
 * An empty array counts as all granted, so asking for nothing runs the granted action at once.
 */
private fun ComponentActivity.allGranted(permissions: Array<out String>) = permissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

private fun ComponentActivity.askSystem(
    permissions: Array<out String>,
    onGranted: () -> Unit,
    onDenied: () -> Unit
) {
    // A fresh key per call keeps overlapping requests from replacing each other's registration in
    // the activity's registry.
    val key = "permission_request_${requestCounter.incrementAndGet()}"
    var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
    // Registered without a lifecycle owner, so the launcher unregisters itself in its callback;
    // launcher is assigned before launch, so the callback always finds it.
    launcher = activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
        launcher?.unregister()
        // A permission counts as granted when the result marks it so or a fresh check finds it
        // granted; for example [CAMERA] with result {CAMERA=false} and no grant calls onDenied.
        if (permissions.all { result[it] == true || allGranted(arrayOf(it)) }) onGranted() else onDenied()
    }
    launcher.launch(arrayOf(*permissions))
}

/** The explained permission request; see the file comment. */
internal fun ComponentActivity.requestWithExplanation(
    owner: LifecycleOwner,
    title: String,
    content: String,
    @DrawableRes iconRes: Int,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    asked: Array<out String>
) {
    // Below Android 13, [READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, CAMERA] becomes
    // [READ_EXTERNAL_STORAGE, CAMERA], distinct merging the two mapped entries; from 13 on the
    // array is used unchanged.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) asked else asked.map {
        if (it.startsWith("android.permission.READ_MEDIA_")) Manifest.permission.READ_EXTERNAL_STORAGE else it
    }.distinct().toTypedArray()
    if (allGranted(permissions)) {
        onGranted()
        return
    }
    val dialog = MaterialDialog(this)
        .customView(R.layout.dialog_permission, noVerticalPadding = true)
        .lifecycleOwner(owner)
        .cancelable(true)
        .cancelOnTouchOutside(true)
        .cornerRadius(8f)
    var answered = false
    // The flag keeps a cancel that follows a button press from reporting a second denial.
    dialog.onCancel { if (!answered) onDenied() }
    dialog.getCustomView().apply {
        findViewById<ImageView>(R.id.iv_permission).setImageResource(iconRes)
        findViewById<TextView>(R.id.tv_permission_title).text = title
        findViewById<TextView>(R.id.tv_permission_content).text = content
        findViewById<TextView>(R.id.btn_allow).setOnClickListener {
            // Presses rejected by ClickThrottle.tryClick do nothing.
            if (!ClickThrottle.tryClick(it, 500L)) return@setOnClickListener
            answered = true
            dialog.dismiss()
            // The dialog is already closed when the system prompt appears; the outcome arrives
            // later through askSystem's callback.
            askSystem(permissions, onGranted, onDenied)
        }
        findViewById<TextView>(R.id.btn_refuse).setOnClickListener {
            if (!ClickThrottle.tryClick(it, 500L)) return@setOnClickListener
            answered = true
            dialog.dismiss()
            // Refusing never reaches the system, so no system prompt is shown and nothing is
            // recorded there.
            onDenied()
        }
    }
    dialog.show()
}

/**
 * requireActivity throws IllegalStateException when the fragment is not attached; the fragment
 * itself becomes the dialog's lifecycle owner.
 */
private fun Fragment.request(
    title: String, content: String, iconRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, permissions: Array<out String>
) = requireActivity().requestWithExplanation(this, title, content, iconRes, onGranted, onDenied, permissions)

/**
 * onResult is the granted action and onError the denied one.
 */
fun Fragment.requestPermission(
    title: String, content: String, @DrawableRes iconRes: Int,
    onResult: () -> Unit, onError: () -> Unit, vararg permissions: String
) = request(title, content, iconRes, onResult, onError, permissions)

fun Fragment.requestPermissionsIfGranted(
    title: String, content: String, @DrawableRes iconRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String
) = request(title, content, iconRes, onGranted, onDenied, permissions)

fun Fragment.requestPermissionWithRationale(
    title: String, content: String, @DrawableRes iconRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String
) = request(title, content, iconRes, onGranted, onDenied, permissions)

fun Fragment.requestPermissionRequest(
    title: String, content: String, @DrawableRes iconRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String
) = request(title, content, iconRes, onGranted, onDenied, permissions)

fun Fragment.requestPermissionsWithTip(
    title: String, content: String, @DrawableRes iconRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String
) = request(title, content, iconRes, onGranted, onDenied, permissions)

fun ComponentActivity.requestPermissionsWithTip(
    title: String, content: String, @DrawableRes iconRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String
) = requestWithExplanation(this, title, content, iconRes, onGranted, onDenied, permissions)

@JvmName("requestPermissionsWithTipFor")
fun requestPermissionsWithTip(
    fragment: Fragment, title: String, content: String, @DrawableRes iconRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String
) = fragment.request(title, content, iconRes, onGranted, onDenied, permissions)

fun Fragment.requestPermissionsWithDialog(
    title: String, content: String, @DrawableRes imageRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String
) = request(title, content, imageRes, onGranted, onDenied, permissions)

@JvmName("requestPermissionsWithDialogFor")
fun requestPermissionsWithDialog(
    fragment: Fragment, title: String, content: String, @DrawableRes iconRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String
) = fragment.request(title, content, iconRes, onGranted, onDenied, permissions)

fun Fragment.requestPermissionsWithGuide(
    title: String, description: String, @DrawableRes imageRes: Int,
    onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String
) = request(title, description, imageRes, onGranted, onDenied, permissions)

/**
 * Unlike the other fragment variants, the dialog follows the given lifecycleOwner instead of the
 * fragment.
 */
fun Fragment.askPermissions(
    lifecycleOwner: LifecycleOwner, title: String, content: String, @DrawableRes icon: Int,
    granted: () -> Unit, denied: () -> Unit, vararg permissions: String
) = requireActivity().requestWithExplanation(lifecycleOwner, title, content, icon, granted, denied, permissions)

// ---- after a refusal ------------------------------------------------------------------------------

/**
 * Explains [hint] (how to grant the permission) in a dialog whose confirm button opens this app's
 * system settings page.
 */
internal fun Activity.showSettingsGuide(hint: String, owner: LifecycleOwner) {
    // Same dialog settings as the request dialog, so back and an outside touch close it without
    // any callback.
    val dialog = MaterialDialog(this)
        .customView(R.layout.dialog_simple, noVerticalPadding = true)
        .lifecycleOwner(owner)
        .cancelable(true)
        .cancelOnTouchOutside(true)
        .cornerRadius(8f)
    dialog.getCustomView().apply {
        findViewById<TextView>(R.id.tv_title).apply {
            visibility = View.VISIBLE
            // Title and confirm text are fixed strings in code, while the cancel label comes from
            // resources.
            text = "需要获取权限"
        }
        findViewById<TextView>(R.id.tv_content).text = hint
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = "去设置"
            setTextColor(ContextCompat.getColor(this@showSettingsGuide, R.color.deep_blue))
            setOnClickListener {
                if (!ClickThrottle.tryClick(it, 500L)) return@setOnClickListener
                try {
                    // Opens this app's details page; if starting it throws, the general
                    // application settings screen is opened instead.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", packageName, null)))
                } catch (e: Exception) {
                    startActivity(Intent(Settings.ACTION_APPLICATION_SETTINGS))
                }
                // Dismisses only after a settings screen was started.
                dialog.dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = getString(R.string.cancel)
            setOnClickListener { dialog.dismiss() }
        }
    }
    dialog.show()
}

/**
 * The fragment is the dialog's lifecycle owner; requireActivity throws when it is detached.
 */
fun Fragment.showPermissionGuide(hint: String) = requireActivity().showSettingsGuide(hint, this)

fun ComponentActivity.showPermissionGuide(hint: String) = showSettingsGuide(hint, this)

@JvmName("showPermissionGuideFor")
fun showPermissionGuide(fragment: Fragment, title: String) = fragment.showPermissionGuide(title)

fun Fragment.showMessage(hint: String) = showPermissionGuide(hint)

@JvmName("showMessageFor")
fun showMessage(fragment: Fragment, hint: String) = fragment.showPermissionGuide(hint)

fun Fragment.showTipDialog(hint: String) = showPermissionGuide(hint)

/** [message] as a short toast. */
fun Fragment.showToast(message: String) {
    // Uses the application context so the toast keeps no reference to the screen; requireContext
    // throws when the fragment is detached.
    Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastFor")
fun showToast(fragment: Fragment, message: String) = fragment.showToast(message)

fun Fragment.showToastMessage(message: String) = showToast(message)

fun Fragment.showHint(message: String) = showToast(message)

/**
 * onNeverAskAgainEvent runs on every denial, including a refusal or cancel in the explanation
 * dialog, not only when the system stops asking.
 */
fun Fragment.requestPermissions(
    title: String, content: String, @DrawableRes desActionResId: Int,
    onGrantedEvent: () -> Unit, onNeverAskAgainEvent: () -> Unit, vararg permission: String
) = request(title, content, desActionResId, onGrantedEvent, onNeverAskAgainEvent, permission)
