package utils

/** The app's toast helper; one implementation, in util. */
typealias ToastUtils = util.ToastUtils

/** The app's toolbar/list/keyboard helper; one implementation, in util. */
typealias ToolbarHelper = util.ToolbarHelper
