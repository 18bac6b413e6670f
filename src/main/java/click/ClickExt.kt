package click

import android.view.View
import util.ClickThrottle

/** Last accepted click time of this view (ms), 0 if none (util.ClickThrottle's table). */
var View.lastClickTime: Long
    get() = ClickThrottle.getLastClickTime(this)
    set(value) = ClickThrottle.setLastClickTime(this, value)
