/*
 * Decoded from getVersion; a field that the reply omits stays null.
 */
package com.pelmelio.mvp.response

class VersionBean(val android_version: String? = null, val android_download_url: String? = null)
