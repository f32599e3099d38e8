/*
 * Builds one OkHttpClient and creates four Retrofit services from it, which the caller passes back
 * in. Because every service shares that client, each one goes through the marker-header
 * interceptor. Only ApiService takes its base URL from ConfigHelper, and that value is fixed when
 * the service is created. The three control services use fixed URLs from ENV.
 */
package com.pelmelio.net

import com.pelmelio.app.ENV
import com.pelmelio.helper.ConfigHelper
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetModule {
    fun providesOkHttpClient(): OkHttpClient {

        val builder = OkHttpClient.Builder()

        // Connect, read and write each get a 20-second limit.
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)

        // The interceptor must be added before build() below, or the returned client would not
        // contain it.
        builder.dynamicBaseUrl()

        // CLEARTEXT lets plain http URLs connect. The TLS spec turns on every TLS version and
        // cipher suite that the platform enables.
        builder.connectionSpecs(
            listOf(
                ConnectionSpec.CLEARTEXT,
                ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .allEnabledTlsVersions()
                    .allEnabledCipherSuites()
                    .build()
            )
        )


        return builder.build()
    }




    fun providesApiService(
        okHttpClient: OkHttpClient

    ): ApiService {
        // Retrofit needs a base URL that ends in "/" and throws IllegalArgumentException
        // otherwise. A later config change reaches these calls only through the dynamic-URL
        // marker.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .baseUrl(ConfigHelper.instance.baseUrl)
            .build()
            .create(
                ApiService::class.java
            )
    }

    fun providesControlApiService(
        okHttpClient: OkHttpClient

    ): ControlApiService {
        // Requests go to the fixed control URL unless they carry the dynamic-URL marker, which
        // moves them to the configured host.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .baseUrl(ENV.API.CONTROL_URL)
            .build()
            .create(
                ControlApiService::class.java
            )
    }

    fun providesControlLastApiService(
        okHttpClient: OkHttpClient

    ): ControlLastApiService {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .baseUrl(ENV.API.CONTROL_LAST_URL)
            .build()
            .create(
                ControlLastApiService::class.java
            )
    }

    fun providesControlSpareApiService(
        okHttpClient: OkHttpClient

    ): ControlSpareApiService {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .baseUrl(ENV.API.CONTROL_SPARE_URL)
            .build()
            .create(
                ControlSpareApiService::class.java
            )
    }

}
