/*
 * Decoded from guestConfig; is_email_verify and is_invite_force are integers, not booleans.
 */
package com.pelmelio.mvp.response

class ConfigBean(
    val app_description: String? = null,
    val app_url: String? = null,
    val is_email_verify: Int? = null,
    val is_invite_force: Int? = null,
    // 开启白名单时为后缀列表（ArrayList），关闭时为 0
    val email_whitelist_suffix: Any? = null
)
