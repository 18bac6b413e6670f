package com.valvotra.app.smartoffice.ui.fragment.group

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.data.bean.DepartmentInfo
import com.valvotra.app.smartoffice.databinding.FragmentGroupInviteQrCodeBinding
import com.valvotra.app.smartoffice.ext.dp2px
import com.valvotra.app.smartoffice.ext.requestPermissionsIfGranted
import com.valvotra.app.smartoffice.ext.showMessage
import com.valvotra.app.smartoffice.ui.fragment.group.select.SelectDepartmentFragment
import com.valvotra.app.smartoffice.viewmodel.GroupInviteQrCodeViewModel
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import util.ToastUtils
import common.clickWithTrigger
import common.initTitle
import common.initToolbar
import common.navigateTo
import common.popBack
import delegate.intDelegate
import delegate.stringDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.DateFormatter
import utils.PathBitmapLoader
import p5.StorageUtils
import widget.ActionSheet

/**
 * Shows an invitation QR code for an organisation or one of its departments. The user can pick the
 * department and the validity period, and each change asks the view model for a new code. The
 * code's content can be shared to a WeChat chat, or a snapshot of the save layout can be written
 * to storage.
 */
class GroupInviteQrCodeFragment : BaseFragment<GroupInviteQrCodeViewModel, FragmentGroupInviteQrCodeBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_group_invite_qr_code
    }

    /**
     * Supplies the Koin-provided view model declared below to BaseFragment, so the base class and
     * this fragment work with the same instance.
     */
    override fun createViewModel() = viewModel

    private val viewModel: GroupInviteQrCodeViewModel by viewModel()

    /**
     * The WeChat API handle is built on first use with the hosting activity. onDestroy detaches
     * it, and if it was never used, that call creates it first, because lazy initialises on first
     * access.
     */
    private val mWxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID")
    }

    /**
     * Read through stringDelegate with an empty-string default. It goes into every request as
     * org_id.
     */
    private val orgId: String by stringDelegate("")

    /**
     * Sent as admin_id in every QR code request.
     */
    private val userId: String by stringDelegate("")

    /**
     * Used in three places: the request's org_name, both organisation labels, and the name of the
     * saved image file.
     */
    private var orgName: String by stringDelegate("")

    /**
     * A value of 0 shows the department row on both layouts. Any other value hides that row and
     * switches the toolbar title and hint to organisation wording.
     */
    private var orgType: Int by intDelegate(0)

    /**
     * 二维码内容
     */
    private var qrCode: String? = null

    //二维码参数
    private var validDay = 3

    /**
     * "0" together with deptName "全公司" means the whole company. Both are reset by the "全公司" sheet
     * item and replaced when a department comes back from SelectDepartmentFragment.
     */
    private var deptId = "0"

    /**
     * Shown in the department labels and used in the saved file name. It is changed only together
     * with deptId.
     */
    private var deptName = "全公司"

    /**
     * 请求二维码数据
     */
    private fun requestQrCode(isRefresh: Boolean = false) {
        // The refresh flag separates an explicit regeneration from a plain fetch. The refresh
        // button and validity changes send true, while the first load and department changes send
        // false. For example, the first load sends refresh=false, dept_id="0" and valid_day=3.
        val params = hashMapOf<String, Any>("refresh" to isRefresh, "dept_id" to deptId, "org_id" to orgId)
        params.apply {
            put("admin_id", userId)
            put("org_name", orgName)
            put("valid_day", validDay)
        }
        // Nothing is returned here. The new code arrives asynchronously through observeQrCode,
        // which observeData renders.
        viewModel.fetchQrCode(params)
    }

    /**
     * 保存二维码图片到相册
     */
    private fun saveQrCode() {
        // Runs in lifecycleScope, so the work is cancelled when the fragment's lifecycle is
        // destroyed. The toast after withContext runs back on the main dispatcher, and only once
        // the IO block has finished.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The bitmap takes clSaveContent's current laid-out size. If the layout has a zero
                // width or height, createBitmap throws IllegalArgumentException.
                val bitmap = Bitmap.createBitmap(
                    mDataBinding.clSaveContent.width,
                    mDataBinding.clSaveContent.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap) //在bitmap上绘制
                mDataBinding.clSaveContent.draw(canvas) //绘制到bitmap上
                // The file name joins the organisation and department names. For example, orgName
                // "A" with deptName "全公司" gives "激活码-A-全公司.png".
                StorageUtils.saveBitmap(
                    mActivity,
                    bitmap,
                    "激活码-${orgName}-$deptName.png"
                )
            }
            // Shown whenever the IO block returns without throwing. The result of saveBitmap is
            // not checked here.
            ToastUtils.show("保存成功", mActivity)
        }
    }

    override fun observeData() {
        // Each emission renders one code. It builds a 160dp square bitmap with a transparent
        // background from the content, keeps the content in qrCode for sharing, and fills both the
        // visible card and the save layout.
        viewModel.observeQrCode.observe(this) {
            val qrCodeOptions = HmsBuildBitmapOption.Creator().setBitmapBackgroundColor(Color.TRANSPARENT).create()
            val qrCodeBitmap = ScanUtil.buildBitmap(it.qrCode, HmsScanBase.QRCODE_SCAN_TYPE, mActivity.dp2px(160), mActivity.dp2px(160), qrCodeOptions)
            // Sharing reads this field, so the share button does nothing until the first code has
            // arrived.
            qrCode=it.qrCode
            mDataBinding.ivQrCode.setImageBitmap(qrCodeBitmap)
            mDataBinding.ivSaveQrCode.setImageBitmap(qrCodeBitmap)
            // A validDay of -1 means permanent, matching the -1 sent by the "永久有效" option. Any
            // other value is shown as days; for example, 30 becomes "有效期：30天".
            if (it.validDay != -1) {
                mDataBinding.tvValidDay.text = "有效期：${it.validDay}天"
                mDataBinding.tvSaveValidDay.text = "有效期：${it.validDay}天"
            } else {
                mDataBinding.tvValidDay.text = "有效期：永久有效"
                mDataBinding.tvSaveValidDay.text = "有效期：永久有效"
            }
            // createTime is parsed with toLong, so a non-numeric value throws
            // NumberFormatException. The same formatted text is written to both layouts.
            mDataBinding.tvCreateTime.text = "生成时间：${DateFormatter.format(it.createTime.toLong(), DateFormatter.dateTimePattern())}"
            mDataBinding.tvSaveCreateTime.text = "生成时间：${DateFormatter.format(it.createTime.toLong(), DateFormatter.dateTimePattern())}"
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        /*-----------------------------初始化-------------------------*/
        val toolbar = mDataBinding.includeToolbar.toolbar
        initToolbar(toolbar)
        // The title's back action pops this fragment off the navigation stack.
        toolbar.initTitle(getString(R.string.qrcode_invite), mDataBinding.includeToolbar.tvTitle) { popBack() }
        // The visible card shows the organisation name in quotes, while the save layout shows it
        // without them.
        mDataBinding.tvOrgName.text = "“$orgName”"
        mDataBinding.tvSaveOrgName.text = orgName
        // orgType 0 keeps the department selector. Other types hide it and retitle the screen as
        // an organisation invite.
        if (orgType == 0) {
            mDataBinding.llDept.visibility = View.VISIBLE
            mDataBinding.tvSaveDept.visibility = View.VISIBLE
        } else {
            mDataBinding.llDept.visibility = View.GONE
            mDataBinding.tvSaveDept.visibility = View.GONE
            mDataBinding.includeToolbar.tvTitle.text = "组织二维码邀请"
            mDataBinding.tvHint.text = "云助手App扫描二维码，可直接加入组织"
        }
        /*------------------------view点击事件-------------------*/
        mDataBinding.tvRefresh.clickWithTrigger() {
            // Regenerates with refresh=true while keeping the current department and validity.
            requestQrCode(true)
        }
        mDataBinding.clShare.clickWithTrigger {
            // A null or blank qrCode skips sharing entirely. Otherwise the content is sent as the
            // page URL of a WeChat webpage message.
            if (qrCode.isNullOrBlank()) { } else {
                val webpage = WXWebpageObject().apply { webpageUrl = qrCode!! }
                val message = WXMediaMessage(webpage).apply {
                    title = "邀请加入组织"
                    description = "我们在用云助手，加入组织体验智能设备"
                    val thumbBmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                    // The launcher icon is converted to bytes with PathBitmapLoader to serve as
                    // the message thumbnail.
                    thumbData = PathBitmapLoader.toByteArray(thumbBmp)
                }
                val req = SendMessageToWX.Req()
                req.message = message
                req.transaction = "webpage"
                // WXSceneSession sends the message to a chat session rather than another scene.
                req.scene = SendMessageToWX.Req.WXSceneSession
                mWxApi.sendReq(req)
            }
        }
        mDataBinding.tvSelectDept.clickWithTrigger {
            ActionSheet(mActivity)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("选择指定部门", ActionSheet.Style.Black) {
                    /*---------------------设置回传参数的监听--------------------*/
                    navigateTo(R.id.action_global_selectDeptFragment)

                    // The listener is registered right after navigating, keyed by
                    // SelectDepartmentFragment's simple class name. The picker must post its
                    // result under that key, with a DepartmentInfo stored under "key_select_dept".
                    setFragmentResultListener(SelectDepartmentFragment::class.java.simpleName) { requestKey: String, bundle: Bundle ->
                        val dept = bundle.getParcelable<DepartmentInfo>("key_select_dept")
                        if (dept != null) {
                            deptId = dept.departmentId
                            deptName = dept.name
                            mDataBinding.tvDept.text = "员工加入：${dept.name}"
                            mDataBinding.tvSaveDept.text = "员工加入：${dept.name}"
                            // A department change fetches with refresh=false, keeping the current
                            // validDay.
                            requestQrCode()
                        } else {
                            // If the result carries no department, the previous deptId and
                            // deptName stay in place.
                            ToastUtils.show("请选择部门", mActivity)
                        }
                    }
                }
                .addSheetItem("全公司", ActionSheet.Style.Black) {
                    // Restores the whole-company defaults and fetches again without forcing a
                    // refresh.
                    deptId = "0"
                    deptName = "全公司"
                    mDataBinding.tvDept.text = "员工加入：${deptName}"
                    mDataBinding.tvSaveDept.text = "员工加入：${deptName}"
                    requestQrCode()
                }
                .show()
        }
        // Every validity option opens the same confirmation dialog. Only confirming changes
        // validDay and regenerates with refresh=true; cancelling or dismissing leaves the current
        // code and settings untouched.
        mDataBinding.tvSelectValidDay.clickWithTrigger {
            ActionSheet(mActivity)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("3天", ActionSheet.Style.Black) {
                    MaterialDialog(mActivity).show {
                        customView(R.layout.dialog_simple, noVerticalPadding = true)
                        // Binding the dialog to this fragment's lifecycle dismisses it when the
                        // fragment is destroyed.
                        lifecycleOwner(this@GroupInviteQrCodeFragment)
                        cancelable(true)
                        cancelOnTouchOutside(true)
                        cornerRadius(8f)
                        getCustomView()?.run {
                            findViewById<TextView>(R.id.tv_confirm).run {
                                text = getString(R.string.confirm)
                                setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                                clickWithTrigger {
                                    // Only the visible label is set here. tvSaveValidDay is
                                    // updated when the new code arrives in observeData.
                                    mDataBinding.tvValidDay.text = "有效期：3天"
                                    validDay = 3
                                    requestQrCode(true)
                                    this@show.dismiss()
                                }
                            }
                            findViewById<TextView>(R.id.tv_cancel).run {
                                text = getString(R.string.cancel)
                                clickWithTrigger {
                                    this@show.dismiss()
                                }
                            }
                            findViewById<TextView>(R.id.tv_title).run {
                                visibility = View.VISIBLE
                                text = getString(R.string.reset_qr_code)
                            }
                            findViewById<TextView>(R.id.tv_content).text = getString(R.string.selet_other_time_qr_code_warning)
                        }
                    }
                }
                .addSheetItem("30天", ActionSheet.Style.Black) {
                    MaterialDialog(mActivity).show {
                        customView(R.layout.dialog_simple, noVerticalPadding = true)
                        lifecycleOwner(this@GroupInviteQrCodeFragment)
                        cancelable(true)
                        cancelOnTouchOutside(true)
                        cornerRadius(8f)
                        getCustomView()?.run {
                            findViewById<TextView>(R.id.tv_confirm).run {
                                text = getString(R.string.confirm)
                                setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                                clickWithTrigger {
                                    mDataBinding.tvValidDay.text = "有效期：30天"
                                    // The 30-day option follows the same steps as the 3-day one,
                                    // differing only in the value and label.
                                    validDay = 30
                                    requestQrCode(true)
                                    this@show.dismiss()
                                }
                            }
                            findViewById<TextView>(R.id.tv_cancel).run {
                                text = getString(R.string.cancel)
                                clickWithTrigger {
                                    this@show.dismiss()
                                }
                            }
                            findViewById<TextView>(R.id.tv_title).run {
                                visibility = View.VISIBLE
                                text = getString(R.string.reset_qr_code)
                            }
                            findViewById<TextView>(R.id.tv_content).text = getString(R.string.selet_other_time_qr_code_warning)
                        }
                    }
                }
                .addSheetItem("永久有效", ActionSheet.Style.Black) {
                    MaterialDialog(mActivity).show {
                        customView(R.layout.dialog_simple, noVerticalPadding = true)
                        lifecycleOwner(this@GroupInviteQrCodeFragment)
                        cancelable(true)
                        cancelOnTouchOutside(true)
                        cornerRadius(8f)
                        getCustomView()?.run {
                            findViewById<TextView>(R.id.tv_confirm).run {
                                text = getString(R.string.confirm)
                                setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                                clickWithTrigger {
                                    mDataBinding.tvValidDay.text = "有效期：永久有效"
                                    // -1 is the value observeData also treats as permanent
                                    // validity.
                                    validDay = -1
                                    requestQrCode(true)
                                    this@show.dismiss()
                                }
                            }
                            findViewById<TextView>(R.id.tv_cancel).run {
                                text = getString(R.string.cancel)
                                clickWithTrigger {
                                    this@show.dismiss()
                                }
                            }
                            findViewById<TextView>(R.id.tv_title).run {
                                visibility = View.VISIBLE
                                text = getString(R.string.reset_qr_code)
                            }
                            findViewById<TextView>(R.id.tv_content).text = getString(R.string.selet_other_time_qr_code_warning)
                        }
                    }
                }
                .show()

        }
        mDataBinding.tvSave.clickWithTrigger {
            // Saving needs WRITE_EXTERNAL_STORAGE. When it is granted, the snapshot is saved;
            // otherwise the storage guidance message is shown.
            requestPermissionsIfGranted(
                getString(R.string.permission_storage_title),
                getString(R.string.permission_storage_content),
                R.mipmap.img_camera,
                {
                    saveQrCode()
                },
                {
                    showMessage(getString(R.string.permission_storage_guide))
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun initData() {
        // The first fetch uses the defaults: the whole company, a 3-day validity and
        // refresh=false.
        requestQrCode()
    }

    override fun onDestroy() {
        // The WeChat API is detached before the base class tears down the fragment.
        mWxApi.detach()
        super.onDestroy()
    }
}
