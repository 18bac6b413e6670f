/*
 * Shows the signed-in user's profile page and routes its entries to other screens. Each resume
 * refetches user info by userId, and the observer set up in observeData copies the result into the
 * views and the state-backed fields. The group-list count comes from a MainViewModel scoped to the
 * parent fragment, so this fragment must sit inside one.
 */
package com.valvotra.app.smartoffice.ui.fragment.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.base.BaseFragment
import com.valvotra.app.smartoffice.databinding.FragmentMineBinding
import com.valvotra.app.smartoffice.ui.fragment.MainFragmentDirections
import com.valvotra.app.smartoffice.viewmodel.MainViewModel
import com.valvotra.app.smartoffice.viewmodel.MineViewModel
import com.gyf.immersionbar.ImmersionBar
import config.ApiConfig
import delegate.state
import extension.click
import extension.loadImage
import extension.navigate
import org.koin.androidx.viewmodel.ext.android.viewModel

/***
 *    备注：我
 * */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

  private val phone: String by state("")
  private val userId: String by state("")
  /**
   * Written on each user-info update; avatar and area keep their previous value when the response
   * has null for them.
   */
  private var userName: String by state("")
  var userAvatar by state("")
  var userBirthday by state("")
  var userSex by state(0)
  var userArea by state("")

  val mineViewModel: MineViewModel by viewModel()
  /**
   * Shares the parent fragment's instance, so deviceCount is the parent's value;
   * requireParentFragment throws if there is no parent.
   */
  private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })

  override fun createViewModel(): MineViewModel = mineViewModel

  override fun getLayoutId(): Int = R.layout.fragment_mine

  override fun observeData() {
    mineViewModel.getUserInfo().observe(this) {
      // A null or blank URL skips loading and leaves whatever image the view already shows.
      if (!it.avatarUrl.isNullOrBlank()) {
        mDataBinding.ivAvatar.loadImage(it.avatarUrl!!)
      }
      userName = it.name
      it.avatarUrl?.let { userAvatar = it }
      userBirthday = it.birthday
      it.regionName?.let { userArea = it }
      userSex = it.gender

      mDataBinding.tvName.text = it.name
    }

  }

  override fun initView(savedInstanceState: Bundle?) {
    mDataBinding.tvPhone.text = phone

    mDataBinding.tvMyGroup.click {
      // The invitation count (the home page's inviteCount) is read when clicked, not when the view is created.
      navigate(MainFragmentDirections.toMyGroupList(mainViewModel.deviceCount.value))
    }

    // Avatar, name and phone all open the same profile screen.
    mDataBinding.ivAvatar.click {
      navigate(action = R.id.action_mainFragment_to_mineInfoFragment)
    }

    mDataBinding.tvName.click {
      navigate(action = R.id.action_mainFragment_to_mineInfoFragment)
    }

    mDataBinding.tvPhone.click {
      navigate(action = R.id.action_mainFragment_to_mineInfoFragment)
    }

    mDataBinding.tvSetting.click {
      navigate(action = R.id.action_mainFragment_to_settingFragment)
    }

    mDataBinding.tvMyOrder.click {
      navigate(MainFragmentDirections.toWebView("https://store.example/account/orders"))
    }

    mDataBinding.tvDeviceMaterial.click {
      navigate(MainFragmentDirections.toWebView("https://print.example/cloudprint/app/shop/index.html#/shopt1"))
    }

    mDataBinding.tvSuggestion.click {
      // The phone value is appended unchanged as the username query value, e.g. phone 123 ends the
      // URL with eplus/docs?username=123.
      navigate(MainFragmentDirections.toWebView(ApiConfig.instance.about() + "eplus/docs?username=" + phone))
    }

  }

  override fun loadData() {

  }

  override fun onResume() {
    super.onResume()
    // Refetching on every resume shows edits made on the profile screen once the user comes back.
    mineViewModel.fetchUserInfo(userId)
    // Restyled on each resume: white status bar, dark icons, content not fitted to system windows.
    ImmersionBar.with(this, true).apply {
      statusBarColor(R.color.white)
      statusBarDarkFont(true)
      fitsSystemWindows(false)
      init()
    }
  }



}
