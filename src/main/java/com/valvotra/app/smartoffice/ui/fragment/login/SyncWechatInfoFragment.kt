/*
 * Lets a user who arrives with a WeChat authorization code choose between their WeChat profile and
 * the profile already stored in the system. loadData sends the code from the navigation args to
 * fetchWechatUserInfo. The wechatUserInfo observer caches the WeChat user, cleans its nickname and
 * fills both profile cards. When the WeChat option is checked, confirm sends the WeChat fields to
 * verifyCode, and only a true thirdPartyBindState then opens MainActivity. Every other exit,
 * including the toolbar icon and the system back button, goes straight to MainActivity.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import b8.observableState
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.WechatUser
import com.valvotra.app.smartoffice.databinding.FragmentSyncWechatInfoBinding
import com.valvotra.app.smartoffice.ext.addBackPressedCallback
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel
import y6.loadImage
import y6.setBackPress
import y6.thro

/**
 * 绑定微信完善信息页
 */
class SyncWechatInfoFragment :
    BaseFragment<LoginViewModel, FragmentSyncWechatInfoBinding>() {

    private val viewModel: LoginViewModel by viewModel()

    private val userId: String by observableState("")
    private val phone: String by observableState("")

    val navArgs: SyncWechatInfoFragmentArgs by navArgs()

    /**
     * Stays null until wechatUserInfo emits, so confirming with the WeChat option before then just
     * falls through to navigateToMain.
     */
    private var wechatUser: WechatUser? = null

    lateinit var dispatch: OnBackPressedCallback

    override fun createViewModel(): LoginViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏设置
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
            init()
        }

        mDataBinding.toolbar.setBackPress(icon = R.drawable.ic_delete) {
            navigateToMain()
        }

        // The handler is kept in dispatch so onPause and onResume can switch it off and on.
        dispatch = mActivity.addBackPressedCallback(this) {
            this.navigateToMain()
            true
        }

        // The two rows act as a radio pair: tapping one checks its box and clears the other, so
        // confirm only needs to read cbWechat.
        mDataBinding.layoutWechat.thro {
            mDataBinding.cbWechat.isChecked = true
            mDataBinding.cbInfo.isChecked = false
        }

        mDataBinding.layoutInfo.thro {
            mDataBinding.cbWechat.isChecked = false
            mDataBinding.cbInfo.isChecked = true
        }

        // 确定按钮点击事件
        mDataBinding.btnConfirm.thro {
            if (mDataBinding.cbWechat.isChecked) {
                // 选择了微信信息
                wechatUser?.let {
                    val params = mutableMapOf<String, Any?>(
                        "id" to userId,
                        "avatar_url" to it.headImgUrl,
                        "name" to it.nickname,
                        "gender" to when (it.sex) {
                            1 -> 1
                            0 -> 2
                            else -> 0
                        }
                    )
                    // Joins the non-blank parts with spaces. For example, country blank, province
                    // "Guangdong" and city "Shenzhen" give " Guangdong Shenzhen", which trim turns
                    // into "Guangdong Shenzhen". The key is left out when all three parts are
                    // blank.
                    var region = ""
                    if (!it.country.isNullOrBlank()) {
                        region += it.country.toString()
                    }
                    if (!it.province.isNullOrBlank()) {
                        region += " ${it.province}"
                    }
                    if (!it.city.isNullOrBlank()) {
                        region += " ${it.city}"
                    }
                    if (region.isNotBlank()) {
                        params["region_name"] = region.trim()
                    }
                    viewModel.verifyCode(params)
                } ?: navigateToMain()
            } else {
                // 选择了信息系统中的信息
                navigateToMain()
            }
        }
    }

    /**
     * Finishing the host activity after starting MainActivity means back from the main screen
     * cannot return to this page.
     */
    fun navigateToMain() {
        startActivity(Intent(mActivity, MainActivity::class.java))
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        mActivity.finish()
    }

    override fun observeData() {
        viewModel.wechatUserInfo.observe(this) { dataPair ->
            dataPair.let { (wechat, info) ->
                wechatUser = wechat
                // Removes every run of characters outside ASCII letters, digits and CJK ideographs
                // U+4E00–U+9FA5, so "Tom_😀李" becomes "Tom李". The cleaned nickname is both
                // displayed and later sent as "name".
                wechat.nickname = Pattern.compile("[^A-Za-z0-9\\u4E00-\\u9FA5]+")
                    .matcher(wechat.nickname)
                    .replaceAll("")
                    .trim()
                // A nickname made only of stripped characters falls back to phone.
                if (wechat.nickname.isBlank()) {
                    wechat.nickname = phone
                }
                mDataBinding.ivWechatAvatar.loadImage(wechat.headImgUrl)
                mDataBinding.tvWechatName.text = wechat.nickname

                // The system avatar is loaded only when present, but the name is always set.
                info.avatarUrl?.let { avatarUrl ->
                    mDataBinding.ivInfoAvatar.loadImage(avatarUrl)
                }
                mDataBinding.tvInfoName.text = info.name
            }
        }

        viewModel.thirdPartyBindState.observe(this) {
            // A false value leaves the user on this page.
            if (it) {
                navigateToMain()
            }
        }
    }

    override fun loadData() = loginWithWechat()

    fun loginWithWechat() {
        val token = navArgs.wechatCode
        // 用户信息
        val params = mapOf(
            "app_id" to "YOUR_WECHAT_APP_ID",
            "code" to token
        )
        viewModel.fetchWechatUserInfo(userId, params)
    }

    override fun getLayoutId(): Int = R.layout.fragment_sync_wechat_info

    override fun onPause() {
        super.onPause()
        // Disabling the callback while paused means back presses are only intercepted while this
        // fragment is resumed.
        dispatch.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        dispatch.isEnabled = true
    }
}
