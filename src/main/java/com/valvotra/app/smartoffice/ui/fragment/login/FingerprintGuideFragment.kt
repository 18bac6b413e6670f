/*
 * Shows a screen that lets the user either turn on fingerprint login or go straight to the main
 * screen. Tapping the open button shows a fingerprint dialog. A successful scan creates an RSA
 * signing key pair in the Android keystore and passes its Base64 public key, together with the
 * state-backed phone, to the view model. observeData watches the view model's result: on success
 * it records the phone and opens the main screen, and on failure it shows a toast. The skip
 * button, the back press and a successful result all end in goToMain, which also finishes the
 * hosting activity.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import storage.StateFactory
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentFingerprintGuideBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.widget.dialog.FingerprintVerifyDialog
import com.valvotra.app.smartoffice.viewmodel.FingerprintViewModel
import com.gyf.immersionbar.ImmersionBar
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.RSAKeyGenParameterSpec
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ToastUtils
import util.click

class FingerprintGuideFragment :
    BaseFragment<FingerprintViewModel, FragmentFingerprintGuideBinding>() {
    /**
     * onPause and onResume both read this, so initView must assign it before either of them runs,
     * or the lateinit access throws; the callback is enabled only while the fragment is resumed.
     */
    private lateinit var dispatch: OnBackPressedCallback
    override fun observeData() {
        fingerprintViewModel.fingerprintResultLiveData.observe(this) { isSuccess ->
            if (isSuccess) {
                // Marks fingerprint login as opened for this phone; this property is written
                // nowhere else, and only after the registration succeeds.
                hasOpenFingerPrintPhone = phone
                ToastUtils.show("指纹登录开通成功！", mActivity)
                goToMain()
            } else {
                ToastUtils.show("指纹登录开通失败，请重试！", mActivity)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fingerprint_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.`with`(this, true).run {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.titleBar)
            init()
        }
        // The back press leads to the main screen, the same as the skip button.
        dispatch = mActivity.addBackPressedCallback(this) {
            goToMain()
            true
        }

        mDataBinding.tvSkip.click {
            goToMain()
        }
        mDataBinding.tvOpen.click {
            FingerprintVerifyDialog(object : FingerprintVerifyDialog.AuthCallback {
                override fun onSuccess(result: FingerprintManagerCompat.AuthenticationResult?) {
                    // The key is generated only after the fingerprint check succeeds; on an error,
                    // the system error text is toasted when it is not null.
                    generateFingerprintKey() // 验证成功生成公私钥密钥对
                }

                override fun onError(errMsgId: Int, errString: CharSequence?) {
                    Log.e("cxp", "onAuthenticationError: $errMsgId,$errString ")
                    errString?.let { ToastUtils.show(it.toString(), mActivity) }
                }
            }).show(childFragmentManager, "fingerprint")
        }
    }

    fun initListener() {
    }

    override fun onPause() {
        super.onPause()
        dispatch.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        dispatch.isEnabled = true
    }

    /**
     * Finishing the host activity after starting MainActivity means back from the main screen
     * cannot return to this guide.
     */
    private fun goToMain() {
        startActivity(Intent(mActivity, MainActivity::class.java))
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        mActivity.finish()
    }

    /**
     * 生成公私钥密钥对
     */
    private fun generateFingerprintKey() {
        try {
            val keyStore: KeyStore
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            val keyPairGenerator: KeyPairGenerator
            keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA,
                "AndroidKeyStore"
            )
            // Below API 23 the whole block is skipped, so no key is made, no request is sent and
            // no toast appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Signatures made with this key use SHA-256 with PKCS#1 v1.5 padding, a 2048-bit
                // modulus and exponent F4 (65537), and the keystore allows the private key to be
                // used only after user authentication.
                keyPairGenerator.initialize(
                    KeyGenParameterSpec.Builder(
                        "deli_smart_office_rsa", KeyProperties.PURPOSE_SIGN
                    )
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setAlgorithmParameterSpec(
                            RSAKeyGenParameterSpec(
                                2048,
                                RSAKeyGenParameterSpec.F4
                            )
                        )
                        .setUserAuthenticationRequired(true)
                        .build()
                )
                keyPairGenerator.generateKeyPair()
                // The AndroidKeyStore must be loaded before getCertificate is called; the public
                // key is then read from the certificate stored with the new pair, and a missing
                // entry ends up in the catch below.
                keyStore.load(null)
                val rsaPublicKey: Key = keyStore.getCertificate("deli_smart_office_rsa").publicKey
                // The X.509-encoded public key is Base64-encoded with NO_WRAP so it has no line
                // breaks; the outcome comes back through fingerprintResultLiveData.
                fingerprintViewModel.verifyFingerprint(
                    hashMapOf(
                        "pub_key" to Base64.encodeToString(
                            rsaPublicKey.encoded,
                            Base64.NO_WRAP
                        ),
                        "login_id" to phone
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception gets the same failure toast as a negative result from the view model.
            Log.e("cxp", e.toString())
            ToastUtils.show("指纹登录开通失败，请重试！", mActivity)
        }
    }

    /**
     * Here phone is only read, for login_id.
     */
    private val phone: String by StateFactory.stateOf("")
    private var hasOpenFingerPrintPhone: String by StateFactory.stateOf("")

    private val fingerprintViewModel: FingerprintViewModel by viewModel()

    /**
     * Returns the same Koin-injected instance the fragment itself uses, so the base class and this
     * fragment share one view model.
     */
    override fun createViewModel(): FingerprintViewModel {
        return fingerprintViewModel
    }

}
