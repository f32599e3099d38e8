/*
 * Body for userUpdate, setting the same two reminder fields that InfoBean returns.
 */
package com.pelmelio.mvp.request

class UserUpdateRequest {
    var remind_expire: Int? = null
    var remind_traffic: Int? = null
}
