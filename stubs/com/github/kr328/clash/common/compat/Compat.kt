// Stand-in for Clash's common compat helpers: the current process name and HTML text.
package com.github.kr328.clash.common.compat

import android.app.Application
import android.text.Html
import android.text.Spanned

val Application.currentProcessName: String
    get() = Application.getProcessName() ?: packageName

fun String.fromHtmlCompat(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
