/*
 * Shows one device, chosen by the model and serial passed as navigation arguments, and lets the
 * user copy its serial, rename it, open its config screen or delete it. loadData asks
 * DeviceInfoViewModel for the device, and observeData draws each deviceDetail emission into the
 * binding. A rename comes back from the text-input screen through a fragment result and is sent
 * with bindDevice; a successful bind publishes a result of its own for the previous screen. Delete
 * asks for confirmation, calls unbindDevice and, on success, calls AppSession.logout() and
 * restarts MainActivity.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import storage.AppSession
import b8.storedValue
import coil.load
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentDeviceInfoBinding
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.tools.EditNameFragment
import com.valvotra.app.smartoffice.viewmodel.DeviceInfoViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import y6.clickDebounce
import y6.navigate
import y6.navigateUp
import y6.setupTitle
import y6.setupToolbar
import y6.showToast

class DeviceInfoFragment : BaseFragment<DeviceInfoViewModel, FragmentDeviceInfoBinding>() {

    private val viewModel: DeviceInfoViewModel by viewModel()

    /**
     * Both values come from the storedValue delegate and default to an empty string: orgId goes
     * into the bind and unbind maps, and userId goes into loadDevice.
     */
    private val orgId: String by storedValue("")
    private val userId: String by storedValue("")

    private val args: DeviceInfoFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fragment_device_info

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.layoutToolbar.toolbar.apply {
            setupToolbar(this)
            setupTitle(context.getString(R.string.device_info), mDataBinding.layoutToolbar.tvTitle) {
                navigateUp()
            }
        }

        // Copies whatever tvDeviceSn shows at click time, trimmed. That text is filled in by the
        // deviceDetail observer.
        mDataBinding.layoutDeviceSn.clickDebounce(500) {
            val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(getString(R.string.device_sn), mDataBinding.tvDeviceSn.text.toString().trim())
            cmb.setPrimaryClip(clipData)
            showToast(getString(R.string.copy_sn_success), mActivity)
        }

        mDataBinding.layoutDeviceName.clickDebounce(500) {
            // The edited name does not come back here. It arrives through the EditNameFragment
            // result listener registered below.
            navigate(DeviceInfoFragmentDirections.actionToTextInput(
                20,
                mDataBinding.tvDeviceName.text.toString(),
                "",
                getString(R.string.edit_device_name)
            ))
        }

        mDataBinding.layoutDeviceStatus.clickDebounce(500) {
            // The row is only visible when connectType is "0", so only those devices can reach
            // this navigation.
            navigate(DeviceInfoFragmentDirections.actionToDeviceConfigFragment(args.model, args.sn, false, false))
        }

        // The key is EditNameFragment's simple class name, so it must match the key that screen
        // uses when it sets its result. A missing "key_edit_name" is ignored. Otherwise the label
        // changes at once, before bindDevice reports back.
        setFragmentResultListener(EditNameFragment::class.java.simpleName) { _, result ->
            result.getString("key_edit_name")?.let {
                mDataBinding.tvDeviceName.text = it
                viewModel.bindDevice(hashMapOf(
                    "device_name" to it,
                    "device_sn" to args.sn,
                    "org_id" to orgId
                ))
            }
        }

        mDataBinding.btnDelete.clickDebounce(500) {
            MaterialDialog(mActivity).also { dialog ->
                dialog.customView(R.layout.dialog_simple, null, false, true)
                // Tying the dialog to this fragment's lifecycle lets it be dismissed with the view
                // instead of outliving it.
                dialog.lifecycleOwner(this@DeviceInfoFragment)
                dialog.cancelable(true)
                dialog.cancelOnTouchOutside(true)
                dialog.cornerRadius(8f)
                dialog.getCustomView()?.apply {
                    findViewById<TextView>(R.id.tv_confirm).also {
                        it.text = getString(R.string.delete)
                        it.setTextColor(ContextCompat.getColor(mActivity, R.color.deep_red))
                        it.clickDebounce(500) {
                            // The dialog closes right after the request is sent. Success is
                            // handled only in the unbindResult observer.
                            viewModel.unbindDevice(hashMapOf(
                                "device_sn" to args.sn,
                                "org_id" to orgId
                            ))
                            dialog.dismiss()
                        }
                    }

                    findViewById<TextView>(R.id.tv_cancel).also {
                        it.text = getString(R.string.cancel)
                        it.clickDebounce(500) {
                            dialog.dismiss()
                        }
                    }

                    findViewById<TextView>(R.id.tv_content).text = getString(R.string.delete_device_warning)
                }
            }.show()
        }
    }

    override fun observeData() {
        viewModel.deviceDetail.observe(this) {
            // The default device drawable shows while loading and when the icon URL fails.
            mDataBinding.ivDeviceIcon.load(it.product.icon) {
                placeholder(R.drawable.ic_default_device)
                error(R.drawable.ic_default_device)
            }
            // When bindInfo is null, the name shown stays as it was, for example a name the user
            // just typed.
            it.bindInfo?.let { bindInfo ->
                mDataBinding.tvDeviceName.text = bindInfo.deviceName
            }
            mDataBinding.tvDeviceSn.text = it.sn
            // A connectType of "0" shows the status row and its divider. Any other value,
            // including an empty one, hides both.
            if (it.product.connectType == "0") {
                mDataBinding.layoutDeviceStatus.visibility = View.VISIBLE
                mDataBinding.divider.visibility = View.VISIBLE
            } else {
                mDataBinding.layoutDeviceStatus.visibility = View.GONE
                mDataBinding.divider.visibility = View.GONE
            }
            // isOnline only sets the label and icon. It does not affect whether the row is
            // visible.
            if (it.isOnline) {
                mDataBinding.tvDeviceStatus.text = getString(R.string.online)
                mDataBinding.ivDeviceStatus.setImageResource(R.drawable.ic_green_check)
            } else {
                mDataBinding.tvDeviceStatus.text = getString(R.string.offline)
                mDataBinding.ivDeviceStatus.setImageResource(R.drawable.ic_offline)
            }
        }

        viewModel.bindResult.observe(this) {
            // A false result is ignored, and no failure message is shown here.
            if (it) {
                showToast(getString(R.string.update_success), mActivity)
                // Both flags are always true and are published under this fragment's simple class
                // name for whichever screen listens for it.
                setFragmentResult(DeviceInfoFragment::class.java.simpleName, Bundle().apply {
                    putBoolean("key_is_need_back_update", true)
                    putBoolean("key_is_need_update", true)
                })
            }
        }

        viewModel.unbindResult.observe(this) {
            if (it) {
                showToast(getString(R.string.unbind_success), mActivity)
                // The order is navigateUp, then logout, then a new MainActivity, then finish of
                // the current activity. As a result, the user lands on a fresh main screen rather
                // than the back stack.
                navigateUp()
                AppSession.logout()
                startActivity(Intent(mActivity, MainActivity::class.java))
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                mActivity.finish()
            }
        }
    }

    override fun loadData() {
        // The model and serial come straight from the navigation arguments. The result reaches the
        // UI only through the deviceDetail observer.
        viewModel.loadDevice(userId, args.model, args.sn)
    }

    /**
     * Returns the same Koin-provided instance as the viewModel field, so the base class and this
     * fragment share one view model.
     */
    override fun createViewModel(): DeviceInfoViewModel = viewModel

}
