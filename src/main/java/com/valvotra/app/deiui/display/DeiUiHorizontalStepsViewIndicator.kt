package com.valvotra.app.deiui.display

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valvotra.app.deiui.R
import kotlin.jvm.JvmOverloads

/**
 * The circles-and-lines row of [DeiUiHorizontalStepView]: one circle per step, spread evenly over
 * the width, joined by lines. A completed step shows the complete icon (or a filled circle in the
 * completed colour), the current step the attention icon (or a ring), a step not reached yet the
 * default icon (or a ring in the uncompleted colour). A line leading to a reached step is drawn
 * with the complete line (or the completed colour), otherwise with the default line (or the
 * uncompleted colour); the attention line leads to the current step when set. Each draw tells the
 * listener first, which reads [circleCenterPointPositionList] to place the step labels.
 */
class DeiUiHorizontalStepsViewIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnDrawIndicatorListener {
        fun onDrawIndicator()
    }

    private val density = resources.displayMetrics.density
    private val circleRadius = 9f * density
    private val lineHeight = 2f * density
    private val defaultHeight = (circleRadius * 2 + 8f * density).toInt()

    var completedLineColor: Int = ContextCompat.getColor(context, R.color.deiui_white)
        set(value) {
            field = value
            invalidate()
        }
    var unCompletedLineColor: Int = ContextCompat.getColor(context, R.color.deiui_uncompleted_text_color)
        set(value) {
            field = value
            invalidate()
        }
    var defaultLine: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    var completeLine: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    var attentionLine: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    private var defaultIcon: Drawable? = null
    private var completeIcon: Drawable? = null
    private var attentionIcon: Drawable? = null

    private var steps: List<StepBean> = emptyList()
    private var onDrawListener: OnDrawIndicatorListener? = null

    /** The x of each circle's centre, in step order; filled on each draw. */
    var circleCenterPointPositionList: MutableList<Float> = ArrayList()
        private set

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = lineHeight
    }

    fun setOnDrawListener(listener: OnDrawIndicatorListener?) {
        onDrawListener = listener
    }

    fun setStepNum(stepsBeanList: List<StepBean>) {
        steps = stepsBeanList
        computeCenters(width)
        requestLayout()
        invalidate()
    }

    fun setDefaultIcon(icon: Drawable) {
        defaultIcon = icon
        invalidate()
    }

    fun setCompleteIcon(icon: Drawable) {
        completeIcon = icon
        invalidate()
    }

    fun setAttentionIcon(icon: Drawable) {
        attentionIcon = icon
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            (steps.size.coerceAtLeast(1) * circleRadius * 6).toInt()
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            defaultHeight
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeCenters(w)
    }

    /** Each step gets an equal share of the width, its circle in the middle of it. */
    private fun computeCenters(totalWidth: Int) {
        val list = ArrayList<Float>(steps.size)
        if (steps.isNotEmpty() && totalWidth > 0) {
            val share = totalWidth.toFloat() / steps.size
            for (i in steps.indices) {
                list.add(share * i + share / 2)
            }
        }
        circleCenterPointPositionList = list
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (circleCenterPointPositionList.size != steps.size) {
            computeCenters(width)
        }
        onDrawListener?.onDrawIndicator()
        val centers = circleCenterPointPositionList
        if (centers.isEmpty()) {
            return
        }
        val centerY = height / 2f

        // lines between neighbouring circles, coloured by the state of the step they lead to
        for (i in 0 until centers.size - 1) {
            val left = centers[i] + circleRadius
            val right = centers[i + 1] - circleRadius
            if (right <= left) continue
            val next = steps[i + 1].state
            val drawable = when (next) {
                StepBean.STATE_COMPLETED -> completeLine
                StepBean.STATE_CURRENT -> attentionLine ?: completeLine
                else -> defaultLine
            }
            if (drawable != null) {
                drawable.setBounds(left.toInt(), (centerY - lineHeight / 2).toInt(), right.toInt(),
                    (centerY + lineHeight / 2).toInt().coerceAtLeast((centerY - lineHeight / 2).toInt() + 1))
                drawable.draw(canvas)
            } else {
                fillPaint.color = if (next == StepBean.STATE_UNDO) unCompletedLineColor else completedLineColor
                canvas.drawRect(left, centerY - lineHeight / 2, right, centerY + lineHeight / 2, fillPaint)
            }
        }

        // the circles
        for (i in centers.indices) {
            val x = centers[i]
            val state = steps[i].state
            val icon = when (state) {
                StepBean.STATE_COMPLETED -> completeIcon
                StepBean.STATE_CURRENT -> attentionIcon
                else -> defaultIcon
            }
            if (icon != null) {
                icon.setBounds((x - circleRadius).toInt(), (centerY - circleRadius).toInt(),
                    (x + circleRadius).toInt(), (centerY + circleRadius).toInt())
                icon.draw(canvas)
                continue
            }
            when (state) {
                StepBean.STATE_COMPLETED -> {
                    fillPaint.color = completedLineColor
                    canvas.drawCircle(x, centerY, circleRadius, fillPaint)
                }
                StepBean.STATE_CURRENT -> {
                    strokePaint.color = completedLineColor
                    canvas.drawCircle(x, centerY, circleRadius - lineHeight / 2, strokePaint)
                    fillPaint.color = completedLineColor
                    canvas.drawCircle(x, centerY, circleRadius / 2, fillPaint)
                }
                else -> {
                    strokePaint.color = unCompletedLineColor
                    canvas.drawCircle(x, centerY, circleRadius - lineHeight / 2, strokePaint)
                }
            }
        }
    }
}
