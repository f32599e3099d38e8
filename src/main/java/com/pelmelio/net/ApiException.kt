/*
 * Exception types for API failures; RespException adds an integer code beside the message.
 */
package com.pelmelio.net

open class ApiException(message: String?) : Exception(message) {
    /**
     * 接口错误，message为错误响应内容
     */
    class RespException(val code: Int, message: String?) : ApiException(message)
}
