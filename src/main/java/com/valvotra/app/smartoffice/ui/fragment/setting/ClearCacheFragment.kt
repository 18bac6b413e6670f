/*
 * Settings screen that shows how much space three app directories take together (the cache dir, a
 * printTask folder under the app dir, and the webview dir) plus the size of the folder at
 * ApiConfig.cachePath(), and deletes them on request. initView sets up the toolbar, and initData
 * measures the sizes, formats the sum into a label and wires two buttons. The first button deletes
 * the three directories at once. The second button opens a confirm dialog before it deletes the
 * cachePath folder. Deletion runs in lifecycleScope coroutines on Dispatchers.IO, and each button
 * then resets its own size label.
 */
package com.valvotra.app.smartoffice.ui.fragment.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentClearCacheBinding
import com.gyf.immersionbar.ImmersionBar
import config.ApiConfig
import constant.Constants
import ext.FragmentHelper
import util.NavigationHelper
import util.ToastUtils
import util.ToolbarHelper
import ext.singleDebouncingClick
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.FileSizeUtils
import util.FileUtils

/**
 * 缓存清除fragment
 */
class ClearCacheFragment : BaseDbFragment<FragmentClearCacheBinding>() {
    override fun layoutId() = R.layout.fragment_clear_cache
    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = mDataBinding.toolbarBinding.toolbar
        ToolbarHelper.initImmersionBar(this, toolbar)
        // The back button navigates up through NavigationHelper.
        ToolbarHelper.setTitleAndBack(toolbar, getString(R.string.clear_cache), mDataBinding.toolbarBinding.backButton) { NavigationHelper.navigateUp(this@ClearCacheFragment) }
    }

    override fun initData() {

        // The same three paths are measured here and deleted in the clear-cache handler, so a path
        // added to one place needs adding to the other.
        val cacheSize = FileSizeUtils.getSize(mActivity.cacheDir.path, 2)
        // getDir with mode 0 (private) returns the app-private directory and creates it if it is
        // missing.
        val printSize = FileSizeUtils.getSize(mActivity.getDir(Constants.APP_DIR_NAME, 0).path + "/printTask", 2)
        val webviewSize = FileSizeUtils.getSize(mActivity.getDir("webview", 0).path, 2)
        // 尺寸信息仅拼接，未输出
        "cacheSize:$cacheSize,printSize:$printSize,webviewSize:$webviewSize"

        val totalSize = cacheSize + printSize + webviewSize
        // The "#.0" pattern always prints one fraction digit and drops a leading zero, so 0.5
        // prints as ".5". The custom symbols force '.' as the separator in every locale.
        val df = DecimalFormat("#.0")
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        df.decimalFormatSymbols = symbols

        val strKB: String
        // The thresholds treat the sum as KB and are strict. For example, 2048 becomes "2.0MB",
        // 2,097,152 becomes "2.0GB", and exactly 1024 stays "1024.0KB".
        strKB = if (totalSize > 1024 * 1024) {
            df.format(totalSize / (1024 * 1024)) + "GB"
        } else if (totalSize>1024){
            df.format(totalSize / 1024) + "MB"
        }else{
            df.format(totalSize) + "KB"
        }
        mDataBinding.tvCacheSize.text = strKB
        mDataBinding.tvFileSize.text = FileSizeUtils.format(ApiConfig.cachePath())
        mDataBinding.tvClearCache.singleDebouncingClick {
            FragmentHelper.showLoading(this@ClearCacheFragment)
            lifecycleScope.launch {
                // The deletions run on the IO dispatcher, off the main thread, and the coroutine
                // belongs to the fragment's lifecycleScope.
                withContext(Dispatchers.IO) {
                    //文件清理
                    FileUtils.delete(File(mActivity.cacheDir.path))
                    FileUtils.delete(File(mActivity.getDir(Constants.APP_DIR_NAME, 0).path + "/printTask"))
                    FileUtils.delete(File(mActivity.getDir("webview", 0).path))


                }
            }
            FragmentHelper.dismissLoading(this@ClearCacheFragment)

            ToastUtils.showToast("清理完成", mActivity)
            mDataBinding.tvCacheSize.text = "0KB"
        }
        mDataBinding.tvClearFile.singleDebouncingClick {
            // The dialog is bound to the fragment as its lifecycle owner, can be cancelled by back
            // or by an outside touch, and uses 8dp corners.
            MaterialDialog(mActivity).apply {
                customView(R.layout.dialog_simple, noVerticalPadding = true)
                lifecycleOwner(this@ClearCacheFragment)
                cancelable(true)
                cancelOnTouchOutside(true)
                cornerRadius(8f)
            }.run {
                    // The shared dialog_simple layout is filled in here: the confirm and cancel
                    // labels, the title and the warning text.
                    val contentView = getCustomView()
                    contentView?.let {
                        it.findViewById<TextView>(R.id.tv_confirm).apply {
                            text = "继续清理"
                            setTextColor(ContextCompat.getColor(mActivity, R.color.deep_blue))
                            singleDebouncingClick {
                                FragmentHelper.showLoading(this@ClearCacheFragment)
                                lifecycleScope.launch {
                                    withContext(Dispatchers.IO) {
                                        // This button deletes only the ApiConfig.cachePath()
                                        // folder and leaves the three directories of the other
                                        // button alone.
                                        FileUtils.delete(File(ApiConfig.cachePath()))
                                    }
                                }
                                FragmentHelper.dismissLoading(this@ClearCacheFragment)
                                ToastUtils.showToast("清理完成", mActivity)
                                mDataBinding.tvFileSize.text = "0B"
                                // this@run is the MaterialDialog, so the dialog closes after its
                                // label and toast are updated.
                                this@run.dismiss()
                            }
                        }
                        it.findViewById<TextView>(R.id.tv_cancel).apply {
                            text = getString(R.string.cancel)
                            singleDebouncingClick {
                                this@run.dismiss()
                            }
                        }
                        it.findViewById<TextView>(R.id.tv_title).apply {
                            visibility = View.VISIBLE
                            text = "操作提醒"
                        }
                        it.findViewById<TextView>(R.id.tv_content).text =
                            "清理后将删除本地文件（图片、文件），以释放更多的储存空间，是否继续清理？"
                    }

                    // show() is called only after every view in the custom layout has been set up.
                    show()
                }
        }

    }

    override fun onDestroyView() {
        // The ImmersionBar state tied to this fragment is released before the base class tears
        // down the view.
        ImmersionBar.destroy(this@ClearCacheFragment)
        super.onDestroyView()
    }

}
