/*
 * Lets the user turn fingerprint login on or off. initView picks the button's look and action
 * once, based on whether a phone is stored in hasOpenFingerPrintPhone. Turning it on opens
 * FingerprintVerifyDialog, and a successful scan calls generateFingerprintKey. That method creates
 * a signing key pair in the Android keystore and passes the public key, with the phone, to the
 * view model. observeData waits for a true result, then stores the phone, shows a toast and goes
 * back, while turning it off asks for confirmation and only clears the stored value before going
 * back.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.Html
import android.util.Base64
import android.util.Log
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentFingerprintSettingBinding
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.ui.widget.dialog.FingerprintVerifyDialog
import com.valvotra.app.smartoffice.viewmodel.FingerprintViewModel
import ext.lastClickTime
import ext.navigate
import ext.navigateBack
import ext.setTitle
import ext.setup
import ext.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.preference
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.RSAKeyGenParameterSpec

/**
 * Description:指纹管理页
 */
class FingerprintSettingFragment :
    BaseFragment<FingerprintViewModel, FragmentFingerprintSettingBinding>() {
    /**
     * Holds the phone number that fingerprint login was enabled for; a blank value means it is
     * off, and initView reads it once to choose between the open and close button.
     */
    private var hasOpenFingerPrintPhone by preference("")
    /**
     * Read-only here; it is sent as login_id with the public key and copied into
     * hasOpenFingerPrintPhone on success.
     */
    private val phone: String by preference("")

    private val viewModel: FingerprintViewModel by viewModel()

    /**
     * Does nothing below API 23, so no request is sent there. Any failure is logged and a failure
     * toast is shown.
     */
    private fun generateFingerprintKey() {
        try {
            // 生成秘钥
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The "AndroidKeyStore" provider keeps the private key inside the platform keystore,
            // so only the public key is read back further down.
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            val specBuilder: AlgorithmParameterSpec
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val pubKey: ByteArray
                // The spec asks for RSA 2048 with public exponent 65537 (F4), SHA-256 digests and
                // PKCS#1 padding, for signing only. setUserAuthenticationRequired means the
                // private key cannot sign until the user has authenticated. The alias is fixed, so
                // enabling again generates a new pair under the same name.
                val builder = KeyGenParameterSpec.Builder(
                    "deli_smart_office_rsa",
                    KeyProperties.PURPOSE_SIGN
                ).setDigests(KeyProperties.DIGEST_SHA256).setSignaturePaddings(
                    KeyProperties.SIGNATURE_PADDING_RSA_PKCS1
                ).setAlgorithmParameterSpec(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setUserAuthenticationRequired(true)
                specBuilder = builder.build()
                keyPairGenerator.initialize(specBuilder)
                keyPairGenerator.generateKeyPair()

                // 获取公钥
                keyStore.load(null)
                // A KeyStore must be loaded, here with null, before any lookup; the certificate
                // under the alias carries the public key of the pair just generated.
                val certificate = keyStore.getCertificate("deli_smart_office_rsa")
                pubKey = certificate.publicKey.encoded
                val map = hashMapOf<String, String>()
                // NO_WRAP keeps the Base64 text on a single line with no newline characters, so
                // the whole encoded key goes out as one unbroken value.
                map["pub_key"] = Base64.encodeToString(pubKey, Base64.NO_WRAP)
                map["login_id"] = phone
                // The outcome comes back through fingerprintResultLiveData, which observeData
                // handles.
                viewModel.verifyFingerprint(map)
            }

        } catch (e: Exception) {
            // Catches any exception from key generation, keystore access or the view model call
            // alike.
            Log.e("dev", e.toString())
            "指纹登录开通失败，请重试！".toast(mActivity)
        }
    }

    override fun observeData() {
        // Only a true result acts; false leaves the page and the stored state unchanged.
        viewModel.fingerprintResultLiveData.observe(this) { result ->
            if (result) {
                // Storing the phone is what marks fingerprint login as on the next time this page
                // builds its button.
                hasOpenFingerPrintPhone = phone
                "指纹登录开通成功！".toast(mActivity)
                navigateBack()
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_fingerprint_setting

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.run {
            val toolbar = layoutToolbar.toolbar
            setup(toolbar)
            toolbar.setTitle(getString(R.string.fingerprint_verify_login), layoutToolbar.tvTitle) {
                navigateBack()
            }

            tvAgree.apply {
                text =
                    Html.fromHtml("查看<font color ='#2A6DF0'>《生物识别服务规则》</font>")
                setOnClickListener {
                    // 忽略 500ms 内的重复点击
                    val currentTime = System.currentTimeMillis()
                    // Here `this` is the clicked view, so lastClickTime is read from that view. A
                    // Checkable view passes whatever the gap. Otherwise a click 300 ms after the
                    // last one is dropped, while one 600 ms after goes through.
                    if (currentTime - lastClickTime > 500L || this is Checkable) {
                        lastClickTime = currentTime
                        this@FingerprintSettingFragment.navigate(
                            MainFragmentDirections.toWebView(
                                url = "https://h5.company.example/app/user/biometric.html"
                            )
                        )
                    }
                }
            }

            // Decided once when the view is built; the button is not restyled after a change,
            // since both change paths leave the page.
            if (hasOpenFingerPrintPhone.isNotBlank()) {
                btnOpen.apply {
                    text = context.getString(R.string.close_fingerprint_login)
                    setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                    setBackgroundResource(R.drawable.btn_light_red_ripple_26)
                    setOnClickListener {
                        // 忽略 500ms 内的重复点击
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime > 500L || this is Checkable) {
                            lastClickTime = currentTime
                            // The confirmation dialog is tied to this fragment's lifecycle.
                            // Cancelling it with back or an outside touch leaves the setting on.
                            val dialog = MaterialDialog(mActivity)
                                .customView(R.layout.dialog_one_button, noVerticalPadding = true)
                                .lifecycleOwner(this@FingerprintSettingFragment)
                                .cancelable(true)
                                .cancelOnTouchOutside(true)
                                .cornerRadius(8f)
                            dialog.getCustomView()?.run {
                                findViewById<TextView>(R.id.tv_operate).apply {
                                    text = "继续关闭"
                                    setTextColor(
                                        ContextCompat.getColor(
                                            mActivity,
                                            R.color.deep_red
                                        )
                                    )
                                    setOnClickListener {
                                        // 忽略 500ms 内的重复点击
                                        val operateTime = System.currentTimeMillis()
                                        // Same gap rule, checked against the confirm text view's
                                        // own lastClickTime.
                                        if (operateTime - lastClickTime > 500L || this is Checkable) {
                                            lastClickTime = operateTime
                                            // Only the local preference is cleared; this code
                                            // sends no request and does not touch the keystore
                                            // key.
                                            hasOpenFingerPrintPhone = ""
                                            "指纹登录关闭成功".toast(mActivity)
                                            navigateBack()
                                            dialog.dismiss()
                                        }
                                    }
                                }
                                findViewById<TextView>(R.id.tv_content).text = "确定关闭指纹认证登录吗？"
                            }
                            dialog.show()
                        }
                    }
                }
            } else {
                btnOpen.apply {
                    text = context.getString(R.string.open_now)
                    setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.white
                        )
                    )
                    setBackgroundResource(R.drawable.btn_blue_ripple_26)
                    setOnClickListener {
                        // 忽略 500ms 内的重复点击
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime > 500L || this is Checkable) {
                            lastClickTime = currentTime
                            FingerprintVerifyDialog(object : FingerprintVerifyDialog.AuthCallback {
                                override fun onSuccess(result: FingerprintManagerCompat.AuthenticationResult?) {
                                    // Runs only after a successful scan in the dialog; the scan
                                    // result itself is not used.
                                    generateFingerprintKey()
                                }

                                override fun onError(errMsgId: Int, errString: CharSequence?) {
                                    Log.e(
                                        "dev",
                                        "onAuthenticationError: $errMsgId,$errString "
                                    )
                                    // A null error text gives no toast, only the log line above.
                                    errString?.let { it.toString().toast(mActivity) }
                                }
                            }).show(childFragmentManager, "fingerprint")
                        }
                    }
                }
            }
        }

    }


    override fun initData() {
    }

    /**
     * Hands the base class the same Koin-injected instance this fragment uses for its own calls.
     */
    override fun createViewModel() = viewModel
}
