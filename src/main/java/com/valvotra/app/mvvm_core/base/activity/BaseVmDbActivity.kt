package com.valvotra.app.mvvm_core.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.routeUiState
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

/**
 * A screen with a data-binding layout and a viewmodel. onCreate inflates [getLayoutId2], takes the
 * viewmodel from [createViewModel], then runs [initViews], [observeViewModel] and [initData] in
 * that order. The viewmodel's request state drives [showLoading] / [hideLoading] / [onError].
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mDataBinding: DB

    abstract fun getLayoutId2(): Int

    abstract fun createViewModel(): VM

    abstract fun initViews(savedInstanceState: Bundle?)

    open fun observeViewModel() {}

    open fun initData() {}

    open fun showLoading() {}

    open fun hideLoading() {}

    open fun onError(appException: AppException) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId2())
        mDataBinding.lifecycleOwner = this
        createViewModel().routeUiState(this, ::showLoading, ::hideLoading, ::onError)
        initViews(savedInstanceState)
        observeViewModel()
        initData()
    }
}
