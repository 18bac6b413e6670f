/*
 * Builds the navigation action from the bind-phone screen to
 * `action_bindPhoneFragment_to_syncWechatInfoFragment`. It packs `wechatCode` into the bundle
 * under the key `BindPhoneFragmentArgs.fromBundle` reads.
 */
package com.valvotra.app.smartoffice.ui.fragment.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.R

class BindPhoneFragmentDirections {
  data class ActionBindPhoneFragmentToSyncWechatInfoFragment(
    val wechatCode: String = "0"
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_bindPhoneFragment_to_syncWechatInfoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("wechatCode", this.wechatCode)
      return result
    }
  }

  companion object {
    /**
     * Calling this with no argument sends "0", the same value `fromBundle` falls back to when the
     * key is absent.
     */
    fun toSyncWechatInfo(wechatCode: String = "0"): NavDirections =
        ActionBindPhoneFragmentToSyncWechatInfoFragment(wechatCode)
  }
}
