/*
 * Shows a progress HUD as a dialog fragment that is configured through its nested builder. The
 * builder creates one fragment in its initializer and passes label, size, view and progress calls
 * on to that fragment. It keeps the window and style values itself, and the fragment reads them in
 * initStyleAndSize and initView. The fragment stores labels, colors, size and the center view in
 * fields, so values set before its TextViews and background are found are applied in initView, and
 * values set afterwards update the views directly. show either shows the fragment at once or posts
 * a delayed show through a Handler, and dismiss sets mFinished so that a pending delayed show is
 * skipped.
 */
package com.valvotra.app.deiui.feedback.notice

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.valvotra.app.deiui.R
import com.valvotra.app.deiui.feedback.dialog.BaseDialogFragment
import lifecycle.DisplayUtil

/**
 * Reads dim amount, focusability, colors, corner radius, max progress, animation speed and
 * auto-dismiss from mBuilder, and calls back into mBuilder for isShowing and dismiss.
 */
class NoticeDialogFragment(builder: KProgressBuilder) :
    BaseDialogFragment<NoticeDialogFragment.KProgressBuilder>(builder) {

    /**
     * setView sets these only when the given view implements the matching type, so either may stay
     * null, and the calls through them in initView and setProgress are then skipped.
     */
    private var mDeterminateView: Determinate? = null
    private var mIndeterminateView: Indeterminate? = null
    private var mLabelText: TextView? = null
    private var mDetailsText: TextView? = null
    /**
     * Kept so text set before initView has located the TextViews can be applied there.
     */
    private var mLabel: String? = null
    private var mDetailsLabel: String? = null
    private var mCustomViewContainer: FrameLayout? = null
    private var mBackgroundLayout: BackgroundLayout? = null

    // 尺寸
    private var mHeight = 0
    /**
     * Stored in dp; a width of 0 means no size was set and the layout's own size is kept, see
     * initView.
     */
    private var mWidth = 0
    /**
     * Holds the current center view so initView can attach it once the container exists.
     */
    private var mView: View? = null

    /**
     * The transparent window background leaves only BackgroundLayout's rounded color visible. The
     * dim level comes from mDimAmount, which defaults to 0, so nothing is dimmed unless
     * setDimAmount was called. Touches outside never cancel; the back key follows the isCancelable
     * value set by setCancellable.
     */
    override fun initStyleAndSize() {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        requireDialog().window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            if (!mBuilder.mIsFocusable) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
            // Reassigning attributes is what pushes the changed dim amount and gravity to the
            // window.
            val lp = attributes
            lp.dimAmount = mBuilder.mDimAmount
            lp.gravity = Gravity.CENTER
            attributes = lp
        }
        requireDialog().setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        mBackgroundLayout = rootView.findViewById<View>(R.id.background) as BackgroundLayout
        mBackgroundLayout!!.run {
            this.setBaseColor(mBuilder.mWindowColor)
            this.setCornerRadius(mBuilder.mCornerRadius)
            // Only the width is checked, so a size given through setSize before initView is
            // applied here; until then the fragment only stored it.
            if (mWidth != 0) {
                updateBackgroundSize()
            }
        }
        mCustomViewContainer = rootView.findViewById<View>(R.id.container) as FrameLayout

        // Attaches the view chosen by setStyle or setCustomView before showing; a null view hides
        // the container instead.
        addViewToFrame(mView)

        // The builder's max progress and speed are read only here, so changing them afterwards
        // does not reach views that are already set up.
        mDeterminateView?.setMax(mBuilder.mMaxProgress)
        mIndeterminateView?.setAnimationSpeed(mBuilder.mAnimateSpeed.toFloat())
        mLabelText = rootView.findViewById<View>(R.id.label) as TextView
        // Uses the color overloads so that both the stored text and the stored color are applied;
        // the colors default to white.
        setLabel(mLabel, mLabelColor)
        mDetailsText = rootView.findViewById<View>(R.id.details_label) as TextView
        setDetailsLabel(mDetailsLabel, mDetailColor)
    }

    /**
     * These are initialized at construction even though they are declared below initView, because
     * property initializers run before any method can be called.
     */
    private var mLabelColor = Color.WHITE
    private var mDetailColor = Color.WHITE

    /**
     * The view is removed from any previous parent first, because a View can have only one parent
     * and addView throws IllegalStateException otherwise.
     */
    private fun addViewToFrame(view: View?) {
        if (view == null) {
            mCustomViewContainer?.visibility = View.GONE
            return
        }
        mCustomViewContainer?.visibility = View.VISIBLE
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (view.parent as? ViewGroup)?.removeView(view)
        mCustomViewContainer?.addView(view, layoutParams)
    }

    /**
     * The stored width and height are dp values, per the builder's setSize, and are converted
     * through DisplayUtil.dip2px before being assigned.
     */
    private fun updateBackgroundSize() {
        mBackgroundLayout!!.run {
            val params = layoutParams
            params.width = DisplayUtil.dip2px(mWidth)
            params.height = DisplayUtil.dip2px(mHeight)
            layoutParams = params
        }
    }

    /**
     * Does nothing unless the current view is Determinate. With auto-dismiss on and the default
     * mMaxProgress of 0, any progress of 0 or more dismisses at once; with max 100, a progress of
     * 60 only updates the view and a progress of 100 dismisses.
     */
    fun setProgress(progress: Int) {
        mDeterminateView?.let {
            it.setProgress(progress)
            if (mBuilder.mIsAutoDismiss && progress >= mBuilder.mMaxProgress) {
                // The builder's dismiss sets mFinished, dismisses only a visible dialog and
                // cancels a pending grace-time callback.
                mBuilder.dismiss()
            }
        }
    }

    /**
     * A null view is ignored and the previous one kept. If the dialog is visible, the container
     * content is swapped now; otherwise initView attaches mView later.
     */
    fun setView(view: View?) {
        view?.let {
            if (it is Determinate) {
                mDeterminateView = it
            }
            if (it is Indeterminate) {
                mIndeterminateView = it
            }
            mView = it
            if (mBuilder.isShowing) {
                mCustomViewContainer?.removeAllViews()
                addViewToFrame(mView)
            }
        }
    }

    /**
     * Does not touch the text color, so the color stays as last applied; a null label hides the
     * TextView but is still stored for initView.
     */
    fun setLabel(label: String?) {
        mLabel = label
        mLabelText?.let {
            if (label != null) {
                it.text = label
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun setDetailsLabel(detailsLabel: String?) {
        mDetailsLabel = detailsLabel
        mDetailsText?.let {
            if (detailsLabel != null) {
                it.text = detailsLabel
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The color is stored even for a null label, so a later initView reapplies it with whatever
     * label is current.
     */
    fun setLabel(label: String?, color: Int) {
        mLabel = label
        mLabelColor = color
        mLabelText?.let {
            if (label != null) {
                it.text = label
                it.setTextColor(color)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    fun setDetailsLabel(detailsLabel: String?, color: Int) {
        mDetailsLabel = detailsLabel
        mDetailColor = color
        mDetailsText?.let {
            if (detailsLabel != null) {
                it.text = detailsLabel
                it.setTextColor(color)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Before initView has found the background, the size is only stored; initView applies it
     * later.
     */
    fun setSize(width: Int, height: Int) {
        mWidth = width
        mHeight = height
        mBackgroundLayout?.let {
            updateBackgroundSize()
        }
    }


    /**
     * 进度提示框的构建类。
     * 使用 static create 方法创建构建类，
     * 使用 static create 和 setStyle 方法创建4种进度提示框。使用相关方法设置各种属性。
     * 使用 show 方法显示进度提示框。
     */
    class KProgressBuilder(val mContext: Context) :
        BaseDialogFragment.Builder<KProgressBuilder>() {

        /**
         * Runs before the mNoticeDialog initializer below, since initializers run in declaration
         * order, so the layout resource is set before the fragment is constructed.
         */
        init {
            setResView(R.layout.deiui_kprogresshud_hud)
        }

        /**
         * Assigned once to a new fragment built from this builder, so the null checks on it in
         * this class always pass.
         */
        private val mNoticeDialog: NoticeDialogFragment? =
            NoticeDialogFragment(this)

        /**
         * 获取进度提示框当前所在的 Context，未附加时为 null
         *
         * @return Context
         */
        val context: Context?
            get() = mNoticeDialog?.context

        /**
         * Applied to the window as dimAmount; 0 means no dimming.
         */
        var mDimAmount: Float = 0F

        // 窗口背景颜色
        var mWindowColor = Color.parseColor("#b1000000")
        var mCornerRadius = 10F
        /**
         * Passed as a float to the Indeterminate view in initView; it has no effect on determinate
         * views.
         */
        var mAnimateSpeed = 1
        /**
         * Compared against progress for auto-dismiss, so it must be set before the first
         * setProgress.
         */
        var mMaxProgress = 0
        var mIsAutoDismiss = true
        /**
         * 0 shows immediately; any other value delays the show by that many milliseconds.
         */
        var mGraceTimeMs = 0
        /**
         * Created for each delayed show and dropped by dismiss.
         */
        var mGraceTimer: Handler? = null
        /**
         * Set by dismiss and reset by show; the delayed callback checks it so that a dismiss
         * during the grace period stops the show.
         */
        var mFinished = false
        // 默认可以获得焦点
        var mIsFocusable = true

        /**
         * False until the fragment is visible, which includes the whole grace period.
         */
        val isShowing: Boolean
            get() = mNoticeDialog != null && mNoticeDialog.isVisible

        companion object {
            /**
             * 创建并返回一个未设置进度样式的 KProgressBuilder 对象。
             *
             * @param context Context
             * @return KProgressBuilder
             */
            fun create(context: Context): KProgressBuilder = KProgressBuilder(context)

            /**
             * 根据进度样式创建并返回一个  KProgressBuilder 对象。
             *
             * @param context Context
             * @param style   Indeterminate|PieDeterminate|AnnularDeterminate|BarDeterminate
             * @return KProgressBuilder
             */
            fun create(
                context: Context,
                style: Style
            ): KProgressBuilder {
                return KProgressBuilder(context).setStyle(style)
            }

        }

        /**
         * 设置进度提示框是否可以获得焦点。
         *
         * @param focusable boolean
         * @return KProgressBuilder
         */
        fun setFocusable(focusable: Boolean): KProgressBuilder {
            mIsFocusable = focusable
            return this
        }

        /**
         * 指定进度提示框的样式。
         * 可以是不定进度，也可以是确定进度（饼状进度，环状进度，条状进度）。
         *
         * @param style Indeterminate|PieDeterminate|AnnularDeterminate|BarDeterminate
         * @return KProgressBuilder
         */
        fun setStyle(style: Style): KProgressBuilder {

            // The when is exhaustive over Style, so adding a style needs a case here; which of
            // these views implement Determinate or Indeterminate decides what setProgress and the
            // speed setting reach.
            val view = when (style) {
                Style.SPIN_INDETERMINATE -> SpinView(mContext)
                Style.PIE_DETERMINATE -> PieView(mContext)
                Style.ANNULAR_DETERMINATE -> AnnularView(mContext)
                Style.BAR_DETERMINATE -> BarView(mContext)
            }

            mNoticeDialog?.setView(view)
            return this
        }

        // 仅接受 0～1 之间的值，超出范围时忽略
        fun setDimAmount(dimAmount: Float): KProgressBuilder {
            // Values outside 0..1, for example 1.5, leave the previous value in place; NaN fails
            // both comparisons and is ignored as well.
            if (dimAmount >= 0 && dimAmount <= 1) {
                mDimAmount = dimAmount
            }
            return this
        }

        /**
         * 手动设置进度提示框的尺寸大小
         *
         * @param width  单位为dp
         * @param height 单位为dp
         * @return KProgressBuilder
         */
        fun setSize(width: Int, height: Int): KProgressBuilder {
            // The fragment stores the size and applies it once its background layout exists.
            mNoticeDialog!!.setSize(width, height)
            return this
        }

        /**
         * @param color 设置进度提示框背景色
         * @return KProgressBuilder
         * @deprecated As of release 1.1.0, replaced by {@link #setBackgroundColor(int)}
         */
        @Deprecated("As of release 1.1.0, replaced by {@link #setBackgroundColor(int)}\n      ")
        fun setWindowColor(color: Int): KProgressBuilder {
            // Writes the same field as setBackgroundColor.
            mWindowColor = color
            return this
        }

        fun setBackgroundColor(color: Int): KProgressBuilder {
            mWindowColor = color
            return this
        }

        /**
         * 设置进度提示框的背景色的圆角半径
         *
         * @param radius Float
         * @return KProgressBuilder
         */
        fun setCornerRadius(radius: Float): KProgressBuilder {
            mCornerRadius = radius
            return this
        }

        /**
         * 仅适用于不定进度的提示框，环状，饼状，条状的进度无效。
         * 设置不定进度的动画旋转速度（每秒周期数）。
         *
         * @param scale 不定进度提示框的动画旋转速度（每秒周期数）
         * @return KProgressBuilder
         */
        fun setAnimationSpeed(scale: Int): KProgressBuilder {
            // Stored as whole cycles per second and converted to a float in initView.
            mAnimateSpeed = scale
            return this
        }

        /**
         * @param label 设置进度提示框的标签
         * @return KProgressBuilder
         */
        fun setLabel(label: String): KProgressBuilder {
            // The parameter is non-null, so the label cannot be hidden through the builder.
            mNoticeDialog!!.setLabel(label)
            return this
        }

        /**
         * 设置进度提示框的标签，设置文字的颜色。支持多行文本
         *
         * @param label 设置进度提示框的标签
         * @return KProgressBuilder
         */
        fun setLabel(label: String, color: Int): KProgressBuilder {
            mNoticeDialog!!.setLabel(label, color)
            return this
        }

        /**
         * 设置进度提示框的详细说明标签
         *
         * @param detailsLabel 设置进度提示框的标签
         * @return KProgressBuilder
         */
        fun setDetailsLabel(detailsLabel: String): KProgressBuilder {
            mNoticeDialog!!.setDetailsLabel(detailsLabel)
            return this
        }

        /**
         * 设置进度提示框的详细说明标签
         *
         * @return KProgressBuilder
         */
        fun setDetailsLabel(
            detailsLabel: String,
            color: Int
        ): KProgressBuilder {
            mNoticeDialog!!.setDetailsLabel(
                detailsLabel,
                color
            )
            return this
        }

        /**
         * 仅适用于饼状和环状进度的提示框，条状进度无效。
         * 设置进度提示框的最大进度值。一旦设置会影响进度提示框的显示初态。
         * 必须先设置最大进度值，才能设置当前进度值。
         *
         * @param maxProgress 最大进度值
         * @return KProgressBuilder
         */
        fun setMaxProgress(maxProgress: Int): KProgressBuilder {
            // Read by the fragment's setProgress on every call and by initView once.
            mMaxProgress = maxProgress
            return this
        }


        /**
         * 仅适用于饼状和环状进度的提示框，条状进度无效。
         * 设置进度提示框的当前进度值，也就是进度的显示状态。
         *
         * @param progress 当前进度值
         */
        fun setProgress(progress: Int) {
            // Has no effect when the current view is not Determinate.
            mNoticeDialog!!.setProgress(progress)
        }

        /**
         * 设置使用自己的自定义的视图显示到进度提示框的视图中央。
         *
         * @param view View
         * @return KProgressBuilder
         */
        fun setCustomView(view: View?): KProgressBuilder {
            // The parameter is nullable only so that this check can throw on null.
            if (view == null) {
                throw RuntimeException("Custom view must not be null!")
            }
            mNoticeDialog!!.setView(view)
            return this
        }

        /**
         * 设置点击对话框的返回键是否有效，默认有效。允许取消。
         * 如果需要设置取消或者说终止生僻字长操作，那么需要使用 setCancellable(listener) 进行监听。
         *
         * @param isCancellable boolean
         * @return KProgressBuilder
         */
        fun setCancellable(isCancellable: Boolean): KProgressBuilder {
            // Clears any listener set earlier by the listener overload.
            mNoticeDialog!!.isCancelable = isCancellable
            mNoticeDialog.setOnCancelListener(null)
            return this
        }

        /**
         * 设置取消对话框的监听器。
         * 调用此方法，即会设置允许取消。如果参数为null，那么等同于调用 setCancellable(false)。
         *
         * @param listener OnCancelListener
         * @return KProgressBuilder
         */
        fun setCancellable(listener: DialogInterface.OnCancelListener?): KProgressBuilder {
            // A null listener leaves the dialog not cancelable; a non-null one makes it cancelable
            // and is called on cancel.
            mNoticeDialog!!.isCancelable = listener != null
            mNoticeDialog.setOnCancelListener(listener)
            return this
        }

        /**
         * 仅适用于饼状和环状进度的提示框，条状进度无效。
         * 设置当进度达到最大值之后自动 Dismiss 对话框，默认是 true。
         * 如果不需要在进度达到最大值之后自动 Dismiss 掉对话框，
         * 那么可以调用 SetAutoDismiss(false)。
         *
         * @param isAutoDismiss boolean
         * @return KProgressBuilder
         */
        fun setAutoDismiss(isAutoDismiss: Boolean): KProgressBuilder {
            mIsAutoDismiss = isAutoDismiss
            return this
        }

        /**
         * 设置此参数之后，那么不是立即弹出进度提示提，
         * 而是等 Grace Time 之后才显示，如果在此期间调用了 Dismiss 系列方法，
         * 那么将不再弹出此次进度提示框，已经弹出的不受影响。
         * 默认的 Grace Time 是0，也就时不使用此特性。
         * 使用 Grace Time 的好处在于，有时候任务执行地很快，这个时候不希望频繁的执行对话框的弹出和退出动画，
         * 可以使用 Grace Time。
         * 指定 Grace Time 使得只有真正长时间（比Grace Time要长）的任务才显示提示对话框。
         *
         * @param graceTimeMs ms
         * @return KProgressBuilder
         */
        fun setGraceTime(graceTimeMs: Int): KProgressBuilder {
            // Read by the next show call; it does not change a show that is already pending.
            mGraceTimeMs = graceTimeMs
            return this
        }

        /**
         * 显示 Progress HUD。
         *
         * @return KProgressBuilder
         */
        fun show(fragmentManager: FragmentManager): KProgressBuilder {

            // A visible dialog makes show a no-op. mFinished is reset so that an earlier dismiss
            // does not block this show.
            if (!isShowing) {
                mFinished = false
                if (mGraceTimeMs == 0) {
                    mNoticeDialog?.showDialog(fragmentManager)
                } else {
                    // The no-argument Handler binds to the calling thread's Looper and throws if
                    // that thread has none, so show with a grace time must be called on a Looper
                    // thread such as the main thread.
                    mGraceTimer = Handler()
                    // The callback checks mFinished again when it runs, so a dismiss inside the
                    // grace period prevents the show.
                    mGraceTimer!!.postDelayed({
                        if (mNoticeDialog != null && !mFinished) {
                            mNoticeDialog.showDialog(fragmentManager)
                        }
                    }, mGraceTimeMs.toLong())
                }
            }
            return this
        }

        /**
         * 使进度提示框消失
         *
         */
        fun dismiss() {
            // mFinished is set before anything else, so a delayed callback that fires later sees
            // it and skips the show.
            mFinished = true
            if (mNoticeDialog != null && mNoticeDialog.isVisible) {
                mNoticeDialog.dismiss()
            }
            // Passing null removes all pending callbacks and messages on this Handler, which drops
            // a delayed show that has not yet run.
            mGraceTimer?.removeCallbacksAndMessages(null)
            mGraceTimer = null
        }

        /**
         * 4种不同进度形式的提示框样式。
         *
         */
        enum class Style {
            // 不定进度
            SPIN_INDETERMINATE,

            // 饼状进度
            PIE_DETERMINATE,

            // 环状进度
            ANNULAR_DETERMINATE,

            // 条状进度
            BAR_DETERMINATE
        }
    }
}
