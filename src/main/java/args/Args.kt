package args

import prefs.ArgDelegate

/** Fragment argument of the property's name, else the stored value; see prefs.ArgDelegate. */
fun <T> argument(default: T) = ArgDelegate(default)
