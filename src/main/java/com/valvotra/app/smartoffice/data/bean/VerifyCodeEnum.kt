package com.valvotra.app.smartoffice.data.bean

/**
 * Code 6 is unused, so code cannot be derived from ordinal.
 */
enum class VerifyCodeEnum(val code: Int) {
	/**
	 * 注册
	 */
	REGISTER(1),

	/**
	 * 密码重置
	 */
	PASSWORD_RESET(2),

	/**
	 * 验证码登录
	 */
	LOGIN(3),

	/**
	 * 绑定微信，登录的时候，发生验证码
	 */
	BIND_WECHAT(4),

	/**
	 * 換绑手机号码
	 */
	MOBILE_CHANGE(5),

	/**
	 * 注销代码
	 */
	UN_REGISTER(7)
}
