/*
 * Shows a horizontal step progress bar: a DeiUiHorizontalStepsViewIndicator draws the markers and
 * lines, and this layout places one name label under each marker. Callers pass a list of StepBean
 * to setStepViewTexts, which hands it on to the indicator. updateStepView rewrites each bean's
 * state for a current index and passes the list again. The indicator calls back onDrawIndicator,
 * which rebuilds all labels from the shared list and the indicator's circle center positions. The
 * styling setters chain by returning this and dereference the inflated indicator.
 */
package com.valvotra.app.deiui.display

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvotra.app.deiui.R
import kotlin.jvm.JvmOverloads

class DeiUiHorizontalStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DeiUiHorizontalStepsViewIndicator.OnDrawIndicatorListener {
    /**
     * Set in init from the inflated layout; every indicator setter dereferences it with !!.
     */
    private var mStepsViewIndicator: DeiUiHorizontalStepsViewIndicator? = null

    /*文字的容器*/
    private var mTextContainer: RelativeLayout? = null
    /**
     * Shared with the indicator; updateStepView mutates these same beans in place, and
     * onDrawIndicator reads their names and states.
     */
    private var mStepBeanList: List<StepBean>? = null

    /*完成的位置*/
    private var mCompletingPosition = 0
    /**
     * Holds only the most recently created label; each label belongs to mTextContainer once added.
     */
    private var mTextView: TextView? = null

    /*没有完成的文字的颜色*/
    private var mUnComplectedTextColor = ContextCompat.getColor(context, R.color.deiui_uncompleted_text_color)

    /*完成的文字的颜色*/
    private var mComplectedTextColor = ContextCompat.getColor(context, R.color.deiui_white)

    /*文字大小*/
    private var mTextSize = 14
    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout. Registering
     * the listener here makes the indicator report draws back to onDrawIndicator.
     */
    private fun init() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.deiui_widget_horizontal_stepsview, this)

        mStepsViewIndicator = view.findViewById<View>(R.id.steps_indicator) as DeiUiHorizontalStepsViewIndicator
        mStepsViewIndicator!!.setOnDrawListener(this)
        mTextContainer = view.findViewById<View>(R.id.rl_text_container) as RelativeLayout
    }

    /**
     * Only stores the list and forwards it to the indicator; labels are built later, in
     * onDrawIndicator.
     */
    fun setStepViewTexts(stepsBeanList: List<StepBean>): DeiUiHorizontalStepView {
        mStepBeanList = stepsBeanList
        mStepsViewIndicator!!.setStepNum(stepsBeanList)
        return this
    }

    //当前正在进行第几个
    fun updateStepView(currentIndex: Int) {
        // An unset or empty list leaves everything unchanged.
        if (null == mStepBeanList || mStepBeanList!!.isEmpty()) {
            return
        }
        val size: Int = mStepBeanList!!.size
        // A single step is set to state 1 and the method returns before setStepViewTexts, so the
        // indicator is not handed the list again on this path.
        if (size == 1) {
            mStepBeanList!![0].state = 1
            return
        }
        // The loops below match each bean's own index field, not its list position. For size 4:
        // currentIndex 3 sets all states to 1; 0 gives 0, -1, -1, -1; 2 gives 1, 1, 0, -1. An
        // out-of-range index falls to the last branch: 7 gives all 1, and -1 gives all -1.
        if (currentIndex == size - 1) {
            for (stepBean in mStepBeanList!!) {
                stepBean.state = 1
            }
        } else if (currentIndex == 0) {
            for (stepBean in mStepBeanList!!) {
                if (stepBean.index == 0) {
                    stepBean.state = 0
                } else if (stepBean.index == 1) {
                    stepBean.state = -1
                } else {
                    stepBean.state = -1
                }
            }
        } else {
            for (stepBean in mStepBeanList!!) {
                if (stepBean.index < currentIndex) {
                    stepBean.state = 1
                } else if (currentIndex == stepBean.index) {
                    stepBean.state = 0
                } else {
                    stepBean.state = -1
                }
            }
        }
        // Hands the updated states back to the indicator through the same path callers use.
        setStepViewTexts(mStepBeanList!!)
    }

    fun setStepViewUnComplectedTextColor(unComplectedTextColor: Int): DeiUiHorizontalStepView {
        mUnComplectedTextColor = unComplectedTextColor
        return this
    }

    fun setStepViewComplectedTextColor(complectedTextColor: Int): DeiUiHorizontalStepView {
        mComplectedTextColor = complectedTextColor
        return this
    }

    fun setStepsViewIndicatorUnCompletedLineColor(unCompletedLineColor: Int): DeiUiHorizontalStepView {
        mStepsViewIndicator!!.unCompletedLineColor = unCompletedLineColor
        return this
    }

    fun setStepsViewIndicatorCompletedLineColor(completedLineColor: Int): DeiUiHorizontalStepView {
        mStepsViewIndicator!!.completedLineColor = completedLineColor
        return this
    }

    fun setStepsViewIndicatorDefaultIcon(defaultIcon: Drawable): DeiUiHorizontalStepView {
        mStepsViewIndicator!!.setDefaultIcon(defaultIcon)
        return this
    }

    fun setStepsViewIndicatorCompleteIcon(completeIcon: Drawable): DeiUiHorizontalStepView {
        mStepsViewIndicator!!.setCompleteIcon(completeIcon)
        return this
    }

    fun setStepsViewIndicatorAttentionIcon(attentionIcon: Drawable): DeiUiHorizontalStepView {
        mStepsViewIndicator!!.setAttentionIcon(attentionIcon)
        return this
    }

    fun setStepsViewIndicatorDefaultLine(defaultIcon: Drawable): DeiUiHorizontalStepView {
        mStepsViewIndicator!!.defaultLine = defaultIcon
        return this
    }

    fun setStepsViewIndicatorCompleteLine(completeIcon: Drawable): DeiUiHorizontalStepView {
        mStepsViewIndicator!!.completeLine = completeIcon
        return this
    }

    fun setStepsViewIndicatorAttentionLine(attentionIcon: Drawable): DeiUiHorizontalStepView {
        mStepsViewIndicator!!.attentionLine = attentionIcon
        return this
    }

    /**
     * Zero or negative sizes are ignored. The value is applied in sp only when labels are next
     * rebuilt, so existing labels keep their old size.
     */
    fun setTextSize(textSize: Int): DeiUiHorizontalStepView {
        if (textSize > 0) {
            mTextSize = textSize
        }
        return this
    }

    /**
     * Clears the old labels before building new ones, so there is one label per step on every
     * indicator draw. Returns with an empty container when the list or the positions are missing.
     */
    override fun onDrawIndicator() {
        if (mTextContainer == null) {
            return
        }
        mTextContainer!!.removeAllViews()
        val circleCenterPointPositionList: List<Float>? =
            mStepsViewIndicator!!.circleCenterPointPositionList
        if (mStepBeanList == null || circleCenterPointPositionList == null || circleCenterPointPositionList.size <= 0) {
            return
        }
        // Reads circleCenterPointPositionList[i] for each step, so the indicator must supply at
        // least as many positions as there are beans.
        for (i in mStepBeanList!!.indices) {
            mTextView = TextView(context)
            mTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize.toFloat())
            mTextView!!.text = mStepBeanList!![i].name
            // Measuring with UNSPECIFIED gives the text's natural width before layout, which is
            // needed to center it.
            val w: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            mTextView!!.measure(w, h)
            val width: Int = mTextView!!.measuredWidth
            // Centers the label on its marker using an integer half width: a center of 120f and a
            // width of 61 give 61 / 2 = 30, so x = 90f.
            mTextView!!.x = circleCenterPointPositionList[i] - width / 2
            mTextView!!.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Steps up to mCompletingPosition are bold in the completed color. Later steps use the
            // uncompleted color only when their state is -1, so states 0 and 1 look the same.
            if (i <= mCompletingPosition) {
                mTextView!!.setTypeface(null, Typeface.BOLD)
                mTextView!!.setTextColor(mComplectedTextColor)
            } else {
                if (mStepBeanList!![i].state == -1) {
                    mTextView!!.setTextColor(mUnComplectedTextColor)
                } else {
                    mTextView!!.setTypeface(null, Typeface.BOLD)
                    mTextView!!.setTextColor(mComplectedTextColor)
                }
            }
            mTextContainer!!.addView(mTextView)
        }
    }

    /**
     * Runs after the property initializers above, so the colors and the text size already hold
     * their defaults when the layout is inflated.
     */
    init {
        init()
    }
}
