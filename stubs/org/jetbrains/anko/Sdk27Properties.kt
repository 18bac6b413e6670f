// Stand-in for Anko (org.jetbrains.anko; anko-commons/anko-sdk27 are not served by the registry):
// the TextView.textColor property (the app's shrunk alias as_2.d is its setter).
@file:JvmName("Sdk27PropertiesKt")

package org.jetbrains.anko

import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
