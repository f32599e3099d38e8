package com.pelmelio.utils

import java.security.MessageDigest

/**
 * MD5（小写十六进制）
 */
fun String.encryptMD5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
