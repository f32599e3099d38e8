package com.pelmelio.mvp.response

/**
 * 用户端配置
 */
data class UserConfigBean(
    val currency: String? = null,
    val currency_symbol: String? = null,
    val telegram_discuss_link: String? = null,
    val withdraw_methods: List<String?>? = null,
    val withdraw_close: Int? = null,
)
