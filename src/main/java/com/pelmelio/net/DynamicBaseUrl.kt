/*
 * Rewrites outgoing requests according to a marker header that callers put on them. An OkHttp
 * interceptor added to the builder reads that header and strips it. A dynamic-URL marker sends the
 * request to the host from ConfigHelper, may swap a path prefix, and adds Origin, Authorization,
 * User-Agent and Connection headers. An auth marker adds only the User-Agent and Connection
 * headers, and untagged requests pass through as they are.
 */
package com.pelmelio.net

import com.pelmelio.app.ENV
import com.pelmelio.app.getAsString
import com.pelmelio.bayun.R
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException

/**
 * 动态设置base url，不支持 baseUrl 中的 path
 */
fun OkHttpClient.Builder.dynamicBaseUrl(){
    // The agent string is built once, when the builder is set up, from a string resource, and is
    // reused for every request.
    val ua = "Pelmelio/" + getAsString(R.string.release_name)
    //dynamic base_url
    addInterceptor(object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newBuilder = request.newBuilder()
            // headers() returns every value under that name, but only the first one picks the
            // branch.
            val tag = request.headers(ENV.API.INTERCEPTOR_HEADER_TAG_NAME)
            if (tag.isNotEmpty()) {
                newBuilder.removeHeader(ENV.API.INTERCEPTOR_HEADER_TAG_NAME)
                return when (tag[0]) {
                    ENV.API.INTERCEPTOR_HEADER_TAG_VALUE_DYNAMIC_URL -> {
                        //动态替换baseUrl
                        val httpUrl = ConfigHelper.instance.baseUrl.toHttpUrl()
                        var path = request.url.encodedPath
                        // Every occurrence of the prefix is replaced. If apiData or its path is
                        // null, the prefix is replaced by itself and the path stays the same.
                        if(path.contains(ENV.API.BASE_URL_PREFIX)){
                            val apiConfig =ConfigHelper.instance.apiData
                            path = path.replace(
                                ENV.API.BASE_URL_PREFIX,
                                apiConfig?.path?:ENV.API.BASE_URL_PREFIX
                            )
                        }
                        // Only the scheme, host, port and path change; the query and fragment are
                        // kept from the request URL.
                        val url: HttpUrl = request.url
                            .newBuilder()
                            .scheme(httpUrl.scheme)
                            .host(httpUrl.host)
                            .port(httpUrl.port)
                            .encodedPath(path)
                            .build()
                        // addHeader appends, so a header the request already carries is sent
                        // twice, with both values.
                        newBuilder.url(url)
                            .addHeader("Origin", ConfigHelper.instance.baseUrl)
                            .addHeader("Authorization", UserHelper.instance.auth)
                            .addHeader("User-Agent", ua)
                            .addHeader("Connection", "keep-alive")
                        chain.proceed(newBuilder.build())
                    }
                    // The URL and Authorization are left untouched here; only client headers are
                    // added.
                    ENV.API.INTERCEPTOR_HEADER_TAG_VALUE_AUTH -> {
                        newBuilder.addHeader("User-Agent", ua)
                        newBuilder.addHeader("Connection", "keep-alive")
                        chain.proceed(newBuilder.build())
                    }

                    else -> chain.proceed(request)
                }
            }
            // Requests without the marker header reach the network exactly as built.
            return chain.proceed(request)
        }
    }).build()
}
