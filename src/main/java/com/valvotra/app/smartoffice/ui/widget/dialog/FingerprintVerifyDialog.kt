/*
 * Shows a centred dialog that runs fingerprint authentication while it is in the foreground and
 * reports the outcome to an optional AuthCallback. onCreateView must run first, because it creates
 * the fingerprint manager and the tip text view that the authentication callbacks use. Each
 * onResume starts a fresh attempt with its own CancellationSignal, and each onPause cancels it, so
 * an attempt runs only while the dialog is resumed. A success or an error is passed to the
 * callback and then closes the dialog. A non-matching finger or a help message only rewrites the
 * tip text and keeps the dialog open.
 */
package com.valvotra.app.smartoffice.ui.widget.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Checkable
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.DialogFragment

import util.ClickThrottle
import com.valvotra.app.smartoffice.R

/**
 * 指纹验证弹框
 *
 * A dialog the framework recreates has no callback; its result then goes nowhere.
 */
class FingerprintVerifyDialog(private val mCallback: AuthCallback? = null) : DialogFragment() {
    private lateinit var mFingerprintManager: FingerprintManagerCompat
    private lateinit var mLayout: View
    private lateinit var mTvTips: TextView
    /**
     * Signal of the attempt now running; null when no attempt has been started or the last one was
     * stopped in onPause.
     */
    private var cancellationSignal: CancellationSignal? = null
    /**
     * Passed unchanged into authenticate on every onResume, so it must be set before the dialog
     * resumes to take effect; null authenticates without a crypto object.
     */
    var cryptoObject: FingerprintManagerCompat.CryptoObject? = null

    private fun startAuthentication() {
        // Each attempt gets its own signal, and the callback below checks this local signal rather
        // than the field.
        val signal = CancellationSignal() // 创建新的取消信号
        cancellationSignal = signal
        mFingerprintManager.authenticate(
            cryptoObject,
            0,
            cancellationSignal,
            object : FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                    super.onAuthenticationError(errMsgId, errString)
                    try {
                        // After onPause cancels an attempt, that attempt's signal reports
                        // canceled, so its cancellation error does not reach onError or dismiss
                        // the dialog.
                        if (isVisible && !signal.isCanceled) {
                            mCallback?.onError(errMsgId, errString)
                            dismiss()
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    try {
                        //失败，显示一个提示文字，
                        if (isVisible) {
                            // The attempt is not ended here, so the user can simply try another
                            // finger.
                            mTvTips.setText("指纹不匹配")
                            mTvTips.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.error_text_color
                                )
                            )
                        }
                    } catch (e: Exception) {
                    }
                }

                // Blank help strings are skipped so the current tip text is not wiped.
                override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
                    super.onAuthenticationHelp(helpMsgId, helpString)
                    if (!helpString.isNullOrBlank()) {
                        mTvTips.setText(helpString.toString())
                        mTvTips.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.error_text_color
                            )
                        )
                    }
                }

                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                    // The result and the dismiss are delivered only while the dialog is visible.
                    if (isVisible) {
                        super.onAuthenticationSucceeded(result)
                        mCallback?.onSuccess(result)
                        dismiss()
                    }
                }
            }
            ,
            null
        )
    }

    private fun stopAuthentication() {
        cancellationSignal?.cancel() // 取消当前的认证尝试
        cancellationSignal = null // 重置为null，准备下一次认证
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created here rather than in startAuthentication, which relies on it being ready by the
        // first onResume.
        mFingerprintManager =
            FingerprintManagerCompat.from(
                requireContext()
            )
        mLayout = inflater.inflate(R.layout.dialog_fingerprint_verify, container, false)
        this.mTvTips = mLayout.findViewById(R.id.tv_fingerprint_tip_content)
        mTvTips.setMovementMethod(ScrollingMovementMethod())
        mLayout.findViewById<TextView>(R.id.tv_fingerprint_button_cancel).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // A tap within 500 ms of the last recorded click on this view is ignored unless the
            // view is Checkable; e.g. last click at 1000 and a tap at 1400 gives 400, which is not
            // over 500, so nothing happens.
            if (currentTime - ClickThrottle.getLastClickTime(it) > 500 || it is Checkable) {
                ClickThrottle.setLastClickTime(it, currentTime)
                dismiss()
            }
        }
        return mLayout
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so leaving the foreground never leaves an attempt running.
        stopAuthentication() // 当Fragment不在前台时，停止认证
    }

    override fun onResume() {
        super.onResume()
        startAuthentication() // 当Fragment回到前台时，开始认证
    }

    /**
     * 指纹校验结果回调
     */
    interface AuthCallback {

        /**
         * 指纹验证成功
         */
        fun onSuccess(result: FingerprintManagerCompat.AuthenticationResult?)

        /**
         * 指纹验证出错  需要做额外的处理  关闭Dialog
         */
        fun onError(errMsgId: Int, errString: CharSequence?)
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = requireContext().getResources().getDisplayMetrics()
        val width = displayMetrics.widthPixels
        val window = dialog!!.getWindow()!!
        val dialogParams = window.getAttributes()
        dialogParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // The dialog takes 90% of the screen width; e.g. 1080 px wide gives 972 px, with the
        // height wrapping its content.
        dialogParams.width = (width * 0.9).toInt()
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setAttributes(dialogParams)
    }
}
