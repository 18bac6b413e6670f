package com.valvotra.app.smartoffice.ui.fragment.device

import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections

/**
 * Navigation actions of BindSuccessFragment: every one is a global action of the main graph.
 */
class BindSuccessFragmentDirections {
    companion object {
        fun actionBindSuccessFragmentToEditNameFragment(maxLength: Int = 20, text: String = "", hint: String = "", title: String = ""): NavDirections =
            NavigationDirections.actionToEditNameFragment(maxLength, text, hint, title)
    }
}
