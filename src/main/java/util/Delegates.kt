package util

import prefs.ArgDelegate

/** Fragment argument of the property's name, else the stored value; see prefs.ArgDelegate. */
fun <T> arg(default: T) = ArgDelegate(default)
