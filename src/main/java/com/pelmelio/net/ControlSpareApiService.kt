/*
 * Declared like ControlApiService: a whole address through @Url, and a failure or a non-2xx reply
 * throws rather than returning.
 */
package com.pelmelio.net

import com.pelmelio.mvp.response.ApiData
import com.pelmelio.mvp.response.ControlBean
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * 云端控制接口（备用）：url 为控制地址，同一份配置按接口地址与控制数据读取
 */
interface ControlSpareApiService {
    @GET
    suspend fun api(@Url url: String): ApiData

    @GET
    suspend fun control(@Url url: String): ControlBean
}
