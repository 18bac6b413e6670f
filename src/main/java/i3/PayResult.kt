package i3

/** The result of an intercepted Alipay H5 payment, under the name the Kotlin web view uses. */
typealias PayResult = pay.PayResult
