package com.valvotra.app.mvvm_core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarParams
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.SupportRequestBarManagerFragment
import com.valvotra.app.mvvm_core.base.network.AppException
import com.valvotra.app.mvvm_core.base.routeUiState
import com.valvotra.app.mvvm_core.base.viewmodel.BaseViewModel

/**
 * A fragment with a data-binding layout and a viewmodel. The view is inflated from [getLayoutId]
 * once per fragment and kept: when the fragment comes back from the back stack it shows the same
 * view and binding again (its lists, web page and state as they were). Once the view first exists
 * the viewmodel from [createViewModel] is bound and [initView], [observeData] and [initData] run
 * in that order, once per fragment. [onVisible] runs on every resume; the first one also runs
 * [loadData]. The viewmodel's request state drives [showLoading] / [hideLoading] / [onError].
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mActivity: AppCompatActivity
    lateinit var mContext: Context
    lateinit var mDataBinding: DB

    private var viewFreshlyCreated = false

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun initView(savedInstanceState: Bundle?)

    open fun observeData() {}

    open fun initData() {}

    /** Loads the screen's data the first time it becomes visible after its view was created. */
    open fun loadData() {}

    open fun onVisible() {
        if (viewFreshlyCreated) {
            viewFreshlyCreated = false
            loadData()
        }
    }

    open fun showLoading() {}

    open fun hideLoading() {}

    open fun onError(appException: AppException) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (::mDataBinding.isInitialized) {
            // back from the back stack: the view made before. The fragment manager puts it in its
            // container again; a page of a pager (no container) keeps its place in the pager.
            if (container != null) (mDataBinding.root.parent as? ViewGroup)?.removeView(mDataBinding.root)
            // It holds its state already: the state saved from it is not put back (a pager's
            // adapter takes saved state only when it is new).
            keptChildren = (mDataBinding.root as? ViewGroup)?.children?.filter { it.isSaveFromParentEnabled }?.toList().orEmpty()
            keptChildren.forEach { it.isSaveFromParentEnabled = false }
        } else {
            mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        return mDataBinding.root
    }

    private var setUp = false
    private var keptChildren: List<View> = emptyList()

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        keptChildren.forEach { it.isSaveFromParentEnabled = true }
        keptChildren = emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (setUp) {
            // the status bar this screen set (ImmersionBar drops it with the view): set again
            statusBar?.let { kept -> ImmersionBar.with(this).apply { BarParams::class.java.fields.forEach { it.set(barParams, it.get(kept)) } }.init() }
            return
        }
        setUp = true
        viewFreshlyCreated = true
        createViewModel().routeUiState(this, ::showLoading, ::hideLoading, ::onError)
        initView(savedInstanceState)
        observeData()
        initData()
    }

    /** The ImmersionBar settings of this screen, kept at each pause while its view is kept. */
    private var statusBar: BarParams? = null

    override fun onPause() {
        super.onPause()
        statusBar = childFragmentManager.fragments.filterIsInstance<SupportRequestBarManagerFragment>().firstOrNull()?.get(this)?.barParams
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }
}
