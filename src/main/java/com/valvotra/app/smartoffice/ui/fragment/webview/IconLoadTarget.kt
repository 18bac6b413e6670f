/*
 * Receives an image loaded by Coil and shows it as the icon of the menu_js item. A successful load
 * makes the item visible, tints the drawable with title_color and clears the item's title. A
 * failed or starting load leaves the menu unchanged.
 */
package com.valvotra.app.smartoffice.ui.fragment.webview

import android.graphics.drawable.Drawable
import android.view.Menu

import androidx.core.content.ContextCompat

import com.valvotra.app.smartoffice.R

import coil.target.Target

class IconLoadTarget /* constructor */(
  private val menu: Menu,
  internal val fragment: WebviewFragment
) : Target {
  override fun onSuccess(placeholderDrawable: Drawable) {
    menu.findItem(R.id.menu_js).apply {
      this.isVisible = true
      // The tint is applied to the loaded drawable itself, before it is assigned as the icon.
      placeholderDrawable.setTint(ContextCompat.getColor(fragment.requireContext(), R.color.title_color))
      icon = placeholderDrawable
      title = ""
    }
  }

  override fun onError(errorDrawable: Drawable?) {
  }

  override fun onStart(placeholderDrawable: Drawable?) {
  }
}
