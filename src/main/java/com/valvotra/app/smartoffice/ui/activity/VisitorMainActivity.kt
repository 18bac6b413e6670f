/*
 * Shows the visitor home screen: it gives the status bar dark icons, opens the bottom navigation
 * on the home tab, and sends taps on the notification tab, the user center tab, the add icon and
 * the title bar to one login prompt dialog. That dialog's confirm button reads the stored privacy
 * flag at tap time. It opens the privacy page or the login page, then closes this screen.
 */
package com.valvotra.app.smartoffice.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.valvotra.app.smartoffice.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import ext.clickWithTrigger
import preference.StateFactory

class VisitorMainActivity : AppCompatActivity() {
    /**
     * Preference-backed flag that defaults to false. It is read only inside the confirm handler,
     * so the value stored at that moment picks the next screen.
     */
    private var hasAcceptPrivacy by StateFactory.booleanPreference(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visitor_main)
        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.titleBar(findViewById<View>(R.id.title_bar))
        // The options set above take effect only when init() runs, so it has to come after them.
        mImmersionBar.init()
        findViewById<BottomNavigationView>(R.id.bottom_navigation).run {
            // A null tint list makes the menu icons draw in their own colors instead of a shared
            // selection tint.
            itemIconTintList = null
            // The home tab is selected before the listener is attached, so this initial selection
            // never reaches the listener.
            selectedItemId = R.id.navigation_home_page
            setOnItemSelectedListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.navigation_home_page -> {}
                    R.id.navigation_notification -> {
                        showVisitorDialog()
                    }
                    R.id.navigation_user_center -> {
                        showVisitorDialog()

                    }
                }
                // Returning true accepts the selection, so the bar highlights the tapped tab even
                // though that tab only opens the dialog.
                true
            }
        }
        findViewById<ImageView>(R.id.iv_add).clickWithTrigger(500) {
            showVisitorDialog()
        }
        findViewById<View>(R.id.title_bar).clickWithTrigger(500) {
            showVisitorDialog()
        }
    }

    /**
     * Each call builds a new dialog. lifecycleOwner ties it to this activity so it is dismissed
     * when the activity is destroyed.
     */
    private fun showVisitorDialog() {
        val helperDialog = MaterialDialog(this)
        helperDialog.customView(R.layout.dialog_simple, noVerticalPadding = true)
        helperDialog.lifecycleOwner(this)
        helperDialog.cancelable(true)
        helperDialog.cancelOnTouchOutside(true)
        helperDialog.cornerRadius(8f)
        val viewHolder = helperDialog.getCustomView()
        // If the custom view is null, the dialog is still shown, but none of its texts or buttons
        // are set up.
        if (viewHolder != null) {
            val tvConfirm = viewHolder.findViewById<TextView>(R.id.tv_confirm)
            tvConfirm.text = tvConfirm.context.getString(R.string.go_login)
            tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.deep_blue))
            tvConfirm.clickWithTrigger(500) {
                // Without accepted privacy terms the privacy page comes before the login
                if (hasAcceptPrivacy){
                    startActivity(Intent(this@VisitorMainActivity, LoginContentActivity::class.java))
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                } else {
                    startActivity(Intent(this@VisitorMainActivity, PrivacyActivity::class.java))
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
                // Finishing removes the visitor screen, so pressing back on the next page does not
                // return here.
                finish()
                helperDialog.dismiss()
            }

            val tvCancel = viewHolder.findViewById<TextView>(R.id.tv_cancel)
            tvCancel.text = getString(R.string.cancel)
            tvCancel.clickWithTrigger(500) {
                helperDialog.dismiss()
            }

            val tvTitle = viewHolder.findViewById<TextView>(R.id.tv_title)
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = getString(R.string.app_name)
            viewHolder.findViewById<TextView>(R.id.tv_content).text = getString(R.string.exit_visitor)
        }
        helperDialog.show()
    }
}
