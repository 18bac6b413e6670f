package dialog

import android.content.Context

/** The bottom choice sheet (see actionsheet.ActionSheet) with its colours named [SheetItemColor]. */
class ActionSheetDialog(context: Context) : actionsheet.ActionSheet(context) {
    object SheetItemColor {
        @JvmField val Black: actionsheet.ActionSheet.ItemColor = actionsheet.ActionSheet.ItemColor.Black
        @JvmField val Blue: actionsheet.ActionSheet.ItemColor = actionsheet.ActionSheet.ItemColor.Blue
        @JvmField val Red: actionsheet.ActionSheet.ItemColor = actionsheet.ActionSheet.ItemColor.Red
    }
}

/** The bottom choice sheet (see actionsheet.ActionSheet) with its colours named [ItemStyle]. */
class ActionSheetBuilder(context: Context) : actionsheet.ActionSheet(context) {
    object ItemStyle {
        @JvmField val Black: actionsheet.ActionSheet.ItemColor = actionsheet.ActionSheet.ItemColor.Black
        @JvmField val Blue: actionsheet.ActionSheet.ItemColor = actionsheet.ActionSheet.ItemColor.Blue
        @JvmField val Red: actionsheet.ActionSheet.ItemColor = actionsheet.ActionSheet.ItemColor.Red
    }
}
