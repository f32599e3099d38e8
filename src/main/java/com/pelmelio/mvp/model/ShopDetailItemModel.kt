package com.pelmelio.mvp.model

/**
 * 订阅详情的一行，由计划描述的 JSON 列表解析而来，如 [{"name":"设备数","value":"3"}]
 */
data class ShopDetailItemModel(
    val name: String? = null,
    val value: String? = null,
)
