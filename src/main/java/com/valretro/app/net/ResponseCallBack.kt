package com.valretro.app.net

/**
 * Result of a request. success gets a body that may be null, and fail a message that may be null.
 */
abstract class ResponseCallBack<T> {
    abstract fun success(resultBean: T?)
    abstract fun fail(msg: String?)
}
