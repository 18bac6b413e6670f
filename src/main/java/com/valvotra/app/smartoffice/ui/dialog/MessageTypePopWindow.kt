/*
 * Shows a popup of five message-type tabs (all, system, work, device, and a pay tab tied to
 * BENEFITS) and reports which one the user picks. A tab click first restyles every tab through
 * updateTabSelection and then passes the matching NotifyMessageEnum to the optional listener, so
 * the highlight changes even when no listener is set. updateTabSelection is public, so a caller
 * can also restore the highlight for a type chosen earlier. The constructor never calls it, so
 * until the first call the tabs look as the layout defines them.
 */
package com.valvotra.app.smartoffice.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.data.bean.NotifyMessageEnum
import com.valvotra.app.smartoffice.ext.dp2px
import razerdp.basepopup.BasePopupWindow
import viewext.setOnClickListener

class MessageTypePopWindow(context: Context) : BasePopupWindow(context) {
    /**
     * Nullable and assigned from outside after construction; each click reads it at click time, so
     * replacing it later affects the next click only.
     */
    var listener: OnTypeSelectedListener? = null

    init {
        // The content view must be set before the apply block below, because contentView and every
        // findViewById lookup depend on the inflated pop_message_type layout.
        setContentView(createPopupById(R.layout.pop_message_type))
        setOutSideTouchable(false)

        // Each of the five handlers follows the same two steps: restyle the tabs using the enum's
        // code, then notify the listener with the enum itself. When adding or renaming a type,
        // keep both steps in step.
        contentView.apply {
            val tvAllMessage = findViewById<TextView>(R.id.tv_all_message)
            tvAllMessage.setOnClickListener (500L){
                updateTabSelection(NotifyMessageEnum.ALL.code)
                listener?.onTypeSelected(NotifyMessageEnum.ALL)
            }

            val tvSystemMessage = findViewById<TextView>(R.id.tv_system_message)
            tvSystemMessage.setOnClickListener (500L){
                updateTabSelection(NotifyMessageEnum.SYS.code)
                listener?.onTypeSelected(NotifyMessageEnum.SYS)
            }

            val tvWorkMessage = findViewById<TextView>(R.id.tv_work_message)
            tvWorkMessage.setOnClickListener (500L){
                updateTabSelection(NotifyMessageEnum.WORK.code)
                listener?.onTypeSelected(NotifyMessageEnum.WORK)
            }

            val tvDeviceMessage = findViewById<TextView>(R.id.tv_device_message)
            tvDeviceMessage.setOnClickListener (500L){
                updateTabSelection(NotifyMessageEnum.DEVICE.code)
                listener?.onTypeSelected(NotifyMessageEnum.DEVICE)
            }

            val tvPayMessage = findViewById<TextView>(R.id.tv_pay_message)
            // tv_pay_message is tied to NotifyMessageEnum.BENEFITS here and in the BENEFITS branch
            // of updateTabSelection, so both places must change together.
            tvPayMessage.setOnClickListener (500L){
                updateTabSelection(NotifyMessageEnum.BENEFITS.code)
                listener?.onTypeSelected(NotifyMessageEnum.BENEFITS)
            }
        }
    }

    // Highlights the tab for the given type; any unmatched type selects "all".
    fun updateTabSelection(type: String) {
        // The argument is uppercased before matching, so a code matches only if the enum's code is
        // itself all uppercase. For example, "work" selects the work tab only if WORK.code is
        // "WORK". Otherwise it falls through to else and highlights all, as does an empty string.
        when (type.uppercase()) {
            // Every branch resets all five views, not just the one highlighted before, so exactly
            // one tab ends up highlighted whatever the prior state. The branches differ only in
            // which view gets the blue text, background and check icon.
            NotifyMessageEnum.SYS.code -> {
                contentView.apply {
                    // Views are looked up again on every call instead of being cached in fields,
                    // so the method always works on the views currently in contentView.
                    val tvAllMessage = findViewById<TextView>(R.id.tv_all_message)
                    tvAllMessage.apply {
                        setTextColor(ContextCompat.getColor(tvAllMessage.context, R.color.title_color))
                        // Setting the background to null removes any drawable, including one
                        // declared in the layout, so after the first call unselected tabs have no
                        // background at all.
                        background = null
                        // Four nulls clear the check icon left over from an earlier selection.
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvSystemMessage = findViewById<TextView>(R.id.tv_system_message)
                    tvSystemMessage.apply {
                        setTextColor(ContextCompat.getColor(tvSystemMessage.context, R.color.deep_blue))
                        background = ContextCompat.getDrawable(tvSystemMessage.context, R.drawable.bg_color_light_blue_corners_8)
                        // A new drawable is loaded on each call; the !! throws if ic_check cannot
                        // be loaded.
                        val drawableCheck = ContextCompat.getDrawable(tvSystemMessage.context, R.drawable.ic_check)!!.apply {
                            // setCompoundDrawables uses the drawable's current bounds, unlike
                            // setCompoundDrawablesWithIntrinsicBounds. Without this 16 dp square,
                            // the freshly loaded icon would have empty bounds and would not
                            // appear.
                            setBounds(0, 0, tvSystemMessage.dp2px(16), tvSystemMessage.dp2px(16))
                        }
                        // The check goes in the right-hand slot of the four (left, top, right,
                        // bottom).
                        setCompoundDrawables(null, null, drawableCheck, null)
                    }

                    val tvWorkMessage = findViewById<TextView>(R.id.tv_work_message)
                    tvWorkMessage.apply {
                        setTextColor(ContextCompat.getColor(tvWorkMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvDeviceMessage = findViewById<TextView>(R.id.tv_device_message)
                    tvDeviceMessage.apply {
                        setTextColor(ContextCompat.getColor(tvDeviceMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvPayMessage = findViewById<TextView>(R.id.tv_pay_message)
                    tvPayMessage.apply {
                        setTextColor(ContextCompat.getColor(tvPayMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }
                }
            }

            // Same pattern as the SYS branch, with only tv_work_message highlighted.
            NotifyMessageEnum.WORK.code -> {
                contentView.apply {
                    val tvAllMessage = findViewById<TextView>(R.id.tv_all_message)
                    tvAllMessage.apply {
                        setTextColor(ContextCompat.getColor(tvAllMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvSystemMessage = findViewById<TextView>(R.id.tv_system_message)
                    tvSystemMessage.apply {
                        setTextColor(ContextCompat.getColor(tvSystemMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvWorkMessage = findViewById<TextView>(R.id.tv_work_message)
                    tvWorkMessage.apply {
                        setTextColor(ContextCompat.getColor(tvWorkMessage.context, R.color.deep_blue))
                        background = ContextCompat.getDrawable(tvWorkMessage.context, R.drawable.bg_color_light_blue_corners_8)
                        val drawableCheck = ContextCompat.getDrawable(tvWorkMessage.context, R.drawable.ic_check)!!.apply {
                            setBounds(0, 0, tvWorkMessage.dp2px(16), tvWorkMessage.dp2px(16))
                        }
                        setCompoundDrawables(null, null, drawableCheck, null)
                    }

                    val tvDeviceMessage = findViewById<TextView>(R.id.tv_device_message)
                    tvDeviceMessage.apply {
                        setTextColor(ContextCompat.getColor(tvDeviceMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvPayMessage = findViewById<TextView>(R.id.tv_pay_message)
                    tvPayMessage.apply {
                        setTextColor(ContextCompat.getColor(tvPayMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }
                }
            }

            // Same pattern again, with only tv_device_message highlighted.
            NotifyMessageEnum.DEVICE.code -> {
                contentView.apply {
                    val tvAllMessage = findViewById<TextView>(R.id.tv_all_message)
                    tvAllMessage.apply {
                        setTextColor(ContextCompat.getColor(tvAllMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvSystemMessage = findViewById<TextView>(R.id.tv_system_message)
                    tvSystemMessage.apply {
                        setTextColor(ContextCompat.getColor(tvSystemMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvWorkMessage = findViewById<TextView>(R.id.tv_work_message)
                    tvWorkMessage.apply {
                        setTextColor(ContextCompat.getColor(tvWorkMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvDeviceMessage = findViewById<TextView>(R.id.tv_device_message)
                    tvDeviceMessage.apply {
                        setTextColor(ContextCompat.getColor(tvDeviceMessage.context, R.color.deep_blue))
                        background = ContextCompat.getDrawable(tvDeviceMessage.context, R.drawable.bg_color_light_blue_corners_8)
                        val drawableCheck = ContextCompat.getDrawable(tvDeviceMessage.context, R.drawable.ic_check)!!.apply {
                            setBounds(0, 0, tvDeviceMessage.dp2px(16), tvDeviceMessage.dp2px(16))
                        }
                        setCompoundDrawables(null, null, drawableCheck, null)
                    }

                    val tvPayMessage = findViewById<TextView>(R.id.tv_pay_message)
                    tvPayMessage.apply {
                        setTextColor(ContextCompat.getColor(tvPayMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }
                }
            }

            // Only tv_pay_message is highlighted, and it uses bg_color_light_blue_corners_0_0_8_8
            // instead of the corners_8 background of the system, work and device branches.
            NotifyMessageEnum.BENEFITS.code -> {
                contentView.apply {
                    val tvAllMessage = findViewById<TextView>(R.id.tv_all_message)
                    tvAllMessage.apply {
                        setTextColor(ContextCompat.getColor(tvAllMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvSystemMessage = findViewById<TextView>(R.id.tv_system_message)
                    tvSystemMessage.apply {
                        setTextColor(ContextCompat.getColor(tvSystemMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvWorkMessage = findViewById<TextView>(R.id.tv_work_message)
                    tvWorkMessage.apply {
                        setTextColor(ContextCompat.getColor(tvWorkMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvDeviceMessage = findViewById<TextView>(R.id.tv_device_message)
                    tvDeviceMessage.apply {
                        setTextColor(ContextCompat.getColor(tvDeviceMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvPayMessage = findViewById<TextView>(R.id.tv_pay_message)
                    tvPayMessage.apply {
                        setTextColor(ContextCompat.getColor(tvPayMessage.context, R.color.deep_blue))
                        background = ContextCompat.getDrawable(tvPayMessage.context, R.drawable.bg_color_light_blue_corners_0_0_8_8)
                        val drawableCheck = ContextCompat.getDrawable(tvPayMessage.context, R.drawable.ic_check)!!.apply {
                            setBounds(0, 0, tvPayMessage.dp2px(16), tvPayMessage.dp2px(16))
                        }
                        setCompoundDrawables(null, null, drawableCheck, null)
                    }
                }
            }

            else -> {
                // Reached for ALL's code and for any other string, so the all tab is the fallback
                // highlight. It uses its own bg_color_light_blue_corners_8_8_0_0 background.
                contentView.apply {
                    val tvAllMessage = findViewById<TextView>(R.id.tv_all_message)
                    tvAllMessage.apply {
                        setTextColor(ContextCompat.getColor(tvAllMessage.context, R.color.deep_blue))
                        background = ContextCompat.getDrawable(tvAllMessage.context, R.drawable.bg_color_light_blue_corners_8_8_0_0)
                        val drawableCheck = ContextCompat.getDrawable(tvAllMessage.context, R.drawable.ic_check)!!.apply {
                            setBounds(0, 0, tvAllMessage.dp2px(16), tvAllMessage.dp2px(16))
                        }
                        setCompoundDrawables(null, null, drawableCheck, null)
                    }

                    val tvSystemMessage = findViewById<TextView>(R.id.tv_system_message)
                    tvSystemMessage.apply {
                        setTextColor(ContextCompat.getColor(tvSystemMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvWorkMessage = findViewById<TextView>(R.id.tv_work_message)
                    tvWorkMessage.apply {
                        setTextColor(ContextCompat.getColor(tvWorkMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvDeviceMessage = findViewById<TextView>(R.id.tv_device_message)
                    tvDeviceMessage.apply {
                        setTextColor(ContextCompat.getColor(tvDeviceMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }

                    val tvPayMessage = findViewById<TextView>(R.id.tv_pay_message)
                    tvPayMessage.apply {
                        setTextColor(ContextCompat.getColor(tvPayMessage.context, R.color.title_color))
                        background = null
                        setCompoundDrawables(null, null, null, null)
                    }
                }
            }
        }
    }

    /**
     * Receives the enum value, whereas updateTabSelection takes the code string; a caller
     * restoring state passes messageType.code back in.
     */
    interface OnTypeSelectedListener {
        fun onTypeSelected(messageType: NotifyMessageEnum)
    }
}
