/*
 * Central constants and settings for the app, grouped into nested objects for app flags and paths,
 * API header tags and control endpoints, storage keys, plan-price labels and an error code. Const
 * values are inlined at compile time, but the other vals in APP and API are computed when their
 * nested object is first used. APP's folder paths read MyApp.context, so APP must not be touched
 * before MyApp.onCreate has set it. The node-delay getters instead read ConfigHelper on every
 * access.
 */
package com.pelmelio.app

import com.pelmelio.helper.ConfigHelper
import com.pelmelio.utils.Des3Utils

/**
 * 项目变量
 */
object ENV {

    object APP {
        //是否是测试版APP
        const val IS_DEBUG: Boolean = false

        const val PERMANENT: Boolean = true

        //节点延迟显示类型：0=显示数字，1=显示信号图标
        const val NODE_DELAY_SHOW_VALUE: Int = 0
        const val NODE_DELAY_SHOW_SIGNAL: Int = 1

        //获取显示类型
        val NODE_DELAY_SHOW_TYPE: Int
            get() {
                // Read again on every access, so the result follows the current control data; a
                // null controlData, nodeDelayShow or type all fall back to NODE_DELAY_SHOW_VALUE
                // (0).
                return ConfigHelper.getInstance().controlData?.nodeDelayShow?.type ?: NODE_DELAY_SHOW_VALUE
            }

        //节点延迟显示-优良阈值
        val SIGNAL_LEVEL_BEST: Int
            get() {
                // Falls back to 1000 when no remote value is present; a remote colorBest replaces
                // it on the next read.
                return ConfigHelper.getInstance().controlData?.nodeDelayShow?.colorBest ?: 1000
            }

        //节点延迟显示-中等阈值
        val SIGNAL_LEVEL_GOOD: Int
            get() {
                // Falls back to 2000 when no remote value is present, so by default the GOOD
                // threshold sits above the BEST one.
                return ConfigHelper.getInstance().controlData?.nodeDelayShow?.colorGood ?: 2000
            }

        //包名
        const val APPLICATION_ID: String = "com.pelmelio.bayun"

        //版本号
        const val VERSION_NAME: String = "1.3.1"
        const val VERSION_CODE: Int = 131

        //okhttp缓存文件夹路径
        val OKHTTP_CACHE_FOLDER: String = MyApp.context.cacheDir.absolutePath + "/okhttp_cache/"

        //mmkv缓存文件夹路径
        val MMKV_CACHE_FOLDER: String = MyApp.context.filesDir.absolutePath + "/mmkv_cache/"

        //APK下载缓存路径（版本升级更新时下载的新版本APK文件）
        val UPDATE_APK_CACHE_FOLDER: String = "${(MyApp.context.externalCacheDir ?: MyApp.context.cacheDir).absolutePath}/update_apk_cache"
    }

    object API {
        //接口根前缀字符串
        const val BASE_URL_PREFIX = "/api/v1"

        //接口请求添加的拦截器标签
        const val INTERCEPTOR_HEADER_TAG_NAME = "interceptor_tag"
        const val INTERCEPTOR_HEADER_TAG_VALUE_AUTH = "no_auth"
        const val INTERCEPTOR_HEADER_TAG_VALUE_DYNAMIC_URL = "dynamic_url"
        /**
         * Expands at compile time to "interceptor_tag:no_auth", a name:value header line built
         * from the two constants above.
         */
        const val INTERCEPTOR_HEADER_AUTH = "$INTERCEPTOR_HEADER_TAG_NAME:$INTERCEPTOR_HEADER_TAG_VALUE_AUTH"
        const val INTERCEPTOR_HEADER_DYNAMIC_URL = "$INTERCEPTOR_HEADER_TAG_NAME:$INTERCEPTOR_HEADER_TAG_VALUE_DYNAMIC_URL"

        //初始控制URL
        val CONTROL_URL: String = extractDomain(Des3Utils.decrypt("8oEYTea931NIP2jEFN4pfamj1bOEpPTamDKTWTd9q1d4hkbCZbY1T0a+k/mXyz21PSyPz+U0M3LcP+KwvuHQAQKQzv15D5QPi7BoEJaeg1ZwtDQzzz0PBdcKYGIIx+6m"))
        val CONTROL_SUFFIX: String = extractPath(Des3Utils.decrypt("8oEYTea931NIP2jEFN4pfamj1bOEpPTamDKTWTd9q1d4hkbCZbY1T0a+k/mXyz21PSyPz+U0M3LcP+KwvuHQAQKQzv15D5QPi7BoEJaeg1ZwtDQzzz0PBdcKYGIIx+6m"))

        //备用控制URL
        val CONTROL_SPARE_URL: String = extractDomain(Des3Utils.decrypt("8oEYTea931NjHW66pmiuKKCeglKs1UNd6jn7zdTktwAJjYWA1p0bIAv6qWji2HlUx7jxtrAq8f+Ew9ZANN68fcv44kyqZd1iiKLPC8LdVjZEojQk7yUM3jgns785bKDd"))
        val CONTROL_SPARE_SUFFIX: String = extractPath(Des3Utils.decrypt("8oEYTea931NjHW66pmiuKKCeglKs1UNd6jn7zdTktwAJjYWA1p0bIAv6qWji2HlUx7jxtrAq8f+Ew9ZANN68fcv44kyqZd1iiKLPC8LdVjZEojQk7yUM3jgns785bKDd"))

        //最后的控制URL
        val CONTROL_LAST_URL: String = extractDomain(Des3Utils.decrypt("8oEYTea931Oia/bz/txM4OdDuOdgVEspmV4ZD4IHViiXy6piFFa6jgS1YjhEOMB7OoeRs4+sdjIl6dEUEzqItbVNb/Iwp5sohyCMsaLeH6q4je5iuzLTJs0GezusmGLw"))
        val CONTROL_LAST_SUFFIX: String = extractPath(Des3Utils.decrypt("8oEYTea931Oia/bz/txM4OdDuOdgVEspmV4ZD4IHViiXy6piFFa6jgS1YjhEOMB7OoeRs4+sdjIl6dEUEzqItbVNb/Iwp5sohyCMsaLeH6q4je5iuzLTJs0GezusmGLw"))
    }

    /**
     * MMKV存储的数据的KEY值
     */
    object MMKV {
        /**
         * Keys under which values are stored in MMKV; renaming one makes values saved under the
         * old key unreadable.
         */
        const val FIRST_START: String = "first_start"
        const val CONTROL_URL: String = "control_url"
        const val API_DATA: String = "api_data"
        const val CONTROL_DATA: String = "control_data"
        const val APP_URL: String = "app_url"
        const val BASE_URL: String = "base_url"
        const val AUTH_DATA: String = "auth_data"
        const val INFO: String = "info"
        const val SUB: String = "sub"
        const val SUB_URL: String = "sub_url"
        const val TOKEN: String = "token"
        const val IS_ADMIN: String = "is_admin"
        const val LAST_LOGGED_EMAIL: String = "last_logged_email"
    }

    /**
     * 约定的字典
     */
    object DICT {

        /**
         * Each *_KEY is paired with the *_TEXT label shown for that billing period.
         */
        const val MONTH_PRICE_KEY: String = "month_price"
        const val MONTH_PRICE_TEXT: String = "月付"

        const val QUARTER_PRICE_KEY: String = "quarter_price"
        const val QUARTER_PRICE_TEXT: String = "季付"

        const val HALF_YEAR_PRICE_KEY: String = "half_year_price"
        const val HALF_YEAR_PRICE_TEXT: String = "半年付"

        const val YEAR_PRICE_KEY: String = "year_price"
        const val YEAR_PRICE_TEXT: String = "年付"

        const val TWO_YEAR_PRICE_KEY: String = "two_year_price"
        const val TWO_YEAR_PRICE_TEXT: String = "两年付"

        const val THREE_YEAR_PRICE_KEY: String = "three_year_price"
        const val THREE_YEAR_PRICE_TEXT: String = "三年付"

        const val ONETIME_PRICE_KEY: String = "onetime_price"
        const val ONETIME_PRICE_TEXT: String = "一次性"

        const val RESET_PRICE_KEY: String = "reset_price"
        const val RESET_PRICE_TEXT: String = "流量重置包"
    }

    /**
     * 错误码
     */
    object ERROR {
        /**
         * 403 is the response code treated as a failed authentication.
         */
        const val AUTH_FAILED: Int = 403
    }

}
