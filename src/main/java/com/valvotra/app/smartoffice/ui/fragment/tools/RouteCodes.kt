package com.valvotra.app.smartoffice.ui.fragment.tools

import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections

/** The next step of the SMS-code screen: choosing members (at most [limit]) in the member picker. */
object RouteCodes {

    fun actionNext(limit: Int): NavDirections = NavigationDirections.actionToSelectMemberFragment(limit)
}
