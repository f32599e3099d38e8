/*
 * The argument never affects the result; each call rereads the system property, so changes take
 * effect at once.
 */
package com.pelmelio.utils

/**
 * Stand-in for the 3DES string decoder: decodes nothing; every hidden control address is the
 * JVM system property "control_url" (unset: "").
 */
object Des3Utils {
    fun decrypt(text: String): String = System.getProperty("control_url") ?: ""
}
