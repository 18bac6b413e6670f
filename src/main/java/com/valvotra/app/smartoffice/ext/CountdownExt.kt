package com.valvotra.app.smartoffice.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts from [from] down to 0, one step every [interval] seconds, in [owner]'s lifecycle scope
 * (so it stops when the screen is destroyed). [onStart] gets the running scope at once (cancel it
 * to stop early), [onTick] each value after its delay (from, from-1, ..., 0), [onFinish] runs when
 * the count ends or is cancelled.
 */
internal fun countdownIn(
    owner: LifecycleOwner,
    from: Int,
    interval: Int,
    onStart: (CoroutineScope) -> Unit,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit
) {
    owner.lifecycleScope.launch {
        try {
            onStart(this)
            for (i in from downTo 0) {
                delay(interval * 1000L)
                onTick(i)
            }
        } finally {
            onFinish()
        }
    }
}

fun Fragment.countDown(
    from: Int, interval: Int = 1,
    onStart: (CoroutineScope) -> Unit, onTick: (Int) -> Unit, onFinish: () -> Unit
) = countdownIn(this, from, interval, onStart, onTick, onFinish)

@JvmName("countDownFor")
fun countDown(
    fragment: Fragment, from: Int, interval: Int,
    onStart: (CoroutineScope) -> Unit, onTick: (Int) -> Unit, onFinish: () -> Unit
) = countdownIn(fragment, from, interval, onStart, onTick, onFinish)

fun Fragment.countDownCoroutines(
    from: Int, interval: Int,
    onStart: (CoroutineScope) -> Unit, onTick: (Int) -> Unit, onFinish: () -> Unit
) = countdownIn(this, from, interval, onStart, onTick, onFinish)

fun Fragment.startScanCode(
    from: Int, interval: Int,
    onStart: (CoroutineScope) -> Unit, onTick: (Int) -> Unit, onFinish: () -> Unit
) = countdownIn(this, from, interval, onStart, onTick, onFinish)

fun connectWithTimeout(
    fragment: Fragment, from: Int, interval: Int,
    onStart: (CoroutineScope) -> Unit, onTick: (Int) -> Unit, onFinish: () -> Unit
) = countdownIn(fragment, from, interval, onStart, onTick, onFinish)

/** A status poll window: [onError] gets each remaining step, [onStatusChanged] runs at the end. */
fun pollStatus(
    fragment: Fragment, from: Int, interval: Int,
    onStart: (CoroutineScope) -> Unit, onError: (Int) -> Unit, onStatusChanged: () -> Unit
) = countdownIn(fragment, from, interval, onStart, onError, onStatusChanged)

fun startCountdown(
    lifecycleOwner: LifecycleOwner, duration: Int, interval: Int = 1,
    onStart: (CoroutineScope) -> Unit, onTick: (Int) -> Unit, onFinish: () -> Unit
) = countdownIn(lifecycleOwner, duration, interval, onStart, onTick, onFinish)

fun startCountdown(
    fragment: Fragment, maxSeconds: Int, interval: Int,
    onStart: (CoroutineScope) -> Unit, onInterval: (Int) -> Unit, onFinished: () -> Unit
) = countdownIn(fragment, maxSeconds, interval, onStart, onInterval, onFinished)
