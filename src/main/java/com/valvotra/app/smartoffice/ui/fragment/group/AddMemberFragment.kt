/*
 * Shows the entry screen for adding people, with options to add by phone, import contacts, invite
 * by QR code and open an import help page. initView sets the toolbar title and the batch section
 * from orgType. It then binds a ClickHandler whose methods the layout calls. Each method navigates
 * to a fixed action, except the contacts option, which asks for READ_CONTACTS first.
 */
package com.valvotra.app.smartoffice.ui.fragment.group

import android.os.Bundle
import android.view.View
import com.valvotra.app.mvvm_core.base.fragment.BaseDbFragment
import com.valvotra.app.smartoffice.NavigationDirections
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.databinding.FragmentAddMemberBinding
import com.valvotra.app.smartoffice.ext.requestPermission
import com.valvotra.app.smartoffice.ext.showMessage
import com.gyf.immersionbar.ImmersionBar
import delegate.stateOf
import helper.initTitle
import helper.initToolbar
import helper.navigateBack
import helper.navigateTo
import helper.navigateToDirections

class AddMemberFragment : BaseDbFragment<FragmentAddMemberBinding>() {
  override fun layoutId(): Int = R.layout.fragment_add_member

  override fun initData() {
  }

  /**
   * initView reads this, so it must be set before the view is built; at the default 0 the screen
   * uses the group-member title and shows the batch section.
   */
  var orgType: Int by stateOf(0)

  override fun initView(savedInstanceState: Bundle?) {
    val mToolbar = mDataBinding.layoutToolbar.toolbar

    initToolbar(mToolbar)

    // The toolbar's back control pops this fragment.
    mToolbar.initTitle(if (orgType == 0) getString(R.string.add_group_member) else getString(R.string.add_member), mDataBinding.layoutToolbar.back) {
      navigateBack()
    }

    mDataBinding.listener = ClickHandler()

    // Any non-zero type hides the batch section and relabels the QR-code row with a fixed string
    // in place of the layout's text.
    if (orgType == 0) {
      mDataBinding.layoutBatch.visibility = View.VISIBLE
    } else {
      mDataBinding.layoutBatch.visibility = View.GONE
      mDataBinding.tvQrcode.text = "组织二维码邀请"
    }
  }

  override fun onDestroyView() {
    // Releases the ImmersionBar bound to this fragment before the base class tears down the view.
    ImmersionBar.destroy(this)
    super.onDestroyView()
  }

  /**
   * Inner, so its methods can reach the fragment's navigation helpers and resources.
   */
  inner class ClickHandler {
    fun navigateToAddByPhone() {
      navigateTo(R.id.action_addMemberFragment_to_addMemberByPhoneFragment)
    }

    fun navigateToImportHelp() {
      // Only url is given, so model, sn and deviceName keep their empty defaults.
      navigateToDirections(
        NavigationDirections.actionToWebViewFragment(
          url = "https://docs.example/app2.0/helpcenter/import.html"
        )
      )
    }

    fun requestContactPermission() {
      // Passes a title, body text and image for the permission prompt; the first callback opens
      // the local contact list and the second shows the guide message.
      this@AddMemberFragment.requestPermission(
        getString(R.string.permission_contact_title),
        getString(R.string.permission_contact_content),
        R.mipmap.img_contact,
        {
          navigateTo(R.id.action_addMemberFragment_to_localContactFragment)
        },
        {
          showMessage(getString(R.string.permission_contact_guide))
        },
        "android.permission.READ_CONTACTS")
    }

    fun navigateToQrCode() {
      navigateTo(R.id.action_addMemberFragment_to_groupInviteQrCodeFragment)
    }
  }
}
