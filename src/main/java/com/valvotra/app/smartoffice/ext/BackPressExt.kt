/*
 * Registers back-press handling on an activity's OnBackPressedDispatcher, scoped to a lifecycle
 * owner, where a handler lambda decides whether it consumed the press. Every public function here
 * forwards to backPressCallback; the Context variants cast to ComponentActivity first and throw
 * ClassCastException when the context is not one.
 */
package com.valvotra.app.smartoffice.ext

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner

/**
 * A back-press callback on [activity] while [owner] is started: [onBackPressed] returns true when
 * it handled back; false lets the next callback (or the activity) handle it.
 */
internal fun backPressCallback(
    activity: ComponentActivity,
    owner: LifecycleOwner,
    onBackPressed: () -> Boolean
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed()) {
                // Disabling first keeps the re-dispatched press from coming back to this callback,
                // which would call onBackPressed again without end; re-enabling afterwards keeps
                // it active for later presses.
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
    // Returned so the caller can disable or remove it; the dispatcher drops it on its own when
    // owner is destroyed.
    activity.onBackPressedDispatcher.addCallback(owner, callback)
    return callback
}

fun ComponentActivity.addOnBackPressedCallback(owner: LifecycleOwner, onBackPressed: () -> Boolean) =
    backPressCallback(this, owner, onBackPressed)

fun ComponentActivity.addBackPressCallback(owner: LifecycleOwner, onBackPressed: () -> Boolean) =
    backPressCallback(this, owner, onBackPressed)

fun ComponentActivity.addBackPressHandler(owner: LifecycleOwner, onBackPressed: () -> Boolean) =
    backPressCallback(this, owner, onBackPressed)

@JvmName("addOnBackPressedCallbackFor")
fun addOnBackPressedCallback(activity: Context, owner: LifecycleOwner, onBackPressed: () -> Boolean) =
    backPressCallback(activity as ComponentActivity, owner, onBackPressed)

@JvmName("addBackPressedCallbackFor")
fun addBackPressedCallback(activity: Context, owner: LifecycleOwner, onBackPressed: () -> Boolean) =
    backPressCallback(activity as ComponentActivity, owner, onBackPressed)

/** As ComponentActivity.addBackPressedCallback, for a [Context] that is the screen's activity. */
fun Context.addBackPressedCallback(owner: LifecycleOwner, onBackPressed: () -> Boolean) =
    backPressCallback(this as ComponentActivity, owner, onBackPressed)
