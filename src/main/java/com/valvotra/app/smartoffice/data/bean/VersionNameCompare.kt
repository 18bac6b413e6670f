/*
 * Outcomes of comparing version names: 1, -1 and 0, with 999 for an error.
 */
package com.valvotra.app.smartoffice.data.bean

enum class VersionNameCompare(val code: Int, val desc: String) {
	CURRENT_BIGGER(1, "大"),
	CURRENT_SMALL(-1, "小"),
	EQUAL(0, "相等"),
	ERROR(999, "错误")
}
