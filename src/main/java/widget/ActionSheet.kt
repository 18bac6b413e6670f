package widget

import android.content.Context

/** The bottom choice sheet (see actionsheet.ActionSheet) with its colours named [Style]. */
class ActionSheet(context: Context) : actionsheet.ActionSheet(context) {
    object Style {
        @JvmField val Black: actionsheet.ActionSheet.ItemColor = actionsheet.ActionSheet.ItemColor.Black
        @JvmField val Blue: actionsheet.ActionSheet.ItemColor = actionsheet.ActionSheet.ItemColor.Blue
        @JvmField val Red: actionsheet.ActionSheet.ItemColor = actionsheet.ActionSheet.ItemColor.Red
    }
}
