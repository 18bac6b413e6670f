/*
 * Holds the product guide screen's single model argument. It writes the value under the key model
 * into a new Bundle or SavedStateHandle and reads it back. An absent key gives an empty string,
 * and a key present with a null value throws IllegalArgumentException.
 */
package com.valvotra.app.smartoffice.ui.fragment.device

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ProductGuideFragmentArgs(
  public val model: String = ""
) : NavArgs {
  /**
   * The key is written even when model is an empty string, so fromBundle reads back the same
   * value.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("model", this.model)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("model", this.model)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductGuideFragmentArgs {
      // Sets this class's own class loader on the Bundle before reading from it.
      bundle.setClassLoader(ProductGuideFragmentArgs::class.java.classLoader)
      val __model : String?
      if (bundle.containsKey("model")) {
        __model = bundle.getString("model")
        // Present but null fails here, for example a Bundle holding putString("model", null),
        // rather than reaching the non-null field.
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        __model = ""
      }
      return ProductGuideFragmentArgs(__model)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductGuideFragmentArgs {
      val __model : String?
      if (savedStateHandle.contains("model")) {
        // Read as a nullable String, so a stored null reaches the check below and throws, just as
        // in fromBundle.
        __model = savedStateHandle["model"]
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
        }
      } else {
        __model = ""
      }
      return ProductGuideFragmentArgs(__model)
    }
  }
}
