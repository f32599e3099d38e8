/*
 * One pay-cycle option; checked is mutable and, being in the body, is left out of equals and
 * hashCode.
 */
package com.pelmelio.mvp.model

/**
 * 付费周期：价格（分）、显示文字、订单使用的周期字典值
 */
data class PayCycleModel(val price: Int, val cycle: String, val cycleKey: String) {
    var checked: Boolean = false
}
