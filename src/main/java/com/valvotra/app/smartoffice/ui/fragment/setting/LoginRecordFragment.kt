/*
 * Lists the login records passed in as navigation arguments, under a toolbar whose back action
 * leaves the page.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentLoginRecordBinding
import com.valvotra.app.smartoffice.ui.adapter.LoginRecordAdapter
import com.gyf.immersionbar.ImmersionBar
import ext.navigateBack
import ext.setTitle
import ext.setup
import ext.setupRecycler

class LoginRecordFragment : BaseDbFragment<FragmentLoginRecordBinding>() {

    val navArgs: LoginRecordFragmentArgs by navArgs()

    val adapter by lazy {
        LoginRecordAdapter(mutableListOf())
    }

    override fun layoutId(): Int = R.layout.fragment_login_record

    override fun loadData() {
        // When records is null, the adapter keeps its empty starting list.
        val records = navArgs.records
        if (records != null) {
            // toList turns the argument into a List for submitList.
            adapter.submitList(records.toList())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.run {
            val toolbar = layoutToolbar.toolbar
            setup(toolbar)
            toolbar.setTitle(getString(R.string.login_record), layoutToolbar.tvTitle) {
                navigateBack()
            }

            recycler.setupRecycler(adapter)
        }
    }

    override fun onDestroyView() {
        // Releases the ImmersionBar state for this fragment before the base class tears down the
        // view.
        ImmersionBar.destroy(this)
        super.onDestroyView()
    }

}
