package com.pelmelio.ui.mine

/**
 * 金额换算
 */
object NumberUtils {
    /**
     * 输入的元（如 "12.34"）换算为接口使用的分（1234）；不是数字时为 null
     */
    fun priceToJavaScript(price: String): Int? = price.toBigDecimalOrNull()?.movePointRight(2)?.toInt()
}
