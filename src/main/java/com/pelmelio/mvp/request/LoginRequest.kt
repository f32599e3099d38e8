/*
 * Body for login; both fields start null and are set before sending.
 */
package com.pelmelio.mvp.request

class LoginRequest {
    var email: String? = null
    var password: String? = null
}
