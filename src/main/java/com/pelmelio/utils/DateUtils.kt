/*
 * Formats epoch milliseconds with the default locale and time zone, building a new
 * SimpleDateFormat on every call so no formatter state is shared between threads. formatQQTime
 * picks shorter patterns for nearer times by comparing calendar fields, not elapsed hours.
 */
package com.pelmelio.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * 毫秒时间格式化
     */
    fun format(time: Long = currentTimeMillis(), pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * 仿QQ消息时间：今天 HH:mm，昨天 昨天 HH:mm，今年 MM-dd HH:mm，其他 yyyy-MM-dd HH:mm
     */
    fun formatQQTime(time: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
        // Meaningful only within one year: the last evening of a year, seen the next morning,
        // differs in YEAR and takes the full-date branch rather than 昨天. A later time this year
        // gives a negative count and the MM-dd pattern.
        val days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        return when {
            sameYear && days == 0 -> format(time, "HH:mm")
            sameYear && days == 1 -> "昨天 " + format(time, "HH:mm")
            sameYear -> format(time, "MM-dd HH:mm")
            else -> format(time, "yyyy-MM-dd HH:mm")
        }
    }
}
