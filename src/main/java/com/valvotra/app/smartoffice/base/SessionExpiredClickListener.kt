/*
 * Click listener for the session-expired dialog's confirm button. It ignores clicks that come too
 * close together, then logs out, opens the login screen with a slide transition, finishes the
 * activity and dismisses the dialog.
 */
package com.valvotra.app.smartoffice.base

import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.LoginContentActivity
import com.afollestad.materialdialogs.MaterialDialog
import storage.AppSession
import utils.getLastClickTime
import utils.setLastClickTime

class SessionExpiredClickListener(
    private val view: View,
    private val throttleMillis: Long,
    private val activity: BaseActivity<*, *>,
    private val dialog: MaterialDialog
) : View.OnClickListener {

    /**
     * The throttle reads and stores the click time on the view passed to the constructor, not on
     * v. With throttleMillis 500 and the last click at 1000, a click at 1400 gives 400, which is
     * not over 500, so it returns. A click at 1600 goes through.
     */
    override fun onClick(v: View?) {
        val currentTimeStamp = System.currentTimeMillis()
        // Checkable views are never throttled
        if (currentTimeStamp - view.getLastClickTime() <= throttleMillis && view !is Checkable) return

        view.setLastClickTime(currentTimeStamp)

        (view as TextView)
        AppSession.logout(activity)
        activity.startActivity(
            Intent(
                activity,
                LoginContentActivity::class.java
            )
        )
        activity.overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
        activity.finish()
        dialog.dismiss()
    }

}
