package com.valvotra.app.uikit.view.widget;

import android.app.Dialog;
import android.content.Context;

import actionsheet.ActionSheet;
import kotlin.Unit;

/**
 * The bottom choice sheet (actionsheet.ActionSheet) in the chained form of the organisation
 * screens: create(), setStyle(...), addItem(text, style, listener), show(). The listener gets the
 * item's number, counted from 1 in the order the items were added.
 */
public class ActionSheetDialog {

    /** Text colour of a choice. */
    public enum SheetStyle {
        Black(ActionSheet.ItemColor.Black),
        Blue(ActionSheet.ItemColor.Blue),
        Red(ActionSheet.ItemColor.Red);

        private final ActionSheet.ItemColor color;

        SheetStyle(ActionSheet.ItemColor color) {
            this.color = color;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    private final ActionSheet sheet;
    private SheetStyle style = SheetStyle.Black;
    private int itemCount;

    public ActionSheetDialog(Context context) {
        sheet = new ActionSheet(context);
    }

    public ActionSheetDialog create() {
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        sheet.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        sheet.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** The colour of the items added without one of their own. */
    public ActionSheetDialog setStyle(SheetStyle style) {
        this.style = style;
        return this;
    }

    public ActionSheetDialog addItem(CharSequence text, SheetStyle itemStyle, final OnItemClickListener listener) {
        final int which = ++itemCount;
        SheetStyle used = itemStyle != null ? itemStyle : style;
        sheet.addItem(text, used.color, () -> {
            if (listener != null) {
                listener.onItemClick(which);
            }
            return Unit.INSTANCE;
        });
        return this;
    }

    public Dialog show() {
        return sheet.show();
    }
}
