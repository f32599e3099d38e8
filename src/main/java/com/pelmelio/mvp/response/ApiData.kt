package com.pelmelio.mvp.response

/**
 * 云端控制返回的接口地址
 */
class ApiData(
    val baseUrl: String? = null,
    val path: String? = null,
    val subUrl: String? = null
)
