/*
 * ApiResult replaces the base data getter with a typed mutable field, so code that holds only an
 * ApiResponse still reads the decoded data.
 */
package com.pelmelio.net

/**
 * 接口返回：错误时为 {message, errors}，成功时为 {type?, data}
 */
open class ApiResponse {
    var message: String? = null
    var errors: Errors? = null
    var type: Int? = null
    /**
     * Always null in the base class; only ApiResult stores a value.
     */
    open val data: Any?
        get() = null

    class Errors {
        var email: List<String>? = null
        var password: List<String>? = null
        var old_password: List<String>? = null
        var new_password: List<String>? = null
        var transfer_amount: List<String>? = null
    }
}

/**
 * 带数据类型的接口返回
 */
class ApiResult<T> : ApiResponse() {
    override var data: T? = null
}
