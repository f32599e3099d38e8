// Stands in for MMKV (com.tencent.mmkv; the served AAR's native library cannot load off a device): one properties file per id under the folder given to initialize.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {

    private val values = Properties().apply {
        if (file.exists()) file.inputStream().use { load(it) }
    }

    fun encode(key: String, value: String?): Boolean = put(key, value)

    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())

    fun decodeString(key: String, defaultValue: String?): String? = get(key) ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = get(key)?.toBoolean() ?: defaultValue

    fun removeValueForKey(key: String) {
        put(key, null)
    }

    @Synchronized
    private fun get(key: String): String? = values.getProperty(key)

    @Synchronized
    private fun put(key: String, value: String?): Boolean {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        // Each write rewrites the whole properties file before it returns, where MMKV keeps a
        // memory-mapped file.
        return save()
    }

    private fun save(): Boolean = runCatching {
        file.parentFile?.mkdirs()
        file.outputStream().use { values.store(it, null) }
    }.isSuccess

    companion object {
        private lateinit var rootDir: String
        private var defaultInstance: MMKV? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context, rootDir: String, logLevel: MMKVLogLevel): String {
            // The context and log level are ignored here, while MMKV applies the level to its
            // logging.
            this.rootDir = rootDir
            defaultInstance = null
            File(rootDir).mkdirs()
            return rootDir
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV =
            defaultInstance ?: MMKV(File(rootDir, "mmkv.default.properties")).also { defaultInstance = it }
    }
}
