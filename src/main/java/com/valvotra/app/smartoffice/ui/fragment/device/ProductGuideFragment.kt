/*
 * Guides the user through adding a device of one product model. On load it fetches the product
 * detail for the model given in the navigation arguments and renders its discoveryTips HTML in a
 * web view. Tapping the scan area asks for camera permission, launches ScannerActivity, and sends
 * the returned code to the view model, whose scanResult is checked for a device code carrying a
 * serial and a model. A valid scan stores productSn and productModel and loads the device detail,
 * either at once or after a confirm dialog, and the deviceDetail observer then navigates using
 * those stored fields. Any invalid scan shows the error group in place of the web view.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.QrCodeActionType
import com.valvotra.app.smartoffice.databinding.FragmentProductGuideBinding
import com.valvotra.app.smartoffice.ext.requestPermissionRequest
import com.valvotra.app.smartoffice.ext.showPermissionGuide
import com.valvotra.app.smartoffice.ui.activity.ScannerActivity
import com.valvotra.app.smartoffice.viewmodel.ProductDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.quick.qt.analytics.QtTrackAgent
import delegate.usePrefs
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.clickDelay
import utils.navigateBack
import utils.navigateTo
import utils.setupToolbar
import utils.showToast

class ProductGuideFragment :
    BaseFragment<ProductDetailViewModel, FragmentProductGuideBinding>() {

    private val detailViewModel: ProductDetailViewModel by viewModel()
    private val userId: String by usePrefs("")
    private val navArgs: ProductGuideFragmentArgs by navArgs()

    private var productSn: String = ""
    private var productModel: String = ""

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires; each result, including a cancelled scan, is passed on to
     * handleScanResult.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleScanResult(result)
    }

    /**
     * Only a non-blank "scan_result" extra is sent to loadScanResult as the "code" parameter. A
     * returned intent with a blank or missing extra shows the scan-failure toast, and a null
     * intent does nothing.
     */
    private fun handleScanResult(result: ActivityResult) {
        result.data?.let {
            if (!it.getStringExtra("scan_result").isNullOrBlank()) {
                val code = it.getStringExtra("scan_result")!!
                val params = hashMapOf("code" to code)
                detailViewModel.loadScanResult(params)
            } else {
                getString(R.string.scan_code_fail).showToast(mActivity)
            }
        }
    }

    /**
     * Gives the base class the same Koin-provided instance this fragment observes, so both work on
     * one view model.
     */
    override fun createViewModel(): ProductDetailViewModel {
        return detailViewModel
    }

    override fun observeData() {

        // The tips arrive as an HTML string and are rendered directly instead of being fetched by
        // URL.
        detailViewModel.productDetail.observe(this) {
            mDataBinding.webView.loadDataWithBaseURL(null, it.discoveryTips, "text/html", "UTF-8", null)
        }

        // Relies on productModel and productSn having been set by the scanResult observer before
        // loadDeviceDetail was called. A non-null bindInfo routes to the bound screen, and
        // otherwise the add screen opens with the device's online state and a true flag.
        detailViewModel.deviceDetail.observe(this) {
            if (it.bindInfo != null) {
                navigateTo(
                    ProductGuideFragmentDirections.actionToDeviceBound(
                        productModel,
                        productSn
                    )
                )
            } else {
                navigateTo(
                    ProductGuideFragmentDirections.actionToDeviceAdd(
                        productModel,
                        productSn,
                        it.isOnline, true
                    )
                )
            }
        }

        detailViewModel.scanResult.observe(this) {

            // Only codes whose type equals the DEVICE action go on. Every other type is logged as
            // errorCode 2 and shows the error group.
            if (it.codeType == QrCodeActionType.DEVICE.action) {
                //设备扫码
                val sn = it.codeParam["device_sn"] as String?
                val model = it.codeParam["model"] as String?
                if (!sn.isNullOrBlank() && !model.isNullOrBlank()) {
                    // These are stored before any request so that the deviceDetail observer
                    // navigates with this scan's serial and model.
                    productSn = sn
                    productModel = model
                    mDataBinding.groupError.visibility = View.GONE
                    mDataBinding.webView.visibility = View.VISIBLE
                    // A scanned model equal to the navigation argument loads the device detail at
                    // once. A different model first asks the user through a dialog, and the load
                    // happens only if they confirm.
                    if (navArgs.model == model) {
                        detailViewModel.loadDeviceDetail(userId, model, sn)
                    } else {
                        // The dialog is tied to this fragment's lifecycle and can be dismissed by
                        // back or by an outside touch. Either way it closes like cancel, without
                        // loading, and leaves the stored serial and model in place.
                        val builder = MaterialDialog(mActivity)
                        builder.customView(R.layout.dialog_simple, noVerticalPadding = true)
                            .lifecycleOwner(this)
                            .cancelable(true)
                            .cancelOnTouchOutside(true)
                            .cornerRadius(8f) //设置圆角
                            .let { dialog ->
                                builder.getCustomView()?.apply {
                                    this.findViewById<TextView>(R.id.tv_title).apply {
                                        this.visibility = View.VISIBLE
                                        this.text = "提醒"
                                    }

                                    this.findViewById<TextView>(R.id.tv_content).apply {
                                        this.text =
                                            "你扫描的设备是：" + model + ",是否继续添加？"
                                    }

                                    this.findViewById<TextView>(R.id.tv_confirm).apply {
                                        this.text = getString(R.string.add)
                                        this.setTextColor(
                                            ContextCompat.getColor(
                                                mActivity,
                                                R.color.deep_blue
                                            )
                                        )
                                        // Confirming records an errorCode 3 event with the serial,
                                        // loads the device detail for the scanned model, and then
                                        // closes the dialog.
                                        this.clickDelay {
                                            QtTrackAgent.onEventObject(
                                                mActivity,
                                                "app-lc-device-regerror",
                                                mapOf("errorCode" to 3, "sn" to sn)
                                            )
                                            detailViewModel.loadDeviceDetail(userId, model, sn)
                                            dialog.dismiss()
                                        }
                                    }

                                    this.findViewById<TextView>(R.id.tv_cancel).apply {
                                        this.text = getString(R.string.cancel)
                                        this.clickDelay {
                                            dialog.dismiss() // 关闭对话框
                                        }
                                    }
                                }
                                dialog.show()
                            }
                    }
                } else {
                    // Reached when a device code lacks a serial or a model.
                    QtTrackAgent.onEventObject(
                        mActivity,
                        "app-lc-device-regerror",
                        mapOf("errorCode" to 2)
                    )
                    // The error group and the web view are toggled as a pair, and a later valid
                    // scan reverses this on the branch above.
                    mDataBinding.groupError.visibility = View.VISIBLE
                    mDataBinding.webView.visibility = View.GONE
                }
            } else {
                //不是设备二维码类型返回失败
                QtTrackAgent.onEventObject(
                    mActivity,
                    "app-lc-device-regerror",
                    mapOf("errorCode" to 2)
                )
                mDataBinding.groupError.visibility = View.VISIBLE
                mDataBinding.webView.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.toolbar.apply {
            setupToolbar {
                navigateBack()
            }
        }
        // Color 0 is fully transparent, and the background drawable's alpha is also zeroed so the
        // page behind shows through the HTML.
        mDataBinding.webView.apply {
            //背景设置为透明的
            this.setBackgroundColor(0)
            this.background.alpha = 0
        }
        // The scanner is launched only from the granted callback. A denial shows the permission
        // guide text instead of opening the scanner.
        mDataBinding.layoutScan.clickDelay {
            requestPermissionRequest(getString(R.string.permission_scan_title),
                getString(R.string.permission_scan_content),
                R.mipmap.img_camera,
                {
                    scanLauncher.launch(Intent(mActivity, ScannerActivity::class.java))
                },
                {
                    showPermissionGuide(getString(R.string.permission_scan_guide))
                },
                Manifest.permission.CAMERA
            )
        }
    }

    override fun loadData() {
        // Uses the model from the navigation arguments, not a scanned one, so the guide always
        // describes the product the user came to add.
        detailViewModel.loadProductDetail(navArgs.model)
    }

    /**
     * Restores a dark-font status bar and a white navigation bar before the base class tears the
     * view down.
     */
    override fun onDestroyView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            init()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so returning from ScannerActivity brings back the white
        // status bar. With fitsSystemWindows off, titleBar keeps the toolbar clear of the status
        // bar.
        ImmersionBar.with(this, true).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mDataBinding.toolbar)
            init()
        }
    }
}
