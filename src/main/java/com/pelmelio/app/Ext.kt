/*
 * Top-level Kotlin helpers shared by the UI and the presenters. They build subscription and avatar
 * URLs from stored settings (ConfigHelper, UserHelper), compare versions, and format numbers,
 * traffic, prices and dates. They also cover the clipboard, toasts, the keyboard, intents and
 * network state, placeholder views for BaseQuickAdapter, and a countdown on coroutine flows. Most
 * Android-facing helpers reach resources and system services through MyApp.context rather than a
 * passed context, so they need the application to be running. The property and plain-function
 * forms at the end only forward to the extensions.
 */
package com.pelmelio.app

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.kr328.clash.core.model.Proxy
import com.pelmelio.bayun.R
import com.pelmelio.databinding.ViewEmptyMsgBinding
import com.pelmelio.databinding.ViewEmptyTextBinding
import com.pelmelio.databinding.ViewSpaceBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.utils.DateUtils
import com.pelmelio.utils.GsonUtils
import com.pelmelio.utils.encryptMD5
import java.io.File
import java.net.URI
import java.text.NumberFormat
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.hjq.toast.Toaster

fun String.isEmail(): Boolean {
    // Passes any text that holds both an "@" and a ".", anywhere and in either order.
    return this.contains("@") && this.contains(".")
}

/**
 * 对 字符串地址 拼接上 订阅地址
 */
fun String.apiSplicingSubUrl(): String {
    // The token is read again on every call. When no ApiData is stored, the path falls back to
    // ENV.API.BASE_URL_PREFIX, so the result is always receiver + path +
    // "/client/subscribe?token=" + token.
    val token = UserHelper.getInstance().getToken()
    // The receiver is the base address. The API path starts with "/", so a base ending in "/"
    // would produce "//".
    return this + (ConfigHelper.getInstance().apiData?.path ?: ENV.API.BASE_URL_PREFIX) + "/client/subscribe?token=$token"
}

fun String.avatarUrl(): String {
    return if (this.contains("qq.com")) {
        "https://q4.qlogo.cn/g?b=qq&nk=${this.substringBefore("@")}"
    } else {
        "https://fdn.geekzu.org/avatar/" + this.trim().lowercase().encryptMD5()
    }
}

/**
 * 对比 版本号
 * 当 系统版本 小于 另一个版本 时 返回true  ， 否则 false
 */
fun compareVersion(lastVersionName: String?): Boolean {
    // Null or empty input gives false, the same answer as for equal versions.
    if (lastVersionName.isNullOrEmpty()) return false
    val currentVersionName = ENV.APP.VERSION_NAME

    // split keeps empty pieces, so "1..2" yields a middle part "" that toIntOrNull turns into 0.
    val v1 = currentVersionName.split(".")
    val v2 = lastVersionName.split(".")

    val maxLength = maxOf(v1.size, v2.size)

    // Missing parts count as 0, so "1.3" equals "1.3.0". A part that is not a number also counts
    // as 0. Parts compare as numbers, so against "1.10" the current "1.3.1" is lower and this
    // returns true.
    for (i in 0 until maxLength) {
        val part1 = v1.getOrNull(i)?.toIntOrNull() ?: 0
        val part2 = v2.getOrNull(i)?.toIntOrNull() ?: 0

        // The first differing part decides. Against "1.9.9", a current version of "2.0" returns
        // false at the very first part.
        if (part1 < part2) {
            return true
        } else if (part1 > part2) {
            return false
        }
    }
    return false // 版本号相等
}

/**
 * resolve only builds the path of a "clash" entry under the app's private files directory. It does
 * not create that directory.
 */
fun Context.getClashDir(): File =
    filesDir.resolve("clash")

fun String?.copyToClipboard() {
    // Null or empty text shows an error toast and leaves the clipboard unchanged.
    if (this.isNullOrEmpty()) {
        "复制失败".toastError()
        return
    }
    // Any exception thrown while reaching the clipboard service ends in the same failure toast as
    // empty text.
    try {
        val clipboard = MyApp.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text also serves as the clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(this, this))
        "已复制".toastSuccess()
    } catch (e: Exception) {
        "复制失败".toastError()
    }
}

fun String.extractDomain(): String {
    try {
        if (this.trim().isEmpty()) return ""
        val uri = URI(this)
        val scheme = uri.scheme ?: "http"
        val host = uri.host ?: this
        val port = uri.port.takeIf { it != -1 && it != 80 && it != 443 }?.let { ":$it" } ?: ""
        return "$scheme://$host$port"
    } catch (e: Exception) {
        // Text that URI cannot parse, such as text with spaces, comes back unchanged.
        return this
    }
}

/**
 * getPath, getQuery and getFragment return decoded text, so percent escapes in the input come back
 * decoded. An address with a host but no path yields "/".
 */
fun String.extractPath(): String {
    if (this.trim().isEmpty()) return ""
    try {
        val uri = URI(this)
        val path = uri.path.takeIf { it.isNotEmpty() } ?: "/"
        return buildString {
            append(path)
            uri.query?.let { append("?").append(it) }
            uri.fragment?.let { append("#").append(it) }
        }
    } catch (e: Exception) {
        // Unparsable input gives "/", while blank input gives "" above.
        return "/"
    }
}

/**
 * 流量转换
 * 该函数以字节为单位，自动转换为 KB、MB、GB、TB 或者 PB 等单位。
 */
fun Double.flowAutoShow(): String {
    // Binary multiples, each unit 1024 times the one below. 1048576.0 reaches the MB branch and
    // shows as "1MB", because format drops trailing zeros when decMin is not set.
    val _KB = 1024L;
    val _MB = _KB * _KB;
    val _GB = _MB * _KB;
    val _TB = _GB * _KB;
    val _PB = _TB * _KB;

    val flow: String
    // Units are chosen by magnitude, and the sign stays on the value, so -1536.0 gives "-1.5KB".
    val absBytes = abs(this) // 获取绝对值
    if (absBytes >= _PB) {
        flow = "${(this / _PB).format(decMax = 2)}PB"
    } else if (absBytes >= _TB) {
        flow = "${(this / _TB).format(decMax = 2)}TB"
    } else if (absBytes >= _GB) {
        flow = "${(this / _GB).format(decMax = 2)}GB"
    } else if (absBytes >= _MB) {
        flow = "${(this / _MB).format(decMax = 2)}MB"
    } else if (absBytes >= _KB) {
        flow = "${(this / _KB).format(decMax = 2)}KB"
    } else {
        // Values below 1024 also keep up to two decimals, so 512.256 shows as "512.26B".
        flow = "${this.format(decMax = 2)}B"
    }
    return flow
}

/**
 * 数字格式化
 */
fun Double.format(
    intMin: Int? = null,
    intMax: Int? = null,
    decMin: Int? = null,
    decMax: Int? = null,
): String {
    // Uses the default locale, so the decimal separator may be a comma. Without grouping,
    // 1234567.891 with decMax = 2 shows as 1234567.89.
    val fmt = NumberFormat.getNumberInstance()

    // Each bound is set only when it is passed. The rest keep the defaults of a default-locale
    // number instance, which allow up to three fraction digits.
    intMin?.let { fmt.minimumIntegerDigits = it }
    intMax?.let { fmt.maximumIntegerDigits = it }

    decMin?.let { fmt.minimumFractionDigits = it }
    decMax?.let { fmt.maximumFractionDigits = it }
    // 设置不使用组分隔符
    fmt.isGroupingUsed = false

    return fmt.format(this)
}

/**
 * Serializes the receiver to JSON with the shared GsonUtils instance and wraps it as a UTF-8 JSON
 * request body.
 */
fun Any.getAsRequestBody(): RequestBody {
    return GsonUtils.getInstance().bean2Json(this).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

//流量格式化
fun Long?.matchTrafficUnlimited(): String {
    // When no control data is stored, trafficUnlimited is null. Then only a null receiver matches
    // (null == null), and it shows "无限制".
    val trafficUnlimited = ConfigHelper.getInstance().controlData?.trafficUnlimited
    // The configured sentinel value shows its text and any other value shows as gigabytes.
    return if (this == trafficUnlimited?.value) {
        trafficUnlimited?.text ?: "无限制"
    } else {
        "$this GB"
    }
}

/**
 * A non-empty receiver is returned as it is. Null or empty builds the subscription URL from the
 * stored base URL, in the same way apiSplicingSubUrl does from its receiver, so the result is
 * never actually null.
 */
fun String?.handleSubUrlFlag(): String? =
    this.takeIf { !it.isNullOrEmpty() } ?: run {
        val _url = ConfigHelper.getInstance().baseUrl
        val _token = UserHelper.getInstance().getToken()
        "$_url${ConfigHelper.getInstance().apiData?.path ?: ENV.API.BASE_URL_PREFIX}/client/subscribe?token=$_token"
    }

/**
 * A null time is passed to DateUtils.format as 0L.
 */
fun Long?.dateFormat(type: String = "yyyy-MM-dd HH:mm:ss"): String =
    DateUtils.format(this ?: 0L, type)

fun Activity.hideSoftInput() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val focusedView = currentFocus
    // Does nothing when no view has focus or no input method is active.
    if (focusedView != null && imm.isActive) {
        focusedView.windowToken?.let { imm.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS) }
    }
}

/**
 * ACTION_VIEW lets the system pick a handler for the parsed URI. startActivity throws
 * ActivityNotFoundException when no handler exists, and this function does not catch it.
 */
fun Context.openBrowserUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
 */
inline fun <reified T> Context.intentOf(vararg params: Pair<String, Any>) =
    Intent(this, T::class.java).putExtras(bundleOf(*params))

inline fun <reified T> Context.intentOf(bundle: Bundle) =
    Intent(this, T::class.java).putExtras(bundle)

/**
 * The default block adds FLAG_ACTIVITY_NEW_TASK through newTask, which lets a non-activity context
 * such as the application start the activity. Passing any block replaces that default, so the flag
 * is then set only if the block sets it.
 */
inline fun <reified T : Activity> Context.startActivity(
    vararg params: Pair<String, Any>,
    noinline block: Intent.() -> Unit = { newTask() },
) {
    startActivity(intentOf<T>(bundleOf(*params)).apply(block))
}

fun isConnected(): Boolean {
    val connectivityManager = MyApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // API 23 and later read the capabilities of the active network. Older versions use NetworkInfo
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only these four transports count as connected. A network whose capabilities are missing
        // counts as disconnected.
        return networkCapabilities?.let { capabilities ->
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    } else {
        // 旧版本
        val networkInfo = connectivityManager.activeNetworkInfo
        // All three checks must hold. A null NetworkInfo fails the first and skips the rest.
        return networkInfo?.isConnected == true &&
               networkInfo.state == NetworkInfo.State.CONNECTED &&
               networkInfo.isAvailable
    }
}


fun Int?.toPriceShow(): String {
    // The value is in hundredths, so 1999 shows as "19.99". Null shows as "0.00".
    if (this == null) return "0.00"
    // Fixing both decimal bounds at 2 always prints two decimals, so 1900 shows as "19.00".
    // Negative amounts keep their sign, so -50 gives "-0.50".
    return (this.toDouble() / 100).format(decMin = 2, decMax = 2)
}

/**
 * Resolves against MyApp.context, so the text follows the application's resources and not an
 * activity's.
 */
fun Int.getAsString(): String =
    MyApp.context.resources.getString(this)

fun Int.getAsColor(): Int =
    ContextCompat.getColor(MyApp.context, this)

/**
 * Works on a SpannableString copy of the current text, so only links already present as URLSpans
 * are restyled. Plain text has none and stays as it is. The original spans are left in place under
 * the new ones.
 */
fun TextView.removeLinksUnderline() {
    val spannable = SpannableString(this.text)
    val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (urlSpan in urlSpans) {
        // Each link is covered by a span that keeps its URL but draws in the app color without an
        // underline.
        val span = object : URLSpan(urlSpan.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // The color resource is looked up on each draw through getAsColor.
                ds.color = R.color.blue_677.getAsColor()
            }
        }
        // The new span takes the same start and end as the original link.
        spannable.setSpan(span, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), 0)
    }
    // The spans were added to the copy, so the copy must be assigned back for the TextView to show
    // them.
    this.text = spannable
}

fun Int.getDp(): Int {
    val displayMetrics = getDisplayMetrics()
    // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input, so 100 at
    // density 2.75 gives 275.
    return (this * displayMetrics.density + 0.5f).toInt()
}


fun getDisplayMetrics(): DisplayMetrics =
    MyApp.context.resources.displayMetrics


/**
 * Inflating with a null parent drops the layout params declared on the layout's root element.
 * Without an icon, the animation view is hidden and only the message shows.
 */
fun BaseQuickAdapter<*, *>.setEmptyView(msg: String = "请稍候...", icon: Int? = null) {
    val binding = ViewEmptyMsgBinding.bind(LayoutInflater.from(MyApp.context).inflate(R.layout.view_empty_msg, null, false))
    binding.messageView.text = msg
    if (icon != null) {
        binding.animationView.setAnimation(icon)
    } else {
        binding.animationView.visibility = View.GONE
    }
    // Member functions take precedence over extensions, so this calls the adapter's own
    // setEmptyView(View) and does not recurse into this function.
    this.setEmptyView(binding.root)
}

/**
 * Shows only text, with no animation view. A null msg leaves the text view empty.
 */
fun BaseQuickAdapter<*, *>.setErrorText(msg: String? = "无") {
    val binding = ViewEmptyTextBinding.bind(LayoutInflater.from(MyApp.context).inflate(R.layout.view_empty_text, null, false))
    binding.tv.text = msg
    this.setEmptyView(binding.root)
}

/**
 * Unlike setEmptyView, the animation always shows and defaults to the error animation.
 */
fun BaseQuickAdapter<*, *>.setErrorView(msg: String? = "未知错误", icon: Int = R.raw.lottie_error) {
    val binding = ViewEmptyMsgBinding.bind(LayoutInflater.from(MyApp.context).inflate(R.layout.view_empty_msg, null, false))
    binding.messageView.text = msg
    binding.animationView.setAnimation(icon)
    this.setEmptyView(binding.root)
}


/**
 * Shared no-op defaults so callers can omit any countdown callback.
 */
private val defaultOnTick: (Int) -> Unit = {}

private val defaultOnStart: () -> Unit = {}

private val defaultOnFinish: () -> Unit = {}


/**
 * The layout and the gravity are set on the static Toaster before each show. Each toast helper
 * therefore reapplies its own style, and it stays in place for later Toaster calls. The 100 dp
 * offset becomes 275 px at density 2.75.
 */
fun String.toastSuccess() {
    Toaster.setView(R.layout.toast_success)
    val yOffset = 100.getDp() // 距离底部的偏移量
    Toaster.setGravity(Gravity.BOTTOM, 0, yOffset)
    Toaster.show(this)  // Show a toast message
}

/**
 * Same steps as toastSuccess, with the warning layout.
 */
fun String.toastWarning() {
    Toaster.setView(R.layout.toast_warning)
    val yOffset = 100.getDp() // 距离底部的偏移量
    Toaster.setGravity(Gravity.BOTTOM, 0, yOffset)
    Toaster.show(this)  // Show a toast message
}

/**
 * Same steps as toastSuccess, with the error layout.
 */
fun String.toastError() {
    Toaster.setView(R.layout.toast_error)
    val yOffset = 100.getDp() // 距离底部的偏移量
    Toaster.setGravity(Gravity.BOTTOM, 0, yOffset)
    Toaster.show(this)  // Show a toast message
}

/**
 * Same steps as toastSuccess, with the info layout.
 */
fun String.toastInfo() {
    Toaster.setView(R.layout.toast_info)
    val yOffset = 100.getDp() // 距离底部的偏移量
    Toaster.setGravity(Gravity.BOTTOM, 0, yOffset)
    Toaster.show(this)  // Show a toast message
}


/**
 * Any Proxy.Type not listed maps to "" rather than to its enum name.
 */
fun Proxy.Type.proxyTypeToString(): String {
    return when (this) {
        Proxy.Type.Shadowsocks -> "Shadowsocks"
        Proxy.Type.ShadowsocksR -> "ShadowsocksR"
        Proxy.Type.Snell -> "Snell"
        Proxy.Type.Socks5 -> "Socks5"
        Proxy.Type.Http -> "Http"
        Proxy.Type.Vmess -> "Vmess"
        Proxy.Type.Vless -> "Vless"
        Proxy.Type.Trojan -> "Trojan"
        Proxy.Type.Hysteria -> "Hysteria"
        Proxy.Type.Hysteria2 -> "Hysteria2"
        Proxy.Type.Tuic -> "Tuic"
        Proxy.Type.WireGuard -> "WireGuard"
        else -> ""
    }
}

/**
 * Expects layoutParams to be set already. Only the non-null arguments change, and the same params
 * object is returned.
 */
fun View.setParams(w: Int? = null, h: Int? = null) = layoutParams.apply {
    w?.let { width = it }
    h?.let { height = it }
}

/**
 * width and height are used as pixels, so dp values must be converted first, for example 8.dp.
 * Assigning layoutParams back is what makes the view request a new layout with the new size.
 */
fun spaceView(width: Int, height: Int): View {

    val binding = ViewSpaceBinding.inflate(LayoutInflater.from(MyApp.context))

    val layoutParams = binding.view.layoutParams
    layoutParams.width = width
    layoutParams.height = height

    binding.view.layoutParams = layoutParams

    return binding.root
}

fun EditText.textFocusEnd() {
    // 将光标移动到文本的最后
    this.setSelection(this.editableText.toString().length)
}

/**
 * The default scope is a new Main scope for each call and is bound to no lifecycle, so the caller
 * must cancel the returned Job to stop the ticks.
 */
fun Int.startCountdownCoroutines(
    scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    onTick: (Int) -> Unit = defaultOnTick,
    onStart: () -> Unit = defaultOnStart,
    onFinish: () -> Unit = defaultOnFinish
): Job {
    val flowTimer = flow {
        // Emits from the receiver down to 0 inclusive, waiting one second after each value, so 3
        // ticks 3, 2, 1, 0 over about three seconds. A negative receiver emits nothing, and then
        // onFinish never runs.
        for (i in this@startCountdownCoroutines downTo 0) {
            emit(i)
            delay(1000)
        }
    }
    // flowOn moves only the upstream emit and delay loop. onStart and onEach run in the collecting
    // scope's dispatcher, which is Main for the default scope, so a scope on another dispatcher
    // runs the callbacks there.
    return flowTimer
        .flowOn(Dispatchers.Main)
        .onStart { onStart.invoke() }
        .onEach { time ->
            onTick.invoke(time)
            // Only the final 0 tick reaches this, so onFinish runs once, right after onTick(0).
            if (time < 1) {
                onFinish.invoke()
            }
        }
        .launchIn(scope)
}

/**
 * Returns the same Intent so that calls can chain, as the default block of startActivity does.
 */
fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/**
 * 属性写法
 */
val Int.dp: Int
    /**
     * Rounds the same way as getDp, so 16.dp at density 3 gives 48. Without the JvmName, the
     * getter's JVM name would be getDp(int) and would clash with Int.getDp(). The same holds for
     * the properties below.
     */
    @JvmName("dpOf") get() = getDp()

val Int.asString: String
    @JvmName("asStringOf") get() = getAsString()

val Int.asColor: Int
    @JvmName("asColorOf") get() = getAsColor()

val Context.clashDir: File
    @JvmName("clashDirOf") get() = getClashDir()

val displayMetrics: DisplayMetrics
    @JvmName("displayMetricsOf") get() = getDisplayMetrics()

/**
 * 函数写法
 */
@JvmName("isEmailOf")
fun isEmail(text: String): Boolean = text.isEmail()

/**
 * Each plain form takes the extension's receiver as its first parameter, so without the "Of"
 * JvmName it would share a JVM signature with that extension.
 */
@JvmName("avatarUrlOf")
fun avatarUrl(email: String): String = email.avatarUrl()

@JvmName("copyToClipboardOf")
fun copyToClipboard(text: String?) = text.copyToClipboard()

@JvmName("extractDomainOf")
fun extractDomain(url: String): String = url.extractDomain()

@JvmName("extractPathOf")
fun extractPath(url: String): String = url.extractPath()

@JvmName("flowAutoShowOf")
fun flowAutoShow(bytes: Double): String = bytes.flowAutoShow()

@JvmName("matchTrafficUnlimitedOf")
fun matchTrafficUnlimited(traffic: Long?): String = traffic.matchTrafficUnlimited()

@JvmName("dateFormatOf")
fun dateFormat(time: Long?, type: String = "yyyy-MM-dd HH:mm:ss"): String = time.dateFormat(type)

@JvmName("hideSoftInputOf")
fun hideSoftInput(activity: Activity) = activity.hideSoftInput()

@JvmName("openBrowserUrlOf")
fun openBrowserUrl(context: Context, url: String) = context.openBrowserUrl(url)

@JvmName("toPriceShowOf")
fun toPriceShow(price: Int?): String = price.toPriceShow()

@JvmName("getAsStringOf")
fun getAsString(id: Int): String = id.getAsString()

@JvmName("getAsColorOf")
fun getAsColor(id: Int): Int = id.getAsColor()

@JvmName("removeLinksUnderlineOf")
fun removeLinksUnderline(textView: TextView) = textView.removeLinksUnderline()

@JvmName("getDpOf")
fun getDp(value: Int): Int = value.getDp()

@JvmName("toastSuccessOf")
fun toastSuccess(msg: String) = msg.toastSuccess()

@JvmName("toastWarningOf")
fun toastWarning(msg: String) = msg.toastWarning()

/**
 * Unlike the other toast forms, this one accepts null and shows an empty message for it.
 */
@JvmName("toastErrorOf")
fun toastError(msg: String?) = (msg ?: "").toastError()

@JvmName("textFocusEndOf")
fun textFocusEnd(editText: EditText) = editText.textFocusEnd()

/**
 * Takes the same defaults as the extension, including a new Main scope on each call when no scope
 * is passed.
 */
@JvmName("startCountdownCoroutinesOf")
fun startCountdownCoroutines(
    seconds: Int,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    onTick: (Int) -> Unit = defaultOnTick,
    onStart: () -> Unit = defaultOnStart,
    onFinish: () -> Unit = defaultOnFinish
): Job = seconds.startCountdownCoroutines(scope, onTick, onStart, onFinish)
