/*
 * Builds a bottom dialog in code, and only when show is called, from the title, items and closing
 * flags gathered by the chained setters. Each show makes a new Dialog from the current state.
 * Items are never removed, so a second show lists the same choices again. The cancel row sits in
 * its own rounded card below the choices.
 */
package actionsheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import util.ClickThrottle

/**
 * A sheet of choices that slides up from the bottom of the screen, with a "取消" (cancel) button
 * under them. Choosing an item closes the sheet and runs its action.
 *
 * The builder-style calls of the app's versions all work on one sheet: [builder], [setupDefaults],
 * [defaults] prepare it; [item], [addItem], [addSheetItem] add choices; [setCancelable] /
 * [targetCancel] and [setCanceledOnTouchOutside] / [cancelOutsideTouch] set how it closes.
 */
open class ActionSheet(private val context: Context) {

    /** Text colours of the choices. */
    enum class ItemColor(val argb: Int) {
        /**
         * Each hex colour is parsed once, when the enum is first used.
         */
        Black(Color.parseColor("#333333")),
        Blue(Color.parseColor("#037BFF")),
        Red(Color.parseColor("#FD4A2E")),
        Gray(Color.parseColor("#999999"))
    }

    /**
     * The action runs after the dialog is dismissed.
     */
    private class Item(val text: CharSequence, val color: ItemColor, val action: () -> Unit)

    private val items = mutableListOf<Item>()
    private var cancelable = true
    private var cancelOnTouchOutside = true
    private var title: CharSequence? = null

    /**
     * These three return the same sheet and change no state.
     */
    fun builder(): ActionSheet = this
    fun setupDefaults(): ActionSheet = this
    fun defaults(): ActionSheet = this

    fun setTitle(title: CharSequence?): ActionSheet = apply { this.title = title }

    fun setCancelable(cancelable: Boolean): ActionSheet = apply { this.cancelable = cancelable }
    fun targetCancel(cancelable: Boolean): ActionSheet = setCancelable(cancelable)

    fun setCanceledOnTouchOutside(cancel: Boolean): ActionSheet = apply { cancelOnTouchOutside = cancel }
    fun cancelOutsideTouch(cancel: Boolean): ActionSheet = setCanceledOnTouchOutside(cancel)

    fun addItem(text: CharSequence, color: ItemColor = ItemColor.Black, action: () -> Unit): ActionSheet =
        apply { items += Item(text, color, action) }

    fun item(text: CharSequence, color: ItemColor = ItemColor.Black, action: () -> Unit) = addItem(text, color, action)
    fun addSheetItem(text: CharSequence, color: ItemColor = ItemColor.Black, action: () -> Unit) = addItem(text, color, action)

    /** Shows the sheet and returns the dialog. */
    fun show(): Dialog {
        val dialog = Dialog(context)
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel. At density 2.75, 52 dp gives 52 × 2.75 + 0.5 = 143.5, which
        // becomes 143 px.
        fun dp(v: Int) = (v * density + 0.5f).toInt()
        fun roundedWhite() = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dp(10).toFloat() }
        fun row(text: CharSequence, color: Int, onClick: () -> Unit) = TextView(context).apply {
            this.text = text
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            gravity = Gravity.CENTER
            minHeight = dp(52)
            // A click runs only when ClickThrottle.tryClick allows it for the 500 ms window.
            setOnClickListener { if (ClickThrottle.tryClick(it, 500L)) onClick() }
        }
        val choices = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = roundedWhite()
            // The title is a grey row whose action does nothing, so tapping it leaves the sheet
            // open.
            title?.let { addView(row(it, ItemColor.Gray.argb) {}) }
            // A 1 px divider goes before every item except the first when there is no title. Three
            // items give two dividers, or three dividers with a title.
            items.forEachIndexed { i, item ->
                if (i > 0 || title != null) addView(View(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
                // Dismissing first means the sheet is already closing when the action runs.
                addView(row(item.text, item.color.argb) { dialog.dismiss(); item.action() })
            }
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(8), dp(8), dp(8), dp(8))
            addView(choices)
            // The cancel row gets its own white rounded background and an 8 dp gap above it.
            addView(row("取消", ItemColor.Blue.argb) { dialog.dismiss() }.apply { background = roundedWhite() },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { topMargin = dp(8) })
        }
        dialog.setContentView(root)
        // The flags are read now, so setter calls made after show do not affect this dialog.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog.window?.apply {
            // A transparent window background lets the rounded cards show without the dialog's
            // default frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // Full screen width, and only as tall as the content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
        // The dialog is returned so the caller can dismiss it.
        return dialog
    }
}
