/*
 * Shows an invitation to join an organization and sends the join request. initData shows the group
 * name from the navigation args and queries the invite details with org_id, admin_id and mobile.
 * The getQrGroupInfo observer fills the form: phone, avatar, inviter line and a possibly prefilled
 * name. The button click sends the join parameters, and a true result from observeJoinResult ends
 * this screen: a 2-second loading pause, a toast, a logout, and a fresh MainActivity.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import storage.AppSession
import b8.state
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentJoinGroupBinding
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.viewmodel.JoinGroupViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.NavigationHelper
import util.ToastUtils
import y6.clickWithThrottle
import y6.init
import y6.loadImage

class JoinGroupFragment : BaseFragment<JoinGroupViewModel, FragmentJoinGroupBinding>() {
    private val args by navArgs<JoinGroupFragmentArgs>()
    private val phone by state("")
    private val userId by state("")
    private var orgId by state("")
    override fun createViewModel(): JoinGroupViewModel {
        return viewModel
    }
    /**
     * Koin's viewModel delegate resolves lazily on first access, so createViewModel can return it
     * even though it is declared below.
     */
    private val viewModel by viewModel<JoinGroupViewModel>()
    override fun getLayoutId(): Int = R.layout.fragment_join_group

    override fun observeData() {
        viewModel.getQrGroupInfo().observe(this) {
            mDataBinding.apply {
                etPhoneNumber.setText(phone)
                it.adminAvatar?.let {
                    ivAvatar.loadImage(it)
                }
                tvInviter.text = "${it.adminName}邀请你加入"
                // Setting the name here also fires the TextWatcher, so a prefilled non-blank
                // memberName enables btnAdd without typing.
                it.memberName?.let {
                    etName.setText(it)
                }
                // A true activeFlag locks the name field and greys it with second_text_color;
                // false keeps it editable in the normal text colour.
                if (it.activeFlag){
                    etName.isEnabled = false
                    etName.setTextColor(ContextCompat.getColor(mActivity, R.color.second_text_color))
                }else{
                    etName.isEnabled = true
                    etName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_color))
                }
            }

        }
        viewModel.observeJoinResult().observe(this){
            // A false result is ignored, so the user stays on the form with no feedback.
            if (it){
                // Launched in lifecycleScope, so the 2-second delay and everything after it are
                // cancelled if the fragment is destroyed first.
                lifecycleScope.launch {
                    showLoading()
                    delay(2000)
                    hideLoading()
                    orgId = args.orgId
                    ToastUtils.showToast(getString(R.string.join_success), mActivity)
                    // Logout runs before MainActivity starts, and finish then removes this
                    // activity so Back cannot return to the join form.
                    AppSession.logout()
                    startActivity(Intent(mActivity, MainActivity::class.java))
                    mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    mActivity.finish()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
            init()
        }
        mDataBinding.toolbar.init(onBackActionClick = {
            NavigationHelper.navigateUp(this)
        })
        mDataBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only for a non-blank name, so text such as "  " keeps it
                // disabled.
                mDataBinding.btnAdd.isEnabled = !s.isNullOrBlank()
            }

        })

        mDataBinding.btnAdd.clickWithThrottle {
            // member_name is sent exactly as typed, without trimming, while the other values come
            // from the args or the delegated fields.
            val parameter = hashMapOf<String, Any>(
                "org_id" to args.orgId,
                "admin_id" to args.adminId,
                "user_id" to userId,
                "mobile" to phone,
                "member_name" to mDataBinding.etName.text.toString(),
                "token" to args.token,
                "dept_id" to args.deptId
            )
            parameter.let {
                viewModel.joinGroup(it)
            }
        }
    }

    override fun initData() {
        mDataBinding.tvGroupName.text = args.orgName
        val map = hashMapOf(
            "org_id" to args.orgId,
            "admin_id" to args.adminId,
            "mobile" to phone
        )
        viewModel.queryQrGroupInfo(map)
    }

}
