/*
 * Decoded from both login and register; token and auth_data are plain strings.
 */
package com.pelmelio.mvp.response

class LoginBean(val token: String? = null, val auth_data: String? = null, val is_admin: Int? = null)
