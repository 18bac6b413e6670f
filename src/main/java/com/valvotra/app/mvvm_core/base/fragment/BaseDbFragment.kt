package com.valvotra.app.mvvm_core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment with a data-binding layout and no viewmodel. The view is inflated from [layoutId];
 * once it exists [initView] and [initData] run. The first resume after the view was created runs
 * [loadData].
 */
abstract class BaseDbFragment<DB : ViewDataBinding> : Fragment() {

    lateinit var mActivity: AppCompatActivity
    lateinit var mDataBinding: DB

    private var viewFreshlyCreated = false

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    /** Loads the screen's data the first time it becomes visible after its view was created. */
    open fun loadData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewFreshlyCreated = true
        initView(savedInstanceState)
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (viewFreshlyCreated) {
            viewFreshlyCreated = false
            loadData()
        }
    }
}
