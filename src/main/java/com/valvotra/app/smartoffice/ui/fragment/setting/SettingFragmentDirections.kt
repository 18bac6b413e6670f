package com.valvotra.app.smartoffice.ui.fragment.setting

import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections

/**
 * Actions that start at the settings fragment. The web page opens through the graph's global
 * web-view action, with the page's url as its argument.
 */
class SettingFragmentDirections {
  companion object {
    fun actionSettingFragmentToWebFragment(url: String = ""): NavDirections =
      NavigationDirections.actionToWebViewFragment(url)
  }
}
