package util

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import config.ApiConfig

/**
 * Opens what a screen has just put into ApiConfig: the pending link (set by ApiConfig.jumpTo /
 * setUrl / openLink / ...) or the pending notice. A web address opens in the app's web page screen
 * (global action to webViewFragment, with the device's model, sn and name for device apps); any
 * other address (an app scheme) is handed to the system. A link is used once.
 */
object AppDialogs {

    /** Opens the pending link for the device app [model]/[sn]/[deviceName]. */
    @JvmStatic
    fun show(fragment: Fragment, model: String?, sn: String?, deviceName: String?) {
        val url = ApiConfig.pendingJumpUrl
        ApiConfig.setJumpUrl(null)
        if (url.isNullOrBlank()) return
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) {
            NavigationHelper.navigate(fragment, R.id.action_global_webViewFragment, bundleOf(
                "url" to url, "model" to model.orEmpty(), "sn" to sn.orEmpty(), "deviceName" to deviceName.orEmpty()
            ))
        } else {
            fragment.activity?.let { navigateSafety(it, url) }
        }
    }

    @JvmStatic fun openApp(fragment: Fragment, model: String?, sn: String?, deviceName: String?) = show(fragment, model, sn, deviceName)
    @JvmStatic fun openDeviceApp(fragment: Fragment, model: String?, sn: String?, deviceName: String?) = show(fragment, model, sn, deviceName)
    @JvmStatic fun openDeviceDialog(fragment: Fragment, model: String?, sn: String?, deviceName: String?) = show(fragment, model, sn, deviceName)
    @JvmStatic fun showAppDialog(fragment: Fragment, model: String?, sn: String?, deviceName: String?) = show(fragment, model, sn, deviceName)
    @JvmStatic fun handleJump(fragment: Fragment, model: String?, sn: String?, deviceName: String?) = show(fragment, model, sn, deviceName)

    /** The pending notice in a dialog when there is one, else the pending link. */
    @JvmStatic
    fun show(fragment: Fragment) {
        val notice = ApiConfig.pendingNotice
        if (!notice.isNullOrBlank()) {
            ApiConfig.pendingNotice = null
            showText(fragment, notice)
        } else {
            show(fragment, null, null, null)
        }
    }

    /** A banner was tapped: its link (pending in ApiConfig) opens. */
    @JvmStatic
    fun hideBanner(fragment: Fragment) = show(fragment, null, null, null)

    /** The last pushed message (ApiConfig.value.appMsg) in a dialog. */
    @JvmStatic
    fun showMessageDialog(fragment: Fragment) = showText(fragment, ApiConfig.value.appMsg)

    private fun showText(fragment: Fragment, text: String) {
        val context = fragment.context ?: return
        val dialog = MaterialDialog(context)
            .customView(R.layout.dialog_one_button, noVerticalPadding = true)
            .lifecycleOwner(fragment)
            .cornerRadius(8f)
        dialog.getCustomView().apply {
            findViewById<TextView>(R.id.tv_content).text = text
            findViewById<TextView>(R.id.tv_operate).apply {
                setText(R.string.confirm)
                setTextColor(ContextCompat.getColor(context, R.color.deep_blue))
                setOnClickListener { dialog.dismiss() }
            }
        }
        dialog.show()
    }
}
