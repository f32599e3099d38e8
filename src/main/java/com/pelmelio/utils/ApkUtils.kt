/*
 * Compares the signers the package manager holds for the installed package with those it reads
 * from the APK file at sourceDir, in order and element by element; missing signing info on either
 * side, or any exception, gives false.
 */
package com.pelmelio.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 校验安装包：磁盘上的APK签名完整，且与安装时的签名证书一致
 */
fun Context.verifyApk(): Boolean = try {
    val installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
    val archive = packageManager.getPackageArchiveInfo(applicationInfo.sourceDir, PackageManager.GET_SIGNING_CERTIFICATES)?.signingInfo
    installed != null && archive != null && installed.apkContentsSigners.contentEquals(archive.apkContentsSigners)
} catch (e: Exception) {
    false
}
