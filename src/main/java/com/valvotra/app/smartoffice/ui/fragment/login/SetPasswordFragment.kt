/*
 * Lets the user choose a password, checks it live against three rules, and submits it to
 * LoginViewModel. In initView, one TextWatcher on each field sets the rule checkboxes and their
 * label colours, then enables btnRegister only when all three are checked, so those checkboxes are
 * the state both watchers share. A click on btnRegister goes through ThrottledClickListener, which
 * builds the request body and picks the view model call by args.type. When viewModel.user emits,
 * observeData stores the session values, sets the push alias, opens MainActivity and finishes the
 * current activity.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import storage.StateFactory
import cn.jpush.android.api.JPushInterface
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.VerifyCodeEnum
import com.valvotra.app.smartoffice.databinding.FragmentSetPasswordBinding
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ClickThrottle
import util.NavigationHelper
import util.ToastUtils
import y6.setOnSingleClick

class SetPasswordFragment : BaseFragment<LoginViewModel, FragmentSetPasswordBinding>() {

    /**
     * Navigation arguments supply phone, code and type, which the description text, the request
     * body and the choice of login call all read.
     */
    private val args: SetPasswordFragmentArgs by navArgs()

    /**
     * The session fields default to "" and are written only in the user observer.
     */
    private var token by StateFactory.valueDelegate("")
    private var userId by StateFactory.valueDelegate("")
    private var phone by StateFactory.valueDelegate("")

    /**
     * Koin supplies the view model, and createViewModel hands the base class this same instance,
     * so both use the same view model.
     */
    val viewModel: LoginViewModel by viewModel()
    override fun createViewModel(): LoginViewModel = viewModel

    override fun observeData() {
        // Each emission leaves the screen. userId is assigned before setAlias because the alias
        // call reads the delegated field.
        viewModel.user.observe(this) {
            phone = args.phone
            token = it.token
            userId = it.userId

            // register the user id as push alias
            JPushInterface.setAlias(mActivity, 0, userId)

            // The transition animation is set right after startActivity so that it applies to this
            // switch. finish removes the current activity, so pressing back does not return to it.
            startActivity(Intent(mActivity, MainActivity::class.java))
            mActivity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            mActivity.finish()
        }
    }

    override fun getLayoutId() = R.layout.fragment_set_password

    override fun initView(savedInstanceState: Bundle?) {

        with(mDataBinding) {
            // With fitsSystemWindows off, titleBar pads the toolbar down by the status bar height.
            // The white bar needs dark status icons to stay readable.
            val bar = ImmersionBar.with(this@SetPasswordFragment, true)
            bar.statusBarColor(R.color.white)
            bar.statusBarDarkFont(true)
            bar.fitsSystemWindows(false)
            bar.titleBar(mDataBinding.toolbar)
            bar.init()

            toolbar.setOnSingleClick {
                NavigationHelper.navigateBack(this@SetPasswordFragment)
            }

            // Builds the hint text, then the phone number, then the account label, with single
            // spaces between them.
            mDataBinding.tvDesc.text =
                getString(R.string.set_password_info_hint) + " " + args.phone + " " + getString(R.string.account)

            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Rule two is length 8 to 16 inclusive: 7 characters fail, 8 and 16 pass, 17 fail.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.length in 8..16) {
                            cbRuleTwo.isChecked = true
                            tvRuleTwo.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.deep_green
                                )
                            )
                        } else {
                            cbRuleTwo.isChecked = false
                            tvRuleTwo.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.disable_text_color
                                )
                            )
                        }

                        // rejects passwords made only of digits, only lower case, only upper case or only other characters
                        val reg =
                            "^(?![0-9]+\$)(?![a-z]+\$)(?![A-Z]+\$)(?!([^(0-9a-zA-Z)])+\$).+\$"
                        // matches needs the whole text to match, and .+ needs at least one
                        // character, so empty input fails. For example "abcdefgh" fails the
                        // lower-case lookahead, while "abc12345" passes.
                        if (it.matches(reg.toRegex())) {
                            mDataBinding.cbRuleOne.isChecked = true
                            tvRuleOne.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.deep_green
                                )
                            )
                        } else {
                            mDataBinding.cbRuleOne.isChecked = false
                            tvRuleOne.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.disable_text_color
                                )
                            )
                        }

                        // Rule three is only updated here when the password is not blank. Blank
                        // input already fails rules one and two, so the button stays disabled
                        // anyway.
                        if (!it.isBlank()) {
                            if (it.toString() == etRePassword.text.toString()) {
                                mDataBinding.cbRuleThree.isChecked = true
                                tvRuleThree.setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.deep_green
                                    )
                                )
                            } else {
                                mDataBinding.cbRuleThree.isChecked = false
                                tvRuleThree.setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.disable_text_color
                                    )
                                )
                            }
                        }
                        // The same enable formula runs in both watchers, so editing either field
                        // re-evaluates the button from the current checkbox states.
                        mDataBinding.btnRegister.isEnabled =
                            mDataBinding.cbRuleOne.isChecked && mDataBinding.cbRuleTwo.isChecked && mDataBinding.cbRuleThree.isChecked
                    }
                }
            })

            // Re-checks rule three when the confirm field changes, because the first watcher only
            // sees changes to the password field.
            etRePassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // A blank confirm field always clears rule three, unlike the password
                        // watcher, which leaves it unchanged.
                        if (!it.isBlank()) {
                            if (it.toString() == etPassword.text.toString()) {
                                mDataBinding.cbRuleThree.isChecked = true
                                tvRuleThree.setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.deep_green
                                    )
                                )
                            } else {
                                mDataBinding.cbRuleThree.isChecked = false
                                tvRuleThree.setTextColor(
                                    ContextCompat.getColor(
                                        mActivity,
                                        R.color.disable_text_color
                                    )
                                )
                            }
                        } else {
                            mDataBinding.cbRuleThree.isChecked = false
                            tvRuleThree.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.disable_text_color
                                )
                            )
                        }
                        mDataBinding.btnRegister.isEnabled =
                            mDataBinding.cbRuleOne.isChecked && mDataBinding.cbRuleTwo.isChecked && mDataBinding.cbRuleThree.isChecked
                    }
                }
            })

            // Changing inputType moves the cursor, so the text length is read first and passed to
            // setSelection to put the cursor back at the end.
            cbShow.setOnCheckedChangeListener { buttonView, isChecked ->
                val selection = mDataBinding.etPassword.text?.length ?: 0
                var inputType: Int = if (isChecked) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                mDataBinding.etPassword.inputType = inputType
                mDataBinding.etPassword.setSelection(selection)
            }
            // Same visibility toggle as cbShow, applied to the confirm field with its own
            // checkbox.
            cbReShow.setOnCheckedChangeListener { buttonView, isChecked ->
                val selection = mDataBinding.etRePassword.text?.length ?: 0
                var inputType: Int = if (isChecked) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                mDataBinding.etRePassword.inputType = inputType
                mDataBinding.etRePassword.setSelection(selection)
            }

            // Register clicks closer together than 500 ms to the previous accepted one are
            // dropped.
            btnRegister.setOnClickListener(ThrottledClickListener(btnRegister, 500L))
        }
    }

    fun releaseResources() {

    }

    /**
     * The class is inner so it can read the fragment's args, mDataBinding and viewModel when
     * building the request.
     */
    inner class ThrottledClickListener(
        private val target: View,
        private val interval: Long
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val currentTime = System.currentTimeMillis()
            // ignore repeated clicks within the interval, checkable views always pass
            if (currentTime - ClickThrottle.getLastClickTime(target) <= interval && target !is Checkable) {
                return
            }

            ClickThrottle.setLastClickTime(target, currentTime)

            target as TextView
            // The password comes from etRePassword. The button is enabled only while it equals
            // etPassword, so either field gives the same value. It is passed through
            // ToastUtils.encode before sending.
            val body = mapOf(
                "mobile" to args.phone,
                "verify_code" to args.code,
                "password" to ToastUtils.encode(mDataBinding.etRePassword.text.toString())
            )
            // The PASSWORD_RESET type calls loginByVerifyCode and every other type calls
            // loginByPassword. Either result reaches observeData through viewModel.user.
            if (args.type == VerifyCodeEnum.PASSWORD_RESET.code) {
                viewModel.loginByVerifyCode(body)
            } else {
                viewModel.loginByPassword(body)
            }
        }
    }

}
