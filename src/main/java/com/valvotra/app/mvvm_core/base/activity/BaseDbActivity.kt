package com.valvotra.app.mvvm_core.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A screen with a data-binding layout and no viewmodel. onCreate inflates [getLayoutId], then runs
 * [initView] and [initData].
 */
abstract class BaseDbActivity<DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mDataBinding: DB

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        initView(savedInstanceState)
        initData()
    }
}
