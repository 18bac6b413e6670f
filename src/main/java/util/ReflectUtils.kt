package util

/** Calls into optional modules that may not be part of the build. */
object ReflectUtils {
    /**
     * Calls the static method [name]([types]) of [clazz] with [args]; null when the class or
     * method is missing or the call fails.
     */
    @JvmStatic
    fun invokeStaticMethod(clazz: Class<*>?, name: String, types: Array<Class<*>>, args: Array<Any?>): Any? = try {
        clazz?.getMethod(name, *types)?.invoke(null, *args)
    } catch (e: ReflectiveOperationException) {
        null
    }
}
