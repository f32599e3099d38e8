package com.pelmelio.mvp.model

import com.github.kr328.clash.core.model.Proxy

/**
 * 节点列表项：name 为显示名，sourceName 为选择节点时用的原名
 */
class ProxyModel(
    val name: String?,
    val sourceName: String?,
    val delay: Int,
    val checked: Boolean,
    val type: Proxy.Type?,
)
