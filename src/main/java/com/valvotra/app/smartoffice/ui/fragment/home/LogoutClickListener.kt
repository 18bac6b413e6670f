/*
 * Logs the user out from the home screen. It clears the session values held on HomeFragment, opens
 * LoginContentActivity with a slide transition, finishes the host activity and dismisses the
 * dialog it was given.
 */
package com.valvotra.app.smartoffice.ui.fragment.home

import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity
import util.ClickThrottle
import com.afollestad.materialdialogs.MaterialDialog

class LogoutClickListener(
    private val clickedView: View,
    private val interval: Long,
    private val fragment: HomeFragment,
    private val dialog: MaterialDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - ClickThrottle.lastClickTime(clickedView) > interval || clickedView is Checkable) {
            ClickThrottle.recordClickTime(clickedView, now)
            (clickedView as TextView).let {
                // All seven fields are reset before the login screen starts: the strings become
                // empty and isAdmin and isSu become false.
                fragment.token = ""
                fragment.userId = ""
                fragment.phone = ""
                fragment.orgId = ""
                fragment.currentOrgName = ""
                fragment.isAdmin = false
                fragment.isSu = false
                //跳转到登录页面
                val intent = Intent(fragment.hostActivity, LoginContentActivity::class.java)
                fragment.startActivity(intent)
                // This call comes after startActivity so that the slide animations apply to this
                // transition.
                fragment.hostActivity.overridePendingTransition(
                    R.anim.slide_in_right, R.anim.slide_out_left
                )
                // Finishing the host activity means pressing back on the login screen does not
                // return to it. The dialog is dismissed last.
                fragment.hostActivity.finish()
                dialog.dismiss()
            }
        }
    }
}
